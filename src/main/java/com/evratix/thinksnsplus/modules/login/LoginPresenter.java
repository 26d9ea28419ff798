/*
 * Runs the log-in requests and the code request for LoginFragment through the view interface. Each
 * log-in call disables the form through setLogining, then subscribes a LoginSubscriber. On success
 * it saves the token, the user and the history through saveLogin before the view routes on; on
 * failure it turns the answer into a tip or the third-party choice. The user repository and the
 * user DAO are created on first use, while the account, code and feed-type objects are injected.
 * One countdown subscription at a time drives the send-code button.
 */
package com.evratix.thinksnsplus.modules.login;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.AccountBean;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.ThridInfoBean;
import com.evratix.thinksnsplus.data.source.local.AccountBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FeedTypeGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.VertifyCodeRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Logs the user in, keeps the account and the account history on this device, and sends log-in
 * codes.
 */
@FragmentScoped
public class LoginPresenter extends AppBasePresenter<LoginContract.View> implements LoginContract.Presenter {
    /** Seconds before another code can be asked for. */
    /** HTTP status of a third-party account that no user is bound to. */
    public static final int CODE_THRID_NOT_BIND = 404;

    @Inject
    public AccountBeanGreenDaoImpl accountBean;
    @Inject
    public VertifyCodeRepository vertifyCodeRepository;
    @Inject
    public FeedTypeGreenDaoImpl feedType;

    private UserInfoRepository mUserInfoRepository;
    private UserInfoBeanGreenDaoImpl mUserInfoBeanGreenDao;
    /**
     * The running countdown, if any. timer replaces it, so two countdowns never write to the
     * button at once.
     */
    private Subscription mTimerSub;

    @Inject
    public LoginPresenter(LoginContract.View rootView) {
        super(rootView);
    }

    /**
     * Built on first use from the app component's service manager and kept for later requests.
     */
    private UserInfoRepository userInfoRepository() {
        if (mUserInfoRepository == null) {
            mUserInfoRepository = new UserInfoRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager());
        }
        return mUserInfoRepository;
    }

    private UserInfoBeanGreenDaoImpl userInfoDao() {
        if (mUserInfoBeanGreenDao == null) {
            mUserInfoBeanGreenDao = new UserInfoBeanGreenDaoImpl(mContext);
        }
        return mUserInfoBeanGreenDao;
    }

    @Override
    public void login(String account, String password) {
        mRootView.setLogining();
        // The account as typed goes to the subscriber, so it lands in the history on success.
        addSubscription(userInfoRepository().loginV2(account, password)
                .subscribe(new LoginSubscriber(account, null)));
    }

    @Override
    public void loginByVertifyCode(String phone, String vertifyCode) {
        mRootView.setLogining();
        // The phone is passed as the account, so a code log-in also adds the phone to the history.
        addSubscription(userInfoRepository().loginByVertifyCode(phone, vertifyCode)
                .subscribe(new LoginSubscriber(phone, null)));
    }

    @Override
    public void thridLogin(ThridInfoBean thridInfo) {
        mRootView.setLogining();
        // No account is passed, so a third-party log-in adds nothing to the history. The
        // ThridInfoBean travels along for the 404 case and for routing.
        addSubscription(userInfoRepository().checkThridIsRegitser(thridInfo.getProvider(), thridInfo.getAccess_token())
                .subscribe(new LoginSubscriber(null, thridInfo)));
    }

    @Override
    public void getVertifyCode(String phone) {
        // Disabled before the request. Only a failure re-enables it here; after a success that is
        // left to the end of the countdown.
        mRootView.setVerifyCodeBtEnabled(false);
        addSubscription(vertifyCodeRepository.getMemberVertifyCode(phone)
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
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
                        mRootView.showErrorTips(mContext.getString(R.string.err_net_not_work));
                        mRootView.setVerifyCodeBtEnabled(true);
                    }
                }));
    }

    /**
     * Counts the send-code button down, one second a step; at the end it can be used again.
     */
    private void timer() {
        if (mTimerSub != null) {
            // A countdown still running from an earlier code is stopped first.
            mTimerSub.unsubscribe();
        }
        mTimerSub = VertifyCodeTimer.start(mContext, mRootView::setVerifyCodeBtText, mRootView::setVerifyCodeBtEnabled);
        addSubscription(mTimerSub);
    }

    @Override
    public List<AccountBean> getAccountHistory() {
        return accountBean.getMultiDataFromCache();
    }

    /**
     * Keeps the new account: the token (sent on every later call), the user, and the account
     * history when an account was typed. What another user left on this device is cleared first.
     */
    private void saveLogin(AuthBean authBean, String account) {
        // For example, with a stored auth for user 7, a new log-in as user 9 clears the old data
        // before saving, while logging in again as user 7 keeps it.
        AuthBean old = getAuthRepository().getAuthBean();
        if (old != null && old.getUser_id() != authBean.getUser_id()) {
            getAuthRepository().clearAuthBean();
        }
        getAuthRepository().saveAuthBean(authBean);
        if (authBean.getUser() != null) {
            userInfoDao().insertOrReplace(authBean.getUser());
        }
        // Null for a third-party log-in, which adds no history entry.
        if (account != null) {
            AccountBean history = new AccountBean();
            history.setAccountName(account);
            if (authBean.getUser() != null && authBean.getUser().getAvatar() != null) {
                history.setAvatar(authBean.getUser().getAvatar().getUrl());
            }
            // The log-in time is stored with the entry.
            history.setUpdated_at(System.currentTimeMillis());
            accountBean.insertOrReplace(history);
        }
        // the feed types cached on this device go with the new account
        AppApplication.getFeedTypeHolder().setFeedTypeBeans(feedType.getMultiDataFromCache());
    }

    /**
     * The outcome of one log-in request.
     */
    private class LoginSubscriber extends BaseSubscribeForV2<AuthBean> {
        private final String mAccount;
        private final ThridInfoBean mThridInfo;

        /**
         * account is what goes into the history, or null for none. thridInfo is null except for a
         * third-party log-in.
         */
        LoginSubscriber(String account, ThridInfoBean thridInfo) {
            this.mAccount = account;
            this.mThridInfo = thridInfo;
        }

        @Override
        protected void onSuccess(AuthBean data) {
            // Saved before the view is told, so the stored token and user are in place before
            // routeAfterLogin starts the next screen.
            saveLogin(data, mAccount);
            mRootView.setLoginState(true, data, mThridInfo);
        }

        @Override
        protected void onFailure(String message, int code) {
            // Called first, so the log-in button works again whatever follows.
            mRootView.setLoginState(false, null, mThridInfo);
            // A 404 counts as an unbound third-party account only when a ThridInfoBean is set. A
            // password log-in answered with 404 shows its message like any other refusal.
            if (mThridInfo != null && code == CODE_THRID_NOT_BIND) {
                mRootView.showThridBindChoice(mThridInfo);
            } else {
                mRootView.showErrorTips(message);
            }
        }

        @Override
        protected void onException(Throwable throwable) {
            mRootView.setLoginState(false, null, mThridInfo);
            mRootView.showErrorTips(mContext.getString(R.string.err_net_not_work));
        }
    }
}
