/*
 * Sends feedback text to the server through the repository and reports progress and outcome to the
 * view as snack messages. Nothing happens until the request is subscribed. On subscription a
 * loading message appears, followed by a success message, the server's failure message, or a
 * generic failure text.
 */
package com.evratix.thinksnsplus.modules.feedback;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;

import javax.inject.Inject;

import rx.Subscription;

/**
 *
 * @describe 意见反馈
 */
public class FeedBackPresenter extends AppBasePresenter<FeedBackContract.View>
        implements FeedBackContract.Presenter {

    /**
     * The constructor only stores the view; fields set by FeedBackPresenter_MembersInjector are
     * filled only after it returns, so it must not use them.
     */
    @Inject
    public FeedBackPresenter(FeedBackContract.View rootView) {
        super(rootView);
    }

    /**
     * The loading snack is shown in doOnSubscribe, so it appears as soon as the request starts and
     * before any response arrives.
     */
    @Override
    public void submitFeedBack(String content, String contact) {
        // 拼接用户 id 与当前时间戳作为反馈 id
        String id = "" + AppApplication.getmCurrentLoginAuth().getUser_id() + System.currentTimeMillis();
        // The id joins digits, it does not add them: user 7 and time 456 give 7456, not 463.
        // getmCurrentLoginAuth() must return a logged-in auth, since getUser_id is called on it.
        Subscription subscription = mRepository.systemFeedback(content,id)
                .doOnSubscribe(() -> mRootView.showSnackLoadingMessage(mContext.getString(R.string
                        .feed_back_ing)))
                .subscribe(new BaseSubscribeForV2<Object>() {

                    @Override
                    public void onSuccess(Object data) {
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string
                                .feed_back_success));
                    }

                    // A failure reported by the server shows the server's own message text, after
                    // the base class handling runs.
                    @Override
                    public void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        mRootView.showSnackErrorMessage(message);
                    }

                    // A thrown error shows the fixed feed_back_failed string instead of the
                    // exception text.
                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                        mRootView.showSnackErrorMessage(mContext.getString(R.string
                                .feed_back_failed));
                    }
                });
        // The subscription is handed to the base presenter through addSubscription rather than
        // kept in a field here.
        addSubscription(subscription);
    }
}
