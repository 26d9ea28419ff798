package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.RechargeOrderBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.WXPayResult;
import com.evratix.thinksnsplus.data.beans.WithdrawResultBean;
import com.evratix.thinksnsplus.data.source.repository.BillRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.modules.wallet.WalletUsers;
import com.evratix.thinksnsplus.modules.wallet.recharge.RechargePay;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import javax.inject.Inject;

/**
 * Points recharge: the order is made on the server, then paid; the points come when the server
 * has the payment. Points withdrawal: asked of the server, which takes the points.
 */
public class IntegrationRechargePresenter extends AppBasePresenter<IntegrationRechargeContract.View>
        implements IntegrationRechargeContract.Presenter {
    @Inject
    public BillRepository billRepository;
    @Inject
    public UserInfoRepository userInfoRepository;

    /** The WeChat order waiting for WeChat's answer. */
    private long mWechatOrderId;

    @Inject
    public IntegrationRechargePresenter(IntegrationRechargeContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getIntegrationConfig() {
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
    public void recharge(long amountFen, String payType) {
        mRootView.configSureBtn(false);
        mRootView.showSnackLoadingMessage(mContext.getString(R.string.recharge_paying));
        if (RechargePay.WECHAT.equals(payType)) {
            EventBus.getDefault().register(this);
            addSubscription(billRepository.createIntegrationRecharge(amountFen, payType)
                    .subscribe(new OrderSubscriber() {
                        @Override
                        protected void onSuccess(RechargeOrderBean order) {
                            mWechatOrderId = order.getId();
                            RechargePay.wechat(mRootView.getCurrentActivity(), order);
                        }
                    }));
            return;
        }
        addSubscription(billRepository.createIntegrationRecharge(amountFen, payType)
                .flatMap(order -> RechargePay.alipay(mRootView.getCurrentActivity(), order, billRepository::getIntegrationRecharge))
                .subscribe(new OrderSubscriber()));
    }

    @Subscriber(tag = RechargePay.EVENT_WX_PAY_RESULT)
    public void wxPayResult(WXPayResult result) {
        if (result.getCode() == BaseResp.ErrCode.ERR_OK) {
            addSubscription(billRepository.getIntegrationRecharge(mWechatOrderId).subscribe(new OrderSubscriber()));
        } else {
            mRootView.configSureBtn(true);
            mRootView.showSnackWarningMessage(mContext.getString(R.string.recharge_unpaid));
        }
    }

    /** An order paid (on the server) or not: the new balance, or the screen says it was not paid. */
    private class OrderSubscriber extends BaseSubscribeForV2<RechargeOrderBean> {
        @Override
        protected void onSuccess(RechargeOrderBean order) {
            mRootView.configSureBtn(true);
            if (order.isPaid()) {
                updateBalance();
                mRootView.showSnackSuccessMessage(mContext.getString(R.string.recharge_success));
            } else {
                mRootView.showSnackWarningMessage(mContext.getString(R.string.recharge_unpaid));
            }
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
    }

    @Override
    public void withdraw(long amount) {
        mRootView.configSureBtn(false);
        mRootView.showSnackLoadingMessage(mContext.getString(R.string.withdraw_doing));
        addSubscription(billRepository.integrationWithdraw(amount)
                .subscribe(new BaseSubscribeForV2<WithdrawResultBean>() {
                    @Override
                    protected void onSuccess(WithdrawResultBean data) {
                        mRootView.configSureBtn(true);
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
                        WalletUsers.keep(user);
                        mRootView.updateBalance(WalletUsers.points());
                    }
                }));
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
