/*
 * Sends the wallet's and the points' money requests to WalletClient and returns each answer as an
 * Observable that works on the io scheduler and delivers on the Android main thread. Request
 * bodies are plain maps built here: order() serves both recharge kinds, while the two withdrawal
 * calls build their own. Both paged calls always send PAGE_SIZE as the limit.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.thinksnsplus.data.beans.RechargeOrderBean;
import com.evratix.thinksnsplus.data.beans.RechargeSuccessBean;
import com.evratix.thinksnsplus.data.beans.WithdrawResultBean;
import com.evratix.thinksnsplus.data.beans.WithdrawalsListBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.remote.WalletClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The wallet's and the points' money on the server: recharge orders, withdrawals and bills.
 * Amounts of money are in fen.
 */
public class BillRepository {
    /**
     * Sent as the limit by both paged calls, getWithdrawListDetail and getIntegrationBills.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * Taken once from the ServiceManager in the constructor, and every request goes through it.
     */
    private final WalletClient mWalletClient;

    @Inject
    public BillRepository(ServiceManager serviceManager) {
        this.mWalletClient = serviceManager.getWalletClient();
    }

    /**
     * Subscribes on the io pool and observes on the main thread, so subscribers may touch views in
     * onNext.
     */
    private static <T> Observable<T> onMain(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Both recharge orders share this body, an amount in fen as a long plus the pay type; for
     * example, 1000 fen is sent as amount 1000 with the given type.
     */
    private static Map<String, Object> order(long amountFen, String payType) {
        Map<String, Object> body = new HashMap<>();
        body.put("amount", amountFen);
        body.put("type", payType);
        return body;
    }

    /** Asks for a withdrawal of {@code amountFen} to the Alipay account {@code alipay}. */
    public Observable<WithdrawResultBean> withdraw(double amountFen, String realname, String alipay) {
        Map<String, Object> body = new HashMap<>();
        // The double is rounded to the nearest whole fen before sending, so 1234.5 becomes 1235
        // and 1234.4 becomes 1234; Math.round of a double yields a long.
        body.put("amount", Math.round(amountFen));
        // The withdrawal type is fixed here, and the alipay argument goes in as the account with
        // realname beside it.
        body.put("type", "alipay");
        body.put("account", alipay);
        body.put("realname", realname);
        return onMain(mWalletClient.withdraw(body));
    }

    /** A page of the user's withdrawals, after the one whose id is {@code after} (0: the first). */
    public Observable<List<WithdrawalsListBean>> getWithdrawListDetail(int after) {
        return onMain(mWalletClient.getWithdrawals(after, PAGE_SIZE));
    }

    /** A wallet recharge order, paid by {@code payType} (AlipayOrder or WechatOrder). */
    public Observable<RechargeOrderBean> createWalletRecharge(long amountFen, String payType) {
        return onMain(mWalletClient.createWalletRecharge(order(amountFen, payType)));
    }

    public Observable<RechargeOrderBean> getWalletRecharge(long id) {
        return onMain(mWalletClient.getWalletRecharge(id));
    }

    public Observable<SystemConfigBean.IntegrationConfigBean> getIntegrationConfig() {
        return onMain(mWalletClient.getIntegrationConfig());
    }

    /** A page of the points bills from {@code offset}: action 1 in, -1 out, null all. */
    public Observable<List<RechargeSuccessBean>> getIntegrationBills(Integer action, Integer offset) {
        // A null action or offset is handed to the client unchanged.
        return onMain(mWalletClient.getIntegrationBills(action, offset, PAGE_SIZE));
    }

    /** A points recharge order of {@code amountFen}, paid by {@code payType}. */
    public Observable<RechargeOrderBean> createIntegrationRecharge(long amountFen, String payType) {
        return onMain(mWalletClient.createIntegrationRecharge(order(amountFen, payType)));
    }

    public Observable<RechargeOrderBean> getIntegrationRecharge(long id) {
        return onMain(mWalletClient.getIntegrationRecharge(id));
    }

    /** Asks to take out {@code amount} points. */
    public Observable<WithdrawResultBean> integrationWithdraw(long amount) {
        // Only the amount is sent, as a whole number of points; unlike withdraw, there is no
        // rounding and no account.
        Map<String, Object> body = new HashMap<>();
        body.put("amount", amount);
        return onMain(mWalletClient.integrationWithdraw(body));
    }
}
