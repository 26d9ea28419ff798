package com.evratix.thinksnsplus.modules.wallet.recharge;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.RechargeOrderBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.WXPayResult;
import com.evratix.thinksnsplus.data.source.local.BackgroundRequestTaskBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BillRepository;
import com.evratix.thinksnsplus.modules.wallet.WalletUsers;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import javax.inject.Inject;

/**
 * Wallet recharge: the order is made on the server, then paid; the money comes when the server
 * has the payment.
 */
public class RechargePresenter extends AppBasePresenter<RechargeContract.View> implements RechargeContract.Presenter {
    @Inject
    public BackgroundRequestTaskBeanGreenDaoImpl backgroundRequestTaskBeanGreenDao;
    @Inject
    public BillRepository billRepository;

    /** The WeChat order waiting for WeChat's answer. */
    private long mWechatOrderId;

    @Inject
    public RechargePresenter(RechargeContract.View rootView) {
        super(rootView);
    }

    @Override
    public void recharge(long amountFen, String payType) {
        mRootView.configSureBtn(false);
        mRootView.showSnackLoadingMessage(mContext.getString(R.string.recharge_paying));
        if (RechargePay.WECHAT.equals(payType)) {
            EventBus.getDefault().register(this);
            addSubscription(billRepository.createWalletRecharge(amountFen, payType)
                    .subscribe(new OrderSubscriber() {
                        @Override
                        protected void onSuccess(RechargeOrderBean order) {
                            mWechatOrderId = order.getId();
                            RechargePay.wechat(mRootView.getCurrentActivity(), order);
                        }
                    }));
            return;
        }
        addSubscription(billRepository.createWalletRecharge(amountFen, payType)
                .flatMap(order -> RechargePay.alipay(mRootView.getCurrentActivity(), order, billRepository::getWalletRecharge))
                .subscribe(new OrderSubscriber()));
    }

    @Subscriber(tag = RechargePay.EVENT_WX_PAY_RESULT)
    public void wxPayResult(WXPayResult result) {
        if (result.getCode() == BaseResp.ErrCode.ERR_OK) {
            addSubscription(billRepository.getWalletRecharge(mWechatOrderId).subscribe(new OrderSubscriber()));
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
    public void updateBalance() {
        addSubscription(getUserInfoRepository().getCurrentLoginUserInfo()
                .subscribe(new BaseSubscribeForV2<UserInfoBean>() {
                    @Override
                    protected void onSuccess(UserInfoBean user) {
                        WalletUsers.keep(user);
                        mRootView.updateBalance(WalletUsers.walletBalance());
                    }
                }));
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
