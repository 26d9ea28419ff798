/*
 * One tap makes two calls to checkUserOrRegisterUser with the same provider, token and name: a
 * last argument of true for the check, then false for the registration. They are chained, so the
 * registration runs only after the check succeeds. The three injected fields are set after
 * construction, so none of them may be used from the constructor.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.ThridInfoBean;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import javax.inject.Inject;

/**
 * Creates the account of a third-party login: the server first checks the name is free, then
 * creates the user bound to that login; the new account is stored as after a log-in.
 */
@FragmentScoped
public class CompleteAccountPresenter extends AppBasePresenter<CompleteAccountContract.View>
        implements CompleteAccountContract.Presenter {
    @Inject
    public UserInfoRepository userInfoRepository;
    @Inject
    public AuthRepository authRepository;
    @Inject
    public UserInfoBeanGreenDaoImpl userInfoBeanGreenDao;

    @Inject
    public CompleteAccountPresenter(CompleteAccountContract.View rootView) {
        super(rootView);
    }

    @Override
    public void checkNameAndRegister(ThridInfoBean thridInfo, String name) {
        // The form locks before the request starts; every outcome below calls setLoginState, which
        // unlocks it again.
        mRootView.setLogining();
        // The check's result, free, is not read: only its success lets the registration run, and a
        // failed check ends the chain in onFailure or onException without registering.
        addSubscription(userInfoRepository.checkUserOrRegisterUser(thridInfo.getProvider(), thridInfo.getAccess_token(), name, true)
                .flatMap(free -> userInfoRepository.checkUserOrRegisterUser(thridInfo.getProvider(),
                        thridInfo.getAccess_token(), name, false))
                .subscribe(new BaseSubscribeForV2<AuthBean>() {
                    @Override
                    protected void onSuccess(AuthBean data) {
                        // The account is saved before the view is told, because the view routes on
                        // using the stored login.
                        saveAuth(data);
                        mRootView.setLoginState(true);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.setLoginState(false);
                        // setLoginState runs first, so the form is usable again when the tip
                        // appears.
                        mRootView.showErrorTips(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.setLoginState(false);
                        mRootView.showErrorTips(mContext.getString(R.string.err_net_not_work));
                    }
                }));
    }

    /**
     * What another user left on this device is cleared first, then the new account is kept.
     */
    private void saveAuth(AuthBean authBean) {
        authRepository.clearAuthBean();
        authRepository.clearThridAuth();
        authRepository.saveAuthBean(authBean);
        // A response without a user still stores the auth; only the local user row is skipped.
        if (authBean.getUser() != null) {
            userInfoBeanGreenDao.insertOrReplace(authBean.getUser());
        }
    }
}
