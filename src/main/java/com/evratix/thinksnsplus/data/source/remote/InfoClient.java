/*
 * Declares the Retrofit calls for news: categories, lists by category, collections, detail,
 * comments and reports. The lists page by cursor, with after being the last id held. Retrofit
 * leaves out a null cate_id or after, so getInfoList with both null asks for the first page of all
 * news. Comments are read and written as DynamicDetailBean, the same model the feed calls use.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.ReportResultBean;

import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.info.InfoListDataBean;
import com.evratix.thinksnsplus.data.beans.info.InfoTypeCatesBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit client of the server's Info endpoints.
 */
public interface InfoClient {

    /** Reports a news item; the body is the reason. */
    @POST("api/v2/news/{id}/report")
    Observable<ReportResultBean> reportInfo(@Path("id") String id, @Body String reason);

    /** The news categories. */
    @GET("api/v2/news/cates")
    Observable<List<InfoTypeCatesBean>> getInfoType();

    /** News of a category (none: all), newest first; after is the last id held. */
    @GET("api/v2/news")
    Observable<List<InfoListDataBean>> getInfoList(@Query("cate_id") Long cateId, @Query("after") Long after,
                                                   @Query("limit") Integer limit);

    /** The news the user collected, newest first. */
    @GET("api/v2/news/collections")
    Observable<List<InfoListDataBean>> getCollectInfoList(@Query("after") Long after, @Query("limit") Integer limit);

    /** Collects a news item. */
    @POST("api/v2/news/{id}/collections")
    Observable<Object> collectInfo(@Path("id") long id);

    /** Uncollects a news item. */
    @DELETE("api/v2/news/{id}/collections")
    Observable<Object> uncollectInfo(@Path("id") long id);

    /**
     * Fetches one news item by its long id; reportInfo addresses the same path with a String id.
     */
    @GET("api/v2/news/{id}")
    Observable<InfoListDataBean> getInfoDetail(@Path("id") long id);

    /** The news item's comments (feeds), newest first; after is the last id held. */
    @GET("api/v2/news/{id}/comments")
    Observable<List<DynamicDetailBean>> getInfoCommentList(@Path("id") long id, @Query("after") Long after,
                                                           @Query("limit") Integer limit);

    /** Comments on a news item: {body}; answers the comment. */
    @POST("api/v2/news/{id}/comments")
    Observable<DynamicDetailBean> sendInfoComment(@Path("id") long id, @Body Map<String, Object> body);
}
