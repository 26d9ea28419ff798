/*
 * Every purchase starts with createVipOrder on the server, which returns the order with its
 * payment data. Alipay is then called on the io thread and answers inline, while WeChat answers
 * later through an EventBus event. In both cases the order is fetched again when the payment SDK
 * reports success, and only the server's isPaid decides which message is shown. On success the
 * current user is reloaded and saved so the new membership shows; an upgrade ends with the same
 * step but has no payment.
 */
package com.evratix.thinksnsplus.modules.home.mine.vip;

import com.alipay.sdk.app.PayTask;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.WXPayInfo;
import com.evratix.thinksnsplus.data.beans.WXPayResult;
import com.evratix.thinksnsplus.data.beans.vip.VipOrderBean;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Orders are made on the server, then paid with Alipay or WeChat; the order as the server has it
 * afterwards says whether the membership was bought. The membership then shown is the server's.
 */
@FragmentScoped
public class VipPresenter extends AppBasePresenter<VipContract.View> implements VipContract.Presenter {
    /** Alipay's answers after which the order is asked for again: paid, or still being processed. */
    private static final String ALIPAY_PAID = "9000";
    private static final String ALIPAY_PROCESSING = "8000";

    /** The WeChat order waiting for WeChat's answer. */
    private long mWechatOrderId;

    @Inject
    public VipPresenter(VipContract.View rootView) {
        super(rootView);
    }

    @Override
    public void goPayWithAlipay(String level, String duration) {
        mRootView.showSnackLoadingMessage(mContext.getString(R.string.vip_paying));
        // payV2 blocks until the user leaves Alipay, so it runs on the io thread.
        addSubscription(mRepository.createVipOrder(level, duration, "AlipayOrder")
                .observeOn(Schedulers.io())
                .flatMap(order -> {
                    // The server's signed order string goes to Alipay unchanged, and the result
                    // map's resultStatus tells how the user left.
                    Map<String, String> result = new PayTask(mRootView.getCurrentActivity()).payV2(order.getPay_data().getSign(), true);
                    String status = result.get("resultStatus");
                    // Any other status skips the fetch, so the order as created goes to
                    // orderSubscriber, whose isPaid picks the message. The chain then returns to
                    // the main thread because orderSubscriber touches the view.
                    return ALIPAY_PAID.equals(status) || ALIPAY_PROCESSING.equals(status)
                            ? mRepository.getVipOrder(order.getId()) : Observable.just(order);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderSubscriber()));
    }

    @Override
    public void goPayWithWechat(String level, String duration) {
        // WeChat's answer comes later, through wxPayResult.
        EventBus.getDefault().register(this);
        mRootView.showSnackLoadingMessage(mContext.getString(R.string.vip_paying));
        // The order is created for the WeChat channel, and its pay_data carries every field the
        // PayReq needs.
        addSubscription(mRepository.createVipOrder(level, duration, "WechatOrder")
                .subscribe(new BaseSubscribeForV2<VipOrderBean>() {
                    @Override
                    protected void onSuccess(VipOrderBean order) {
                        // Kept for wxPayResult, which receives only WeChat's code. A later
                        // purchase overwrites this id, so only the newest order is checked.
                        mWechatOrderId = order.getId();
                        WXPayInfo payData = order.getPay_data();
                        // The API is made from the application context, not the Activity, and is
                        // registered under the order's own app id before the request is sent.
                        IWXAPI api = WXAPIFactory.createWXAPI(mRootView.getCurrentActivity().getApplicationContext(), payData.getAppid(), true);
                        api.registerApp(payData.getAppid());
                        PayReq request = new PayReq();
                        request.appId = payData.getAppid();
                        request.partnerId = payData.getPartnerid();
                        request.prepayId = payData.getPrepayid();
                        request.packageValue = payData.getPackagestr();
                        request.nonceStr = payData.getNoncestr();
                        request.timeStamp = payData.getTimestamp();
                        request.sign = payData.getSign();
                        // sendReq only hands the request to WeChat; the outcome arrives later in
                        // wxPayResult.
                        api.sendReq(request);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
                    }
                }));
    }

    @Subscriber(tag = "event_wx_pay_result")
    public void wxPayResult(WXPayResult result) {
        // A success from WeChat is confirmed by fetching the order from the server. Any other code
        // is reported as unpaid without asking the server.
        if (result.getCode() == BaseResp.ErrCode.ERR_OK) {
            addSubscription(mRepository.getVipOrder(mWechatOrderId).subscribe(orderSubscriber()));
        } else {
            mRootView.showSnackWarningMessage(mContext.getString(R.string.vip_pay_unpaid));
        }
    }

    @Override
    public void upgradeVip() {
        mRootView.showSnackLoadingMessage(mContext.getString(R.string.vip_upgrading));
        addSubscription(mRepository.upgradeVip()
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object vip) {
                        // An upgrade has no payment step, so it goes straight to refreshing the
                        // user.
                        updateUserAndTell(mContext.getString(R.string.vip_upgrade_success));
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
                    }
                }));
    }

    /** An order paid (on the server) or not: the membership changed, or the screen says it did not. */
    private BaseSubscribeForV2<VipOrderBean> orderSubscriber() {
        // Built fresh for each chain that uses it: the Alipay chain and the WeChat result fetch.
        return new BaseSubscribeForV2<VipOrderBean>() {
            @Override
            protected void onSuccess(VipOrderBean order) {
                // Only the server's paid flag counts, whatever the payment SDK reported.
                if (order.isPaid()) {
                    updateUserAndTell(mContext.getString(R.string.vip_pay_success));
                } else {
                    mRootView.showSnackWarningMessage(mContext.getString(R.string.vip_pay_unpaid));
                }
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
            }
        };
    }

    /** Keeps the user as the server has it now (its new membership), then says {@code message}. */
    private void updateUserAndTell(String message) {
        addSubscription(getUserInfoRepository().getCurrentLoginUserInfo()
                .subscribe(new BaseSubscribeForV2<UserInfoBean>() {
                    @Override
                    protected void onSuccess(UserInfoBean user) {
                        // Only the user inside the current auth is replaced, and then the whole
                        // auth is saved again.
                        AuthBean auth = AppApplication.getmCurrentLoginAuth();
                        auth.setUser(user);
                        getAuthRepository().saveAuthBean(auth);
                        mRootView.showSnackSuccessMessage(message);
                    }

                    @Override
                    protected void onFailure(String failure, int code) {
                        // The purchase or upgrade has already gone through, so the success message
                        // is still shown. Only the stored user stays as it was.
                        mRootView.showSnackSuccessMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.showSnackSuccessMessage(message);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Ends the EventBus registration made by goPayWithWechat, so no pay result reaches a
        // destroyed presenter.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
