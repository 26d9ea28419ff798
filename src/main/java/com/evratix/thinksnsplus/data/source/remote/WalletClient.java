/*
 * Declares the wallet and points calls as a Retrofit interface whose methods return RxJava 1
 * Observables, each sending its request only when subscribed. Amounts in fen are hundredths of a
 * yuan, so an amount of 1000 in a recharge or withdrawal body stands for 10 yuan. Null query
 * arguments are left off the request, which is how getIntegrationBills with a null action asks for
 * all bills and how rewardList can skip limit, offset or order. Path arguments fill the template,
 * so reward("feeds", 7, body) posts to api/v2/feeds/7/rewards.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.thinksnsplus.data.beans.CheckInBean;
import com.evratix.thinksnsplus.data.beans.CydatraTaskBean;
import com.evratix.thinksnsplus.data.beans.RechargeOrderBean;
import com.evratix.thinksnsplus.data.beans.RechargeSuccessBean;
import com.evratix.thinksnsplus.data.beans.RewardsListBean;
import com.evratix.thinksnsplus.data.beans.WithdrawResultBean;
import com.evratix.thinksnsplus.data.beans.WithdrawalsListBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit client of the server's Wallet endpoints: the wallet (money, in fen), the points
 * (currency), the daily check-in, the tasks and the tips.
 */
public interface WalletClient {

    /** Makes a wallet recharge order to pay: {amount (fen), type: AlipayOrder or WechatOrder}. */
    @POST("api/v2/wallet/recharge")
    Observable<RechargeOrderBean> createWalletRecharge(@Body Map<String, Object> body);

    /**
     * Fetches a wallet recharge order by its id. It answers with the same RechargeOrderBean type
     * that createWalletRecharge returns, so a caller can read an order again after making it.
     */
    @GET("api/v2/wallet/recharge/{id}")
    Observable<RechargeOrderBean> getWalletRecharge(@Path("id") long id);

    /** Asks for a withdrawal to an Alipay account: {amount (fen), type, account, realname}. */
    @POST("api/v2/wallet/cashes")
    Observable<WithdrawResultBean> withdraw(@Body Map<String, Object> body);

    /** The user's withdrawals, newest first, after the one whose id is {@code after} (0: first page). */
    @GET("api/v2/wallet/cashes")
    Observable<List<WithdrawalsListBean>> getWithdrawals(@Query("after") int after, @Query("limit") int limit);

    /** The points settings: rules, recharge options and limits, withdrawal limits. */
    @GET("api/v2/currency")
    Observable<SystemConfigBean.IntegrationConfigBean> getIntegrationConfig();

    /** The points bills: action 1 in, -1 out, null all. */
    @GET("api/v2/currency/orders")
    Observable<List<RechargeSuccessBean>> getIntegrationBills(@Query("action") Integer action, @Query("offset") Integer offset, @Query("limit") int limit);

    /** Makes a points recharge order to pay: {amount (fen), type}. */
    @POST("api/v2/currency/recharge")
    Observable<RechargeOrderBean> createIntegrationRecharge(@Body Map<String, Object> body);

    /**
     * Works like getWalletRecharge but under the currency path, so id 15 is read from
     * api/v2/currency/recharge/15.
     */
    @GET("api/v2/currency/recharge/{id}")
    Observable<RechargeOrderBean> getIntegrationRecharge(@Path("id") long id);

    /** Asks to take out points: {amount}. */
    @POST("api/v2/currency/cash")
    Observable<WithdrawResultBean> integrationWithdraw(@Body Map<String, Object> body);

    /** The week of check-in rewards and where the user is in it. */
    @GET("api/v2/user/checkin/rules")
    Observable<CheckInBean> getCheckInInfo();

    /** Whether the user checked in today ({is_sign}). */
    @GET("api/v2/user/checkin")
    Observable<CheckInBean> checkIsCheckedIn();

    /**
     * Checks the user in. It shares the api/v2/user/checkin path with checkIsCheckedIn and differs
     * from it only by using POST. Its answer is the same CheckInBean type that the two reads above
     * return.
     */
    @POST("api/v2/user/checkin")
    Observable<CheckInBean> checkIn();

    /**
     * Lists the user's tasks. Unlike the other list calls here, it sends no limit or offset.
     */
    @GET("api/v2/user-tasks")
    Observable<List<CydatraTaskBean>> getTaskList();

    /** Tips {@code type} (feeds or users) {@code id}: {amount (fen), password}. */
    @POST("api/v2/{type}/{id}/rewards")
    Observable<Object> reward(@Path("type") String type, @Path("id") long id, @Body Map<String, Object> body);

    /** Who tipped {@code type} (feeds, users, news or answers) {@code id}, newest first. */
    @GET("api/v2/{type}/{id}/rewards")
    Observable<List<RewardsListBean>> rewardList(@Path("type") String type, @Path("id") long id, @Query("limit") Integer limit,
                                                 @Query("offset") Integer offset, @Query("order") String order, @Query("order_type") String orderType);
}
