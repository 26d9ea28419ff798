/*
 * Sends a comment toll setting for one dynamic through the repository and reports progress to the
 * view as snack messages. The view shows a loading message when the request is subscribed and a
 * success message on a successful result. On failure it shows the server message, or on an error
 * it shows the exception's message.
 */
package com.evratix.thinksnsplus.modules.dynamic.tollcomment;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.DynamicCommentToll;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import javax.inject.Inject;

public class DynamicCommentTollPresenter extends AppBasePresenter<DynamicCommentTollContract.View> implements DynamicCommentTollContract.Presenter {

    /**
     * Set by field injection after the constructor has run, so it is still null inside the
     * constructor.
     */
    @Inject
    public BaseDynamicRepository repository;

    @Inject
    public DynamicCommentTollPresenter(DynamicCommentTollContract.View rootView) {
        super(rootView);
    }

    /**
     * The returned DynamicCommentToll is not read; only its successful arrival triggers the
     * success message. The subscription is handed to addSubscription rather than kept here.
     */
    @Override
    public void setDynamicCommentToll(Long dynamicId, int toll) {
        // doOnSubscribe shows the loading message as soon as subscription starts, before any
        // result arrives.
        addSubscription(repository.setDynamicCommentToll(dynamicId, toll)
                .doOnSubscribe(() -> mRootView.showSnackLoadingMessage(mContext.getString(R.string.apply_doing)))
                .subscribe(new BaseSubscribeForV2<DynamicCommentToll>() {
                    @Override
                    public void onSuccess(DynamicCommentToll data) {
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.dynamic_comment_toll_success));
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // The base handling runs first, and then the view shows the message
                        // supplied with the failure.
                        super.onFailure(message, code);
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                        // getMessage() can return null for some throwables, and in that case null
                        // is what reaches the view.
                        mRootView.showSnackErrorMessage(throwable.getMessage());
                    }
                }));
    }

}
