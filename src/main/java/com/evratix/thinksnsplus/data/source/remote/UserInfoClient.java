package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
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
}
