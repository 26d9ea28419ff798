package com.evratix.thinksnsplus.data.source.remote;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.PUT;
import rx.Observable;

/**
 * Retrofit client of the server's Password endpoints.
 */
public interface PasswordClient {

    /** Changes the logged-in user's password: {old_password, password, password_confirmation}. */
    @PUT("api/v2/user/password")
    Observable<Object> changePasswordV2(@Body Map<String, Object> body);

    /** Sets the first password of a user who has none (third-party accounts): {password, password_confirmation}. */
    @PUT("api/v2/user/password/init")
    Observable<Object> initPassword(@Body Map<String, Object> body);
}
