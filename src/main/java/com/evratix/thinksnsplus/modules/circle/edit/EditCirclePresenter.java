/*
 * Saves a founder's edits to a circle. After the tourist check and the empty-name check, it
 * uploads the picked logo when there is one and feeds the resulting id into the update request. It
 * then stores the server's circle in the local store and hands it to the view.
 */
package com.evratix.thinksnsplus.modules.circle.edit;

import android.text.TextUtils;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Uploads a new logo if one was picked, then saves the circle; the cached circle is replaced by
 * the server's answer.
 */
public class EditCirclePresenter extends AppBasePresenter<EditCircleContract.View>
        implements EditCircleContract.Presenter {
    @Inject
    public UpLoadRepository mUpLoadRepository;
    @Inject
    public CircleListBeanGreenDaoImpl mCircleListBeanGreenDao;
    @Inject
    public BaseCircleRepository mBaseCircleRepository;

    @Inject
    public EditCirclePresenter(EditCircleContract.View rootView) {
        super(rootView);
    }

    @Override
    public void updateCircle(String name, String summary, String logoPath) {
        if (handleTouristControl()) {
            return;
        }
        // A name of only spaces counts as empty: "  " trims to "", so the snack error shows and no
        // request is made.
        if (TextUtils.isEmpty(name.trim())) {
            mRootView.showSnackErrorMessage(mContext.getString(R.string.circle_name_empty));
            return;
        }
        long circleId = mRootView.getCircle().getId();
        // A null path emits a single null id, so flatMap still runs and the update goes out with a
        // null logo; otherwise the upload's id is used. The upload runs before the update, and a
        // failed upload skips the update.
        Observable<Long> logo = logoPath == null ? Observable.just(null) : mUpLoadRepository.upLoadSingleFile(logoPath);
        // Only the name is trimmed, so " Hiking " is sent as "Hiking" while the summary goes as
        // typed.
        addSubscription(logo.flatMap(logoId -> mBaseCircleRepository.updateCircle(circleId, name.trim(), summary, logoId))
                .subscribe(new BaseSubscribeForV2<CircleListBean>() {
                    @Override
                    protected void onSuccess(CircleListBean data) {
                        // The local copy is replaced before the view is told, so the store already
                        // holds the new values when the screen closes.
                        mCircleListBeanGreenDao.insertOrReplace(data);
                        mRootView.updateCircleSuccess(data);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        handleException(throwable);
                    }
                }));
    }
}
