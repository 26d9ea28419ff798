package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.ProtrolBean;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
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
}
