package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.ReportResultBean;

import com.evratix.thinksnsplus.data.beans.CircleListBean;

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
}
