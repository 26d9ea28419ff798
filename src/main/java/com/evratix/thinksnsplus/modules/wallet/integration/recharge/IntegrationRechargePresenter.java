/*
 * Drives the points screens. Recharge uses the order flow inherited from RechargeOrderPresenter,
 * with createOrder and getOrder pointed at the points endpoints of BillRepository, while
 * withdrawal calls BillRepository directly. Every request is added with addSubscription and
 * reports back through the view: setConfig for the config, configSureBtn and snack messages for
 * progress, and updateBalance for the points count. After a paid order or an accepted withdrawal,
 * the current user is fetched again and kept in WalletUsers, and the view's balance is read from
 * there.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.RechargeOrderBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.WithdrawResultBean;
import com.evratix.thinksnsplus.data.source.repository.BillRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.modules.wallet.WalletUsers;
import com.evratix.thinksnsplus.modules.wallet.recharge.RechargeOrderPresenter;

import javax.inject.Inject;

import rx.Observable;

/**
 * Points recharge: the order is made on the server, then paid; the points come when the server
 * has the payment. Points withdrawal: asked of the server, which takes the points.
 */
public class IntegrationRechargePresenter extends RechargeOrderPresenter<IntegrationRechargeContract.View>
        implements IntegrationRechargeContract.Presenter {
    /**
     * Field injection fills these after the constructor runs, so the constructor must not use
     * them.
     */
    @Inject
    public BillRepository billRepository;
    @Inject
    public UserInfoRepository userInfoRepository;

    @Inject
    public IntegrationRechargePresenter(IntegrationRechargeContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getIntegrationConfig() {
        // Used when the screen got no config in its arguments. On success the view rebuilds its
        // ratio text and option buttons.
        addSubscription(billRepository.getIntegrationConfig()
                .subscribe(new BaseSubscribeForV2<SystemConfigBean.IntegrationConfigBean>() {
                    @Override
                    protected void onSuccess(SystemConfigBean.IntegrationConfigBean data) {
                        mRootView.setConfig(data);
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

    @Override
    protected Observable<RechargeOrderBean> createOrder(long amountFen, String payType) {
        return billRepository.createIntegrationRecharge(amountFen, payType);
    }

    @Override
    protected Observable<RechargeOrderBean> getOrder(long orderId) {
        return billRepository.getIntegrationRecharge(orderId);
    }

    @Override
    public void withdraw(long amount) {
        // The button is disabled before the request and re-enabled in all three outcomes, so
        // another tap cannot send a second withdrawal while one is pending.
        mRootView.configSureBtn(false);
        mRootView.showSnackLoadingMessage(mContext.getString(R.string.withdraw_doing));
        addSubscription(billRepository.integrationWithdraw(amount)
                .subscribe(new BaseSubscribeForV2<WithdrawResultBean>() {
                    @Override
                    protected void onSuccess(WithdrawResultBean data) {
                        mRootView.configSureBtn(true);
                        // The balance is fetched again from the server rather than worked out from
                        // the withdrawn amount.
                        updateBalance();
                        mRootView.showSnackSuccessMessage(data.getMessage());
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.configSureBtn(true);
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.configSureBtn(true);
                        handleException(throwable);
                    }
                }));
    }

    @Override
    public void updateBalance() {
        addSubscription(userInfoRepository.getCurrentLoginUserInfo()
                .subscribe(new BaseSubscribeForV2<UserInfoBean>() {
                    @Override
                    protected void onSuccess(UserInfoBean user) {
                        // keep must run before points(), because points() reads the kept user.
                        WalletUsers.keep(user);
                        mRootView.updateBalance(WalletUsers.points());
                    }
                }));
    }
}
