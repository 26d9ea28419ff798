/*
 * Declares the user-side server calls as a Retrofit interface: each method maps to one HTTP verb
 * and path, and Retrofit supplies the implementation that builds the request. Every method returns
 * an RxJava 1 Observable that sends its request only once it is subscribed, so callers choose the
 * threads. Most writes take a Map body whose keys are the JSON field names listed in each method's
 * comment. Path arguments fill the template, so getSpecifiedUserInfo(42) requests api/v2/users/42,
 * and null query values are left off, so getUserRank with a null location sends only type and
 * limit. getUserNoticeList alone takes a whole page address through @Url.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.InvitedBean;
import com.evratix.thinksnsplus.data.beans.ReportResultBean;
import com.evratix.thinksnsplus.data.beans.TSPNotificationBean;
import com.evratix.thinksnsplus.data.beans.UserCertificationInfo;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserNoticeContainerBean;

import com.evratix.thinksnsplus.data.beans.VerifiedBean;
import com.evratix.thinksnsplus.data.beans.NearbyBean;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;
import rx.Observable;

/**
 * Retrofit client of the server's UserInfo endpoints: accounts, log-in and the user's profile.
 */
public interface UserInfoClient {

    /** Log in: {login, password} or {login, verifiable_code}. */
    @POST("api/v2/auth/login")
    Observable<AuthBean> login(@Body Map<String, Object> body);

    /** Register: {name, phone, verifiable_code, password}. */
    @POST("api/v2/users")
    Observable<AuthBean> register(@Body Map<String, Object> body);

    /** The logged-in user. */
    @GET("api/v2/user")
    Observable<UserInfoBean> getCurrentLoginUserInfo();

    /** Binds a phone to the logged-in user: {phone, verifiable_code}. */
    @PUT("api/v2/user/phone")
    Observable<Object> bindPhone(@Body Map<String, Object> body);

    /** Logs in with a third-party account that is bound to a user: {access_token}. */
    @POST("api/v2/socialite/{provider}")
    Observable<AuthBean> checkThridIsRegitser(@Path("provider") String provider, @Body Map<String, Object> body);

    /** Binds a third-party account to an existing user and logs in: {access_token, login, password}. */
    @PATCH("api/v2/socialite/{provider}")
    Observable<AuthBean> bindWithInput(@Path("provider") String provider, @Body Map<String, Object> body);

    /** Creates a user for a third-party account and logs in: {access_token, name, check}. */
    @PUT("api/v2/socialite/{provider}")
    Observable<AuthBean> checkUserOrRegisterUser(@Path("provider") String provider, @Body Map<String, Object> body);

    /** Registers, or finds the user of, a phone and binds the third-party account: {access_token, phone, verifiable_code}. */
    @POST("api/v2/socialite/{provider}/phone")
    Observable<AuthBean> thridRegisterOrBindByPhone(@Path("provider") String provider, @Body Map<String, Object> body);

    /** Binds a third-party account to the logged-in user: {access_token}. */
    @PATCH("api/v2/user/socialite/{provider}")
    Observable<Object> bindThird(@Path("provider") String provider, @Body Map<String, Object> body);

    /** Fills in the invite code of the user who invited the logged-in user: {invite_code}. */
    @PUT("api/v2/user/invite-code")
    Observable<Object> fillInviteCode(@Body Map<String, Object> body);

    /** The users the logged-in user invited, newest first, with their count and the points they earned. */
    @GET("api/v2/user/invited-users")
    Observable<InvitedBean> getInvitedUsers(@Query("limit") int limit, @Query("offset") long offset);

    /** The logged-in user's unread notices, counted per notice type ("reward", "review", "system", ...). */
    @GET("api/v2/user/unread-counts")
    Observable<Map<String, Integer>> getUnreadCounts();

    /** Marks the logged-in user's notices of a type read: its unread count becomes 0. */
    @PATCH("api/v2/user/notifications")
    Observable<Object> clearUserMessageCount(@Query("type") String type);

    /** A page of the logged-in user's notices of a type; {@code url} is a page's address. */
    @GET
    Observable<UserNoticeContainerBean> getUserNoticeList(@Url String url, @Query("type") String type);

