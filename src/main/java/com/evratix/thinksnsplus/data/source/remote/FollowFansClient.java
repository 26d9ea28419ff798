package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit client of the server's FollowFans endpoints.
 */
public interface FollowFansClient {

    /** The logged-in user follows a user. */
    @PUT("api/v2/user/followings/{user}")
    Observable<Object> followUser(@Path("user") long userId);

    /** The logged-in user stops following a user. */
    @DELETE("api/v2/user/followings/{user}")
    Observable<Object> cancleFollowUser(@Path("user") long userId);

    /** A user's fans, the latest first, {@code limit} of them from the {@code offset}-th. */
    @GET("api/v2/users/{user}/followers")
    Observable<List<UserInfoBean>> getUserFansList(@Path("user") long userId, @Query("offset") int offset, @Query("limit") int limit);

    /** The users a user follows, the latest first, {@code limit} of them from the {@code offset}-th. */
    @GET("api/v2/users/{user}/followings")
    Observable<List<UserInfoBean>> getUserFollowsList(@Path("user") long userId, @Query("offset") int offset, @Query("limit") int limit);
}
