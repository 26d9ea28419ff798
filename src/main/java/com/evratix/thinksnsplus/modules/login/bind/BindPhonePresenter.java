/*
 * Backs the bind-phone screen with four requests, each subscribed through addSubscription and
 * answered through the view interface. getVertifyCode picks which code to send from the screen's
 * extras and starts VertifyCodeTimer on success. bindPhone chains the bind with a fetch of the
 * current user, then stores that user both in the auth record and in the user DAO.
 * thridRegisterOrBindByPhone stores the returned auth the way a log-in does, and bindThrid only
 * reports success. All binding failures go through failed, and code failures through codeFailed.
 */
package com.evratix.thinksnsplus.modules.login.bind;

import android.os.Bundle;
import android.text.TextUtils;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.login.VertifyCodeTimer;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.ThridInfoBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.VertifyCodeRepository;


import javax.inject.Inject;

import retrofit2.HttpException;
import rx.Observable;
import rx.Subscription;

/**
 * Sends the code, binds the phone to the logged-in user (then refreshes the stored user, whose
 * phone the routing reads), and registers or binds by phone for a third-party login.
 */
@FragmentScoped
public class BindPhonePresenter extends AppBasePresenter<BindPhoneContract.View> implements BindPhoneContract.Presenter {
    /** Seconds before another code can be asked for. */
    @Inject
    VertifyCodeRepository mVertifyCodeRepository;

    /**
     * The running countdown, if any; timer stops it before starting another.
     */
    private Subscription mTimerSub;

    @Inject
    public BindPhonePresenter(BindPhoneContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getVertifyCode(String phone) {
        // The spinner shows and the button stays off until the request ends, whichever way it
        // ends.
        mRootView.setVerifyCodeLoading(true);
        mRootView.setVerifyCodeBtEnabled(false);
        // A third-party login may register the phone or bind it to its user: a phone with a user
        // gets the member code, any other the new-user code.
        Bundle extras = mRootView.getArguments();
        // With a ThridInfoBean in the extras, the member code is tried first, and only an HTTP 404
        // falls back to the new-user code; any other error passes on to the subscriber. Without
        // one, as for a logged-in user binding a phone, only the new-user code is sent.
        Observable<Object> send = extras != null && extras.getParcelable(BindPhoneFragment.BUNDLE_THRID_INFO) != null
                ? mVertifyCodeRepository.getMemberVertifyCode(phone).onErrorResumeNext(e ->
                        e instanceof HttpException && ((HttpException) e).code() == 404
                                ? mVertifyCodeRepository.getNonMemberVertifyCode(phone) : Observable.error(e))
                : mVertifyCodeRepository.getNonMemberVertifyCode(phone);
        addSubscription(send
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        // The spinner goes but the button stays off; the countdown re-enables it
                        // when it ends.
                        mRootView.setVerifyCodeLoading(false);
                        mRootView.showMessage(null);
                        timer();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        codeFailed(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        codeFailed(mContext.getString(R.string.err_net_not_work));
                    }
                }));
    }

    /**
     * A failed code request hides the spinner and makes the button usable again at once, with no
     * countdown.
     */
    private void codeFailed(String message) {
        mRootView.setVerifyCodeLoading(false);
        mRootView.setVerifyCodeBtEnabled(true);
        mRootView.showMessage(message);
    }

    /**
     * Counts the send-code button down, one second a step; at the end it can be used again.
     */
    private void timer() {
        if (mTimerSub != null) {
            // Stops a countdown still running from an earlier code.
            mTimerSub.unsubscribe();
        }
        mTimerSub = VertifyCodeTimer.start(mContext, mRootView::setVerifyCodeBtText, mRootView::setVerifyCodeBtEnabled);
        addSubscription(mTimerSub);
    }

    @Override
    public void bindPhone(String phone, String vertifyCode) {
        // bindPhone's own result is not used. Only the fetched user reaches onSuccess, and a
        // failure of either request reaches onFailure or onException.
        addSubscription(getUserInfoRepository().bindPhone(phone, vertifyCode)
                // the stored user must carry the new phone before the screen routes on
                .flatMap(result -> getUserInfoRepository().getCurrentLoginUserInfo())
                .subscribe(new BaseSubscribeForV2<UserInfoBean>() {
                    @Override
                    protected void onSuccess(UserInfoBean user) {
                        // The user is also written into the stored auth, since routeAfterLogin
                        // reads the phone from an AuthBean's user.
                        AuthBean authBean = getAuthRepository().getAuthBean();
                        // With no stored auth, only the user DAO is updated.
                        if (authBean != null) {
                            authBean.setUser(user);
                            getAuthRepository().saveAuthBean(authBean);
                        }
                        getUserInfoBeanGreenDao().insertOrReplace(user);
                        mRootView.showMessage(null);
                        mRootView.bindPhoneSuccess();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        failed(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        failed(mContext.getString(R.string.err_net_not_work));
                    }
                }));
    }

    @Override
    public void thridRegisterOrBindByPhone(ThridInfoBean thridInfo, String phone, String vertifyCode) {
        // Provider and token come from the ThridInfoBean, which must not be null.
        addSubscription(getUserInfoRepository().thridRegisterOrBindByPhone(thridInfo.getProvider(),
                thridInfo.getAccess_token(), phone, vertifyCode)
                .subscribe(new BaseSubscribeForV2<AuthBean>() {
                    @Override
                    protected void onSuccess(AuthBean authBean) {
                        // what another user left on this device goes with the old account
                        AuthBean old = getAuthRepository().getAuthBean();
                        // A different user id clears what the earlier account stored before the
                        // new auth is saved, the same order that saveLogin in LoginPresenter
                        // keeps.
                        if (old != null && old.getUser_id() != authBean.getUser_id()) {
                            getAuthRepository().clearAuthBean();
                        }
                        getAuthRepository().saveAuthBean(authBean);
                        if (authBean.getUser() != null) {
                            getUserInfoBeanGreenDao().insertOrReplace(authBean.getUser());
                        }
                        mRootView.showMessage(null);
                        // The view gets the new auth, with its user, to route on.
                        mRootView.registerSuccess(authBean);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        failed(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        failed(mContext.getString(R.string.err_net_not_work));
                    }
                }));
    }

    @Override
    public void bindThrid(String provider, String accessToken, ThridInfoBean thridInfo) {
        // An empty or null argument falls back to the ThridInfoBean. For example, bindThrid(null,
        // "t", info) binds info's provider with token t.
        String bindProvider = TextUtils.isEmpty(provider) ? thridInfo.getProvider() : provider;
        String bindToken = TextUtils.isEmpty(accessToken) ? thridInfo.getAccess_token() : accessToken;
        addSubscription(getUserInfoRepository().bindThird(bindProvider, bindToken)
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        // Success uses the phone-bind callback, so the screen routes on the same
                        // way.
                        mRootView.bindPhoneSuccess();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        failed(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        failed(mContext.getString(R.string.err_net_not_work));
                    }
                }));
    }

    /**
     * The request was refused or got no answer: the reason shows and the sure button works again.
     */
    private void failed(String message) {
        // Every binding request fails through here, so the sure button is usable again after any
        // refusal.
        mRootView.showMessage(message);
        mRootView.setSureBtEnabled(true);
    }
}
