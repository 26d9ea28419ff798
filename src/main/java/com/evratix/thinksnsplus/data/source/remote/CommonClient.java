/*
 * Declares the Retrofit calls that the features share: SMS codes, agreements, the bootstrap
 * config, adverts, VIP orders and upgrades, feedback, notification switches, file upload, comment
 * reports and tags. Each returns an RxJava 1 Observable, and its request runs on subscribe.
 * Several answers stay loose: bootstrappers and upload come back as a Gson JsonObject to be read
 * by key, and notification settings as a map of kind to Boolean. backgroundPut takes its whole
 * path through @Url, so the caller supplies the URL instead of a fixed one. Upload is multipart,
 * and the MultipartBody.Part must already carry its own form name.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.AllAdverListBean;
import com.evratix.thinksnsplus.data.beans.ProtrolBean;
import com.evratix.thinksnsplus.data.beans.TagCategoryBean;
import com.evratix.thinksnsplus.data.beans.ReportResultBean;
import com.evratix.thinksnsplus.data.beans.vip.UserVipBean;
import com.evratix.thinksnsplus.data.beans.vip.VipCircleCreateCheckBean;
import com.evratix.thinksnsplus.data.beans.vip.VipOrderBean;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Url;
import retrofit2.http.Path;
import rx.Observable;

/**
 * Retrofit client of the server's Common endpoints: verification codes and agreements.
 */
public interface CommonClient {

    /** Sends a code by SMS to a phone that no user has yet: {phone}. */
    @POST("api/v2/verifycodes/register")
    Observable<Object> getNonMemberVertifyCode(@Body Map<String, Object> body);

    /** Sends a code by SMS to the phone of a user: {phone}. */
    @POST("api/v2/verifycodes")
    Observable<Object> getMemberVertifyCode(@Body Map<String, Object> body);

    /** An agreement's text: user_agreement or privacy_agreement. */
    @GET("api/v2/agreements/{type}")
    Observable<ProtrolBean> getProtrolByType(@Path("type") String type);

    /** The VIP agreement's text. */
    @GET("api/v2/vip/agreement")
    Observable<String> getVipProtrol();

    /** The app's config, as the server keeps it: the VIP switch ("vip_switch") and tiers ("vip"). */
    @GET("api/v2/bootstrappers")
    Observable<JsonObject> getBootstrappersInfo();

    /** Every advert space with its adverts. */
    @GET("api/v2/advertisingspace")
    Observable<List<AllAdverListBean>> getAllAdverts();

    /** Makes a VIP order to pay: {level, duration, type: AlipayOrder or WechatOrder}. */
    @POST("api/v2/vip/orders")
    Observable<VipOrderBean> createVipOrder(@Body Map<String, Object> body);

    /**
     * Fetches one VIP order by id, such as the one createVipOrder answered, to read its state
     * again.
     */
    @GET("api/v2/vip/orders/{id}")
    Observable<VipOrderBean> getVipOrder(@Path("id") long id);

    /** Whether the user may create one more private circle (its VIP tier's allowance). */
    @GET("api/v2/vip/circle-check")
    Observable<VipCircleCreateCheckBean> getVipCircleCreateCheck();

    /** Exchanges the user's low-tier membership for the middle tier. */
    @PUT("api/v2/vip/upgrade")
    Observable<UserVipBean> upgradeVip();

    /** A background task's PUT to its path, with no body. */
    @PUT
    Observable<Object> backgroundPut(@Url String path);

    /** Sends the logged-in user's feedback: {content, system_mark}. */
    @POST("api/v2/user/feedback")
    Observable<Object> systemFeedback(@Body Map<String, Object> body);

    /** The logged-in user's new-message notification switches, by kind of message. */
    @GET("api/v2/user/notification-settings")
    Observable<Map<String, Boolean>> getNotificationSettings();

    /** Changes some of the switches: {kind: true/false}; answers all of them. */
    @PATCH("api/v2/user/notification-settings")
    Observable<Map<String, Boolean>> changeNotificationSettings(@Body Map<String, Object> body);

    /** Uploads a file (the part "file"); answers {id, url}. */
    @Multipart
    @POST("api/v2/files")
    Observable<JsonObject> upload(@Part MultipartBody.Part file);

    /** Reports a comment; the body is the reason. */
    @POST("api/v2/comments/{id}/report")
    Observable<ReportResultBean> reportComment(@Path("id") String id, @Body String reason);

    /** The tag categories, each with its tags. */
    @GET("api/v2/tags")
    Observable<List<TagCategoryBean>> getAllTags();
}