    /** The logged-in user's notices of a type, {@code limit} of them from the {@code offset}-th, the latest first. */
    @GET("api/v2/user/notifications")
    Observable<BaseJsonV2<List<TSPNotificationBean>>> getNotificationList(@Query("type") String type, @Query("offset") int offset, @Query("limit") int limit);

    /** A user's profile. */
    @GET("api/v2/users/{id}")
    Observable<UserInfoBean> getSpecifiedUserInfo(@Path("id") long id);

    /** Reports a user; the body is the reason. */
    @POST("api/v2/users/{id}/report")
    Observable<ReportResultBean> reportUser(@Path("id") String id, @Body String reason);

    /** The logged-in user's certification. */
    @GET("api/v2/user/certification")
    Observable<UserCertificationInfo> getCertificationInfo();

    /**
     * Sends a certification: {type, name, phone, number, desc, org_name, org_address, files}; it
     * replaces a rejected one.
     */
    @POST("api/v2/user/certification")
    Observable<VerifiedBean> sendCertification(@Body Map<String, Object> body);

    /** Withdraws the logged-in user's certification. */
    @DELETE("api/v2/user/certification")
    Observable<BaseJsonV2<Boolean>> deleteCertification();

    /** Users whose name holds the keyword, {@code limit} of them from the {@code offset}-th. */
    @GET("api/v2/user/search")
    Observable<List<UserInfoBean>> searchUser(@Query("keyword") String keyword, @Query("offset") int offset, @Query("limit") int limit);

    /** The user rank: type 24hours, week, month or city (location the user's city). */
    @GET("api/v2/user-ranks")
    Observable<List<com.evratix.thinksnsplus.data.beans.UserRankBean>> getUserRank(@Query("type") String type, @Query("location") String location,
                                                                                 @Query("limit") Integer limit);

    /** Users suggested to the logged-in user, {@code limit} of them from the {@code offset}-th. */
    @GET("api/v2/user/recommends")
    Observable<List<UserInfoBean>> getRecommendUsers(@Query("offset") int offset, @Query("limit") int limit);

    /** Users by distance from the position, the nearest first. */
    @GET("api/v2/around")
    Observable<List<NearbyBean>> getNearbyData(@Query("longitude") double longitude, @Query("latitude") double latitude,
                                               @Query("offset") int offset, @Query("limit") int limit);

    /** The logged-in user's position: {longitude, latitude}. */
    @POST("api/v2/around")
    Observable<Object> updateUserLocation(@Body Map<String, Object> body);

    /** The logged-in user's tags. */
    @GET("api/v2/user/tags")
    Observable<List<UserTagBean>> getCurrentUserTags();

    /** Gives the logged-in user a tag. */
    @PUT("api/v2/user/tags/{tag}")
    Observable<Object> addTag(@Path("tag") long tagId);

    /** Takes a tag from the logged-in user. */
    @DELETE("api/v2/user/tags/{tag}")
    Observable<Object> deleteTag(@Path("tag") long tagId);

    /** Changes the logged-in user's profile: the fields sent ({avatar: file id, ...}). */
    @PATCH("api/v2/user")
    Observable<Object> updateUserInfo(@Body Map<String, Object> body);
    /** The logged-in user's delivery addresses. */
    @GET("api/v2/user/addresses")
    Observable<List<GoodsAddressBean>> getGoodsAddress();

    /** Adds a delivery address: {name, phone, province, city, county, detail, postcode, is_default}. */
    @POST("api/v2/user/addresses")
    Observable<GoodsAddressBean> createGoodsAddress(@Body Map<String, Object> body);

    /** Changes a delivery address of the logged-in user. */
    @PATCH("api/v2/user/addresses/{id}")
    Observable<GoodsAddressBean> updateGoodsAddress(@Path("id") String id, @Body Map<String, Object> body);

    /**
     * Deletes one of the logged-in user's delivery addresses. As in updateGoodsAddress, the id is
     * a String path segment, so an id of "7" is sent as api/v2/user/addresses/7. The answer is
     * typed Object, so no bean describes what comes back.
     */
    @DELETE("api/v2/user/addresses/{id}")
    Observable<Object> deleteGoodsAddress(@Path("id") String id);
}
