/*
 * Runs the news item page's three server calls through InfoRepository, each kept by
 * addSubscription, and turns each outcome into a call on the view. Success updates the view, a
 * server failure shows the server's message, and an exception shows a fixed network error.
 */
package com.evratix.thinksnsplus.modules.infomation.detail;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.info.InfoListDataBean;
import com.evratix.thinksnsplus.data.source.repository.InfoRepository;

import javax.inject.Inject;

/** Loads a news item and sends the user's comments on it. */
public class InfoDetailPresenter extends AppBasePresenter<InfoDetailContract.View> implements InfoDetailContract.Presenter {
    @Inject
    InfoRepository infoRepository;

    @Inject
    public InfoDetailPresenter(InfoDetailContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getInfoDetail(long id) {
        addSubscription(infoRepository.getInfoDetail(id).subscribe(new BaseSubscribeForV2<InfoListDataBean>() {
            @Override
            protected void onSuccess(InfoListDataBean data) {
                mRootView.updateInfoDetail(data);
            }

            @Override
            protected void onFailure(String message, int code) {
                // 404 is the only code taken to mean the item is gone; any other failure keeps the
                // page as it is and shows the message.
                if (code == 404) {
                    mRootView.infoHasBeDeleted();
                } else {
                    mRootView.showSnackErrorMessage(message);
                }
            }

            @Override
            protected void onException(Throwable throwable) {
                mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
            }
        }));
    }

    @Override
    public void sendComment(long id, String content) {
        // The returned DynamicDetailBean is the comment that was just created, and it is passed
        // straight to the view.
        addSubscription(infoRepository.sendInfoComment(id, content).subscribe(new BaseSubscribeForV2<DynamicDetailBean>() {
            @Override
            protected void onSuccess(DynamicDetailBean data) {
                mRootView.commentSuccess(data);
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
            }
        }));
    }

    @Override
    public void handleCollect(InfoListDataBean info) {
        // The wanted state is the opposite of the bean's current flag, so a false has_collect
        // sends collect=true.
        boolean collect = !info.isHas_collect();
        addSubscription(infoRepository.handleCollect(info.getId(), collect).subscribe(new BaseSubscribeForV2<Object>() {
            @Override
            protected void onSuccess(Object data) {
                // Only a successful call writes the flag back, into the same bean the view passed
                // in, so after a failure the next tap asks for the same change again.
                info.setHas_collect(collect);
                mRootView.updateCollect(collect);
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
            }
        }));
    }
}
