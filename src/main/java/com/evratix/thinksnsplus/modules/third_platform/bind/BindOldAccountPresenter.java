/*
 * Presenter that links a third-party login to an existing account identified by phone and
 * password. bindAccount puts the view into its logging-in state and sends the bind request through
 * the user repository. On success, onAuthSuccess replaces the stored auth data, queues a
 * background IM-info fetch and saves the returned user and wallet locally. Failures and exceptions
 * set a false login state and show an error tip. The four injected fields are filled by member
 * injection after the constructor returns, so they are still null inside it.
 */
package com.evratix.thinksnsplus.modules.third_platform.bind;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;
import com.evratix.thinksnsplus.data.beans.ThridInfoBean;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.WalletBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskManager;

import javax.inject.Inject;

@FragmentScoped
public class BindOldAccountPresenter extends AppBasePresenter<BindOldAccountContract.View> implements BindOldAccountContract.Presenter {
    @Inject
    public UserInfoRepository userInfoRepository;
    @Inject
    public AuthRepository authRepository;
    @Inject
    public UserInfoBeanGreenDaoImpl userInfoBeanGreenDaoImpl;
    @Inject
    public WalletBeanGreenDaoImpl walletBeanGreenDaoImpl;
    @Inject
    public BindOldAccountPresenter(BindOldAccountContract.View rootView) {
        super(rootView);
    }

    /**
     * Queues a GET_IM_INFO task on the shared background task manager and does not wait for it, so
     * the login result never depends on that fetch.
     */
    private void requestImInfo() {
        BackgroundRequestTaskBean backgroundRequestTaskBean = new BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig.GET_IM_INFO);
        BackgroundTaskManager.getInstance(mContext).addBackgroundRequestTask(backgroundRequestTaskBean);
    }

    @Override
    public void bindAccount(ThridInfoBean thridInfoBean , String phone, String password) {
        //开始登陆，禁用界面操作
        mRootView.setLogining();
        // thridInfoBean must be non-null; its provider and access token identify the third-party
        // account that is sent along with the phone and password.
        addSubscription(userInfoRepository.bindWithInput(thridInfoBean.getProvider(),thridInfoBean.getAccess_token(), phone, password)
                .subscribe(new BaseSubscribeForV2<AuthBean>() {
                    @Override
                    public void onSuccess(AuthBean data) {
                        onAuthSuccess(data);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        mRootView.setLoginState(false);

                        mRootView.showErrorTips(message);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        // Unlike onFailure, exceptions show a fixed localized network message
                        // instead of text from the server.
                        mRootView.showErrorTips(mContext.getString(R.string.err_net_not_work));
                        mRootView.setLoginState(false);
                    }
                }));
    }

    /**
     * Clearing both the saved auth bean and the third-party auth before saving the new bean keeps
     * earlier session data from mixing with the bound account.
     */
    private void onAuthSuccess(AuthBean authBaseJsonV2) {
        //清空用户登录信息
        authRepository.clearAuthBean();
        authRepository.clearThridAuth();
        authRepository.saveAuthBean(authBaseJsonV2);
        // 请求 im 信息
        requestImInfo();
        // getUser() must be non-null here; insertOrReplace overwrites an existing row, so a
        // repeated login updates the stored user instead of duplicating it.
        userInfoBeanGreenDaoImpl.insertOrReplace(authBaseJsonV2.getUser());
        // 存储钱包信息
        if (authBaseJsonV2.getUser().getWallet() != null) {
            walletBeanGreenDaoImpl.insertOrReplace(authBaseJsonV2.getUser().getWallet());
        }
        //用户登录完毕，启用界面操作
        mRootView.setLoginState(true);
    }
}
