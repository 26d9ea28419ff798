/*
 * Runs a recharge from order creation to a settled result for any view that has a sure button and
 * an Activity. Subclasses choose the server endpoints that create and reload an order, and how the
 * balance is refreshed. Alipay runs as one chain: create the order, pay it, reload it, and end in
 * OrderSubscriber. WeChat is split in two: the order is created and handed to WeChat, then the
 * answer arrives on the EventBus at wxPayResult, which reloads the order kept in mWechatOrderId.
 * Only the reloaded order's isPaid decides success, and every ending re-enables the sure button.
 */
package com.evratix.thinksnsplus.modules.wallet.recharge;

import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.RechargeOrderBean;
import com.evratix.thinksnsplus.data.beans.WXPayResult;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;

/**
 * A recharge (wallet money or points): the order is made on the server, then paid; whether it was
 * paid is the server's answer about the order afterwards.
 */
public abstract class RechargeOrderPresenter<V extends IBaseView & RechargeContract.PayView> extends AppBasePresenter<V> {
    /** The WeChat order waiting for WeChat's answer. */
    private long mWechatOrderId;

    public RechargeOrderPresenter(V rootView) {
        super(rootView);
    }

    /** Makes the recharge order on the server. */
    protected abstract Observable<RechargeOrderBean> createOrder(long amountFen, String payType);

    /** The order as the server has it now. */
    protected abstract Observable<RechargeOrderBean> getOrder(long orderId);

    /** The balance as the server has it, shown. */
    public abstract void updateBalance();

    /** Makes a recharge order of {@code amountFen} on the server and pays it by {@code payType}. */
    public void recharge(long amountFen, String payType) {
        // The button stays disabled until an outcome is reached. On the WeChat path, that means
        // either the answer posted to wxPayResult or a failed order creation.
        mRootView.configSureBtn(false);
        mRootView.showSnackLoadingMessage(mContext.getString(R.string.recharge_paying));
        if (RechargePay.WECHAT.equals(payType)) {
            // Registered before the order is made so that WeChat's answer cannot arrive while
            // nothing is listening; onDestroy unregisters.
            EventBus.getDefault().register(this);
            addSubscription(createOrder(amountFen, payType)
                    .subscribe(new OrderSubscriber() {
                        @Override
                        protected void onSuccess(RechargeOrderBean order) {
                            mWechatOrderId = order.getId();
                            RechargePay.wechat(mRootView.getCurrentActivity(), order);
                        }
                    }));
            // This return stops the WeChat path from also running the Alipay chain below.
            return;
        }
        // Any payType other than WECHAT takes this path.
        addSubscription(createOrder(amountFen, payType)
                .flatMap(order -> RechargePay.alipay(mRootView.getCurrentActivity(), order, this::getOrder))
                .subscribe(new OrderSubscriber()));
    }

    @Subscriber(tag = RechargePay.EVENT_WX_PAY_RESULT)
    public void wxPayResult(WXPayResult result) {
        // An OK answer only leads to a reload of the order; the server's isPaid on the reloaded
        // order decides which message is shown.
        if (result.getCode() == BaseResp.ErrCode.ERR_OK) {
            addSubscription(getOrder(mWechatOrderId).subscribe(new OrderSubscriber()));
        } else {
            mRootView.configSureBtn(true);
            mRootView.showSnackWarningMessage(mContext.getString(R.string.recharge_unpaid));
        }
    }

    /** An order paid (on the server) or not: the new balance, or the screen says it was not paid. */
    private class OrderSubscriber extends BaseSubscribeForV2<RechargeOrderBean> {
        @Override
        protected void onSuccess(RechargeOrderBean order) {
            // Both branches re-enable the button first, whatever isPaid says.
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
    public void onDestroy() {
        // Stops WeChat answers from reaching a presenter whose view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
