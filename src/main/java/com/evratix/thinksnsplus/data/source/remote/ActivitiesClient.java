/*
 * Declares the Retrofit calls for activities: listing, categories, one activity, publishing,
 * editing, collecting and reporting. Each method returns an RxJava 1 Observable, and the request
 * runs only once the Observable is subscribed to. Paths are relative to the Retrofit instance's
 * base URL. Publish and edit send the same PublishActivityRequestBean; edit adds the id in the
 * path.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.ReportResultBean;

import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean;
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesCategoryBean;
import com.evratix.thinksnsplus.data.beans.activities.PublishActivityRequestBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit client of the server's Activities endpoints.
 */
public interface ActivitiesClient {

    /** Reports an activity; the body is the reason. */
    @POST("api/v2/activities/{id}/report")
    Observable<ReportResultBean> reportActivity(@Path("id") String id, @Body String reason);

    /** Events: recommended, of a category, found by keyword, collected ("collect") or a user's ("user"). */
    @GET("api/v2/activities")
    Observable<List<ActivitiesBean>> getActivities(@Query("type") String type, @Query("category_id") Long categoryId,
                                                   @Query("keyword") String keyword, @Query("user_id") Long userId,
                                                   @Query("offset") Integer offset, @Query("limit") Integer limit);

    /**
     * Fetches every category in one unpaged request.
     */
    @GET("api/v2/activities/categories")
    Observable<List<ActivitiesCategoryBean>> getCategories();

    /**
     * Fetches one activity by its numeric id, while reportActivity takes the id as a String; both
     * form the same path segment.
     */
    @GET("api/v2/activities/{id}")
    Observable<ActivitiesBean> getActivity(@Path("id") long id);

    /**
     * Creates an activity from the bean, which the Retrofit converter writes as the request body,
     * and answers the activity as stored.
     */
    @POST("api/v2/activities")
    Observable<ActivitiesBean> publishActivity(@Body PublishActivityRequestBean request);

    /**
     * Sends the same bean as publishing, by PATCH; the id picks which activity changes.
     */
    @PATCH("api/v2/activities/{id}")
    Observable<ActivitiesBean> editActivity(@Path("id") long id, @Body PublishActivityRequestBean request);

    /**
     * Collect and uncollect share one path and differ only by POST or DELETE. The answer body is
     * read as a bare Object and is not typed.
     */
    @POST("api/v2/activities/{id}/collection")
    Observable<Object> collect(@Path("id") long id);

    /**
     * Undoes collect on the same path, so the two calls are exact opposites on one resource.
     */
    @DELETE("api/v2/activities/{id}/collection")
    Observable<Object> uncollect(@Path("id") long id);
}
