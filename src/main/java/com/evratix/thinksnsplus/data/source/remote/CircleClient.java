package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.ReportResultBean;

import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.CircleRandomBean;
import com.evratix.thinksnsplus.data.beans.CreateCircleResultBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.circle_rank.CircleRankContainerBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit client of the server's Circle endpoints.
 */
public interface CircleClient {

    /**
     * The circles the logged-in user has joined, newest first: only type "hot" filters; status is
     * the audit state ("passed"), after/since the ids to page from.
     */
    @GET("api/v2/user/circles")
    Observable<List<CircleListBean>> getCircleListBean(@Query("type") String type, @Query("type_val") String typeVal,
                                                      @Query("order_type") String orderType, @Query("limit") Integer limit,
                                                      @Query("after") Long maxId, @Query("since") Long sinceId,
                                                      @Query("status") String status, @Query("offset") int offset);

    /** Reports a circle; the body is the reason. */
    @POST("api/v2/circles/{id}/report")
    Observable<ReportResultBean> reportTopic(@Path("id") String id, @Body String reason);

    /** The logged-in user joins a circle. */
    @PUT("api/v2/circles/{circle}/join")
    Observable<Object> joinCircle(@Path("circle") long circleId);

    /** The logged-in user leaves a circle. */
    @DELETE("api/v2/circles/{circle}/exit")
    Observable<Object> exitCircle(@Path("circle") long circleId);

    /** The circles a user joined, each with whether the logged-in user is in it. */
    @GET("api/v2/users/{user}/circles")
    Observable<List<CircleListBean>> getUserCircles(@Path("user") long userId);

    /** A circle ranking board: type 24hours, week, month or city (location the user's city). */
    @GET("api/v2/circle-ranks")
    Observable<CircleRankContainerBean> getCircleRank(@Query("type") String type, @Query("location") String location,
                                                      @Query("limit") Integer limit);

    /** The passed circles whose name holds the keyword, a page of limit from offset. */
    @GET("api/v2/circles/search")
    Observable<CircleRandomBean> searchCircle(@Query("keyword") String keyword, @Query("limit") Integer limit,
                                              @Query("offset") int offset);

    /** A circle's members of the given roles (founder,member), the name holding keyword, each with can_pub. */
    @GET("api/v2/circles/{circle}/members")
    Observable<List<UserInfoBean>> getCircleMembers(@Path("circle") long circleId, @Query("limit") Integer limit,
                                                    @Query("offset") int offset, @Query("type") String type,
                                                    @Query("keyword") String keyword);

    /** Grants (can_pub 1) or takes (0) the right to post in the circle from the users. */
    @PUT("api/v2/circles/{circle}/pub-permissions")
    Observable<Object> setCirclePubPermission(@Path("circle") long circleId, @Body java.util.Map<String, Object> body);

    /** One circle as the logged-in user sees it. */
    @GET("api/v2/circles/{circle}")
    Observable<CircleListBean> getCircleDetail(@Path("circle") long circleId);

    /** The circle's members other than its founder, the newest first. */
    @GET("api/v2/circles/{circle}/new-joiners")
    Observable<List<UserInfoBean>> getCircleNewJoiners(@Path("circle") long circleId);

    /** The founder puts a user out of the circle and keeps him out. */
    @PUT("api/v2/circles/{circle}/blacklist/{user}")
    Observable<Object> addCircleBlackList(@Path("circle") long circleId, @Path("user") long userId);

    /** Creates a circle: name, summary, logo (a file id); it may need the server's review. */
    @POST("api/v2/circles")
    Observable<CreateCircleResultBean> createCircle(@Body java.util.Map<String, Object> body);

    /** The founder edits the circle: name, summary, logo (a file id); answers the circle. */
    @retrofit2.http.PATCH("api/v2/circles/{circle}")
    Observable<CircleListBean> updateCircle(@Path("circle") long circleId, @Body java.util.Map<String, Object> body);

    /** The circle's feeds (type "circle"), newest first: after is the last id held. */
    @GET("api/v2/feeds")
    Observable<List<com.evratix.thinksnsplus.data.beans.DynamicDetailBean>> getCircleFeeds(@Query("type") String type,
            @Query("circle") long circleId, @Query("after") Long after, @Query("limit") Integer limit);
}
