/*
 * Base presenter for list screens that downloads a file by URL through RxDownload and delivers
 * each Status to the view on the main thread. downloadFile is the entry point. An empty URL only
 * shows a warning. On a connected non-Wi-Fi network without the saved ALLOW_GPRS flag, it first
 * shows a confirm popup whose continue button saves the flag and then starts the download.
 * Otherwise it starts at once. Subclasses react to progress by overriding onStatusUpdate, and
 * onDestroy disposes the subscriptions and hides the popup.
 */
package com.evratix.thinksnsplus.base.fordownload;

import android.text.TextUtils;

import cn.jzvd.JZUtils;

import com.cydatra.rxdownload3.RxDownload;
import com.cydatra.rxdownload3.core.Failed;
import com.cydatra.rxdownload3.core.Status;
import com.cydatra.rxdownload3.helper.UtilsKt;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.common.utils.NetUtils;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * @Describe 列表展示界面基类 presenter
 */
public abstract class AppListPresenterForDownload<V extends ITSListViewForDownload> extends AppBasePresenter<V> implements IPresenterForDownload {

    /**
     * Only the latest subscription is held. A second startDownload overwrites it, so
     * cancelDownload reaches only the newest one; onDestroy disposes every subscription.
     */
    public Disposable downloadDisposable;
    private final CompositeDisposable mDownloadSubscriptions = new CompositeDisposable();
    public ActionPopupWindow popupWindow;

    public AppListPresenterForDownload(V rootView) {
        super(rootView);
    }


    /**
     * Hook called after the view update for every status, including the Failed built on error; the
     * default does nothing.
     */
    public void onStatusUpdate(Status status) {

    }

    public void startDownload(String url) {

        // main thread to update ui
        downloadDisposable = RxDownload.INSTANCE.create(url, true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Status>() {

                    // success
                    @Override
                    public void accept(Status status) {
                        // The view is updated before the hook runs, and the URL is passed along so
                        // the view can tell concurrent downloads apart.
                        mRootView.updateDownloadStatus(status, url);
                        onStatusUpdate(status);
                    }
                }, new Consumer<Throwable>() {
                    // fail

                    @Override
                    public void accept(Throwable throwable) {
                        // An error is wrapped as a Failed around a fresh Status, so the view and
                        // the hook receive failures through the same calls as progress.
                        Failed failedStatus = new Failed(new Status(), throwable);
                        mRootView.updateDownloadStatus(failedStatus, url);
                        onStatusUpdate(failedStatus);
                    }
                });
        mDownloadSubscriptions.add(downloadDisposable);


    }

    public void showMobileDataDialog(String url) {
        // The popup is kept in a field so the click lambdas and onDestroy can reach it; calling
        // this again replaces the reference.
        popupWindow = ActionPopupWindow.builder()
                .item1Str(mContext.getString(R.string.info_publish_hint))
                .desStr(mContext.getString(R.string.tips_not_wifi))
                .item2Str(mContext.getString(R.string.keepon))
                .bottomStr(mContext.getString(R.string.giveup))
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .with(((TSFragment) mRootView).getActivity())
                .item2ClickListener(() -> {
                    popupWindow.dismiss();
                    // Saving the flag makes later downloadFile calls skip this dialog on mobile
                    // data.
                    SharePreferenceUtils.saveBoolean(mContext, "ALLOW_GPRS", true);
                    startDownload(url);
                })
                .bottomClickListener(() -> popupWindow.dismiss())
                .build();
        popupWindow.show();

    }

    @Override
    public void cancelDownload(String url) {
        // Disposing first stops status delivery to the view before RxDownload is told to stop the
        // task.
        UtilsKt.dispose(downloadDisposable);
        RxDownload.INSTANCE.stop(url).subscribe();
    }

    @Override
    public void downloadFile(String url) {

        if (TextUtils.isEmpty(url)) {
            mRootView.showSnackWarningMessage("本地视频");
            return;
        }

        // Example: on mobile data with ALLOW_GPRS unset and a connection up, the dialog appears;
        // with no connection at all, the download starts directly.
        if (!JZUtils.isWifiConnected(mContext) && !SharePreferenceUtils.getBoolean(mContext, "ALLOW_GPRS") && NetUtils.netIsConnected(mContext)) {
            showMobileDataDialog(url);
        } else {
            startDownload(url);
        }
    }

    @Override
    public void onDestroy() {
        UtilsKt.dispose(downloadDisposable);
        mDownloadSubscriptions.dispose();
        // Only a popup that exists and is showing is hidden.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.hide();
        }
        super.onDestroy();
    }
}
