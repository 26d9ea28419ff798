/*
 * Hands a recharge order made on the server to the Alipay or WeChat app. alipay returns an
 * Observable that runs PayTask on the io scheduler, then either reloads the order through the
 * caller's reload function or passes the unchanged order on, and delivers the result on the main
 * thread. wechat only sends a PayReq built from the order's pay_data, and the caller must catch
 * the answer from the EventBus.
 */
package com.evratix.thinksnsplus.modules.wallet.recharge;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.evratix.thinksnsplus.data.beans.RechargeOrderBean;
import com.evratix.thinksnsplus.data.beans.WXPayInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Pays a recharge order made on the server, with Alipay or WeChat. Whether it was paid is the
 * server's answer about the order afterwards, not the payment app's.
 */
public final class RechargePay {
    /**
     * The payType values sent to the server; the screens and RechargeOrderPresenter also compare
     * against them to pick a path.
     */
    public static final String ALIPAY = "AlipayOrder";
    public static final String WECHAT = "WechatOrder";
    /** The tag WeChat's answer is posted under (see wxapi.WXPayEntryActivity). */
    public static final String EVENT_WX_PAY_RESULT = "event_wx_pay_result";
    /** Alipay's answers after which the order is asked for again: paid, or still being processed. */
    private static final String ALIPAY_PAID = "9000";
    private static final String ALIPAY_PROCESSING = "8000";

    private RechargePay() {
    }

    /**
     * Pays with Alipay (which blocks until the user leaves it, so on the io thread), then the order
     * as the server has it ({@code reload}), or the unpaid order when the user did not pay.
     */
    public static Observable<RechargeOrderBean> alipay(Activity activity, RechargeOrderBean order,
                                                       Func1<Long, Observable<RechargeOrderBean>> reload) {
        return Observable.just(order)
                .observeOn(Schedulers.io())
                .flatMap(o -> {
                    Map<String, String> result = new PayTask(activity).payV2(o.getPay_data().getSign(), true);
                    String status = result.get("resultStatus");
                    // Any other or missing status passes the created order on unchanged, so that
                    // order's own isPaid is what the subscriber sees.
                    return ALIPAY_PAID.equals(status) || ALIPAY_PROCESSING.equals(status) ? reload.call(o.getId()) : Observable.just(o);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Hands the order to WeChat; its answer comes later, under {@link #EVENT_WX_PAY_RESULT}. */
    public static void wechat(Activity activity, RechargeOrderBean order) {
        WXPayInfo payData = order.getPay_data();
        // The app id comes from the order's pay_data, so the server supplies it. registerApp is
        // called before sendReq on every payment.
        IWXAPI api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), payData.getAppid(), true);
        api.registerApp(payData.getAppid());
        PayReq request = new PayReq();
        request.appId = payData.getAppid();
        request.partnerId = payData.getPartnerid();
        request.prepayId = payData.getPrepayid();
        request.packageValue = payData.getPackagestr();
        request.nonceStr = payData.getNoncestr();
        request.timeStamp = payData.getTimestamp();
        request.sign = payData.getSign();
        // Every PayReq field is copied unchanged from pay_data; nothing is signed on the device.
        api.sendReq(request);
    }
}
