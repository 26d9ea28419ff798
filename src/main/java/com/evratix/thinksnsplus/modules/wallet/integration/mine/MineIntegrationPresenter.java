/*
 * Serves the points page. Balances come from WalletUsers, either as last kept or after a fresh
 * user request that refreshes the kept copy. The points settings are fetched once and cached in a
 * field, so later entry clicks are answered without a request. Whether the rules tip is due is
 * tracked per user in shared preferences.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.mine;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.repository.BillRepository;
import com.evratix.thinksnsplus.modules.wallet.WalletUsers;

import javax.inject.Inject;

/**
 * The points page: the balance from the server, and the points settings the entries need.
 */
public class MineIntegrationPresenter extends AppBasePresenter<MineIntegrationContract.View>
        implements MineIntegrationContract.Presenter {
    /**
     * Prefix for the preference key; the user id is appended so each account sees the tip once.
     */
    private static final String TIP_POP_SHOWN = "integration_tip_pop_shown_";

    @Inject
    public BillRepository billRepository;

    /**
     * Null until the first successful load, after which every tag is answered from it; a failed
     * load leaves it null, so the next click tries again.
     */
    private SystemConfigBean.IntegrationConfigBean mIntegrationConfigBean;

    @Inject
    public MineIntegrationPresenter(MineIntegrationContract.View rootView) {
        super(rootView);
    }

    @Override
    public boolean checkIsNeedTipPop() {
        // For user 42 the key is integration_tip_pop_shown_42.
        String key = TIP_POP_SHOWN + AppApplication.getMyUserId();
        if (SharePreferenceUtils.getBoolean(mContext, key)) {
            return false;
        }
        // Saved before the tip is shown, so the tip is not repeated even if the settings load
        // fails.
        SharePreferenceUtils.saveBoolean(mContext, key, true);
        return true;
    }

    @Override
    public void checkIntegrationConfig(int tag, boolean isNeedLoading) {
        if (mIntegrationConfigBean != null) {
            mRootView.integrationConfigCallBack(mIntegrationConfigBean, tag);
            return;
        }
        if (isNeedLoading) {
            // The loading snack starts only when asked, but every outcome below still calls
            // handleLoading(false).
            mRootView.handleLoading(true);
        }
        addSubscription(billRepository.getIntegrationConfig()
                .subscribe(new BaseSubscribeForV2<SystemConfigBean.IntegrationConfigBean>() {
                    @Override
                    protected void onSuccess(SystemConfigBean.IntegrationConfigBean data) {
                        // Cached before the callback, so a click during the callback already uses
                        // it.
                        mIntegrationConfigBean = data;
                        mRootView.handleLoading(false);
                        mRootView.integrationConfigCallBack(data, tag);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.handleLoading(false);
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.handleLoading(false);
                        handleException(throwable);
                    }
                }));
    }

    @Override
    public void updateUserInfo() {
        addSubscription(getUserInfoRepository().getCurrentLoginUserInfo()
                .subscribe(new BaseSubscribeForV2<UserInfoBean>() {
                    @Override
                    protected void onSuccess(UserInfoBean user) {
                        // Kept first, so a later updateUserinfoByLocal reads the same points.
                        WalletUsers.keep(user);
                        mRootView.updateBalance(WalletUsers.points());
                    }
                }));
    }

    @Override
    public void updateUserinfoByLocal() {
        // Reads WalletUsers without a request and shows whatever was last kept.
        mRootView.updateBalance(WalletUsers.points());
    }
}
