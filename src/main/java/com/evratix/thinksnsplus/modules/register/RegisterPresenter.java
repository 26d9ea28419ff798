/*
 * Runs the register screen's two requests through the repositories and answers through the view.
 * getVertifyCode disables the send button and asks for a code for a phone that is not yet
 * registered. On success it starts a countdown, which controls the button until the countdown
 * ends. register puts the view into its registering state and sends the form. On success it stores
 * the account as a log-in would, and only then tells the view.
 */
package com.evratix.thinksnsplus.modules.register;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.login.VertifyCodeTimer;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.AccountBean;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.source.local.AccountBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FeedTypeGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.VertifyCodeRepository;


import javax.inject.Inject;

import rx.Subscription;

/**
 * Registers a user by phone and logs the new user in on this device.
 */
@FragmentScoped
public class RegisterPresenter extends AppBasePresenter<RegisterContract.View> implements RegisterContract.Presenter {
    /** Seconds before another code can be asked for. */
    @Inject
    public UserInfoRepository userInfoRepository;
    @Inject
    public VertifyCodeRepository vertifyCodeRepository;
    @Inject
    public FeedTypeGreenDaoImpl feedTypeGreenDao;

    /**
     * The running countdown. It is kept so a later countdown can stop this one before starting.
     */
    private Subscription mTimerSub;

    @Inject
    public RegisterPresenter(RegisterContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getVertifyCode(String phone) {
        // Disabled before the request so repeated taps cannot send several codes. Only the failure
        // paths re-enable it here; after a success, the countdown does.
        mRootView.setVerifyCodeBtEnabled(false);
        addSubscription(vertifyCodeRepository.getNonMemberVertifyCode(phone)
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        // Clears any earlier error tip, for example a missing phone.
                        mRootView.showErrorTips(null);
                        timer();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showErrorTips(message);
                        mRootView.setVerifyCodeBtEnabled(true);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // Every exception shows the same network message; the throwable itself is
                        // not shown.
                        mRootView.showErrorTips(mContext.getString(R.string.err_net_not_work));
                        mRootView.setVerifyCodeBtEnabled(true);
                    }
                }));
    }

    /**
     * Counts the send-code button down, one second a step; at the end it can be used again.
     */
    private void timer() {
        // Stops an earlier countdown, so two timers never write the button's label in turn.
        if (mTimerSub != null) {
            mTimerSub.unsubscribe();
        }
        mTimerSub = VertifyCodeTimer.start(mContext, mRootView::setVerifyCodeBtText, mRootView::setVerifyCodeBtEnabled);
        addSubscription(mTimerSub);
    }

    @Override
    public void register(String name, String phone, String vertifyCode, String password) {
        // The form stays disabled until setRegisterState, which every outcome below calls.
        mRootView.setRegistering();
        addSubscription(userInfoRepository.registerByPhone(name, phone, vertifyCode, password)
                .subscribe(new BaseSubscribeForV2<AuthBean>() {
                    @Override
                    protected void onSuccess(AuthBean data) {
                        // The account is stored before the view is told, so local storage already
                        // holds the new user when the view routes onward.
                        saveLogin(data, phone);
                        mRootView.setRegisterState(true, data);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // The form is reset first and the message shown after, because
                        // setRegistering cleared the tip line.
                        mRootView.setRegisterState(false, null);
                        mRootView.showErrorTips(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.setRegisterState(false, null);
                        mRootView.showErrorTips(mContext.getString(R.string.err_net_not_work));
                    }
                }));
    }

    /**
     * Keeps the new account as a log-in does: the token, the user, and the phone in the log-in
     * screen's account history. What another user left on this device is cleared first.
     */
    private void saveLogin(AuthBean authBean, String phone) {
        // Another user's stored auth is cleared before saving. For example, if user 7 is stored
        // and user 12 registers, 7's auth is cleared and 12's saved. If the same id registers, the
        // record is simply overwritten.
        AuthBean old = getAuthRepository().getAuthBean();
        if (old != null && old.getUser_id() != authBean.getUser_id()) {
            getAuthRepository().clearAuthBean();
        }
        getAuthRepository().saveAuthBean(authBean);
        // The user row is stored only when the auth carries one.
        if (authBean.getUser() != null) {
            new UserInfoBeanGreenDaoImpl(mContext).insertOrReplace(authBean.getUser());
        }
        AccountBean history = new AccountBean();
        // The phone becomes the account name in the history, stamped with the current time in
        // milliseconds.
        history.setAccountName(phone);
        history.setUpdated_at(System.currentTimeMillis());
        new AccountBeanGreenDaoImpl(mContext).insertOrReplace(history);
        // Reloads the locally cached feed types into the app-wide holder after the switch of user.
        AppApplication.getFeedTypeHolder().setFeedTypeBeans(feedTypeGreenDao.getMultiDataFromCache());
    }
}
