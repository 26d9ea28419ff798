/*
 * Declares the Retrofit calls for feeds: posting, listing, detail, likes, comments, comment tolls,
 * buying paid nodes, pinning and reporting. Lists page by cursor: after carries the id of the last
 * item already held. A null Long or Integer makes Retrofit leave that query out, so a null after
 * asks for the first page. getDynamicList and getUserDynamicList hit the same path and differ in
 * sending source or user. The pin calls answer a BaseJsonV2 wrapper around an Integer, while most
 * other writes answer a bare Object.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.DynamicCommentToll;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.ReportResultBean;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit client of the server's Dynamic endpoints.
 */
public interface DynamicClient {

    /** Reports a feed; the body is the reason. */
    @POST("api/v2/feeds/{id}/report")
    Observable<ReportResultBean> reportDynamic(@Path("id") String id, @Body String reason);

    /**
     * Posts a feed: {feed_mark, feed_content, amount (the text's toll), images [{id, amount,
     * type}], video {video_id, cover_id, width, height}, circles [ids]}; answers {id}.
     */
    @POST("api/v2/feeds")
    Observable<JsonObject> sendDynamicV2(@Body Map<String, Object> body);

    /**
     * Feeds, newest first: type "video" for those with a video, "goods_comment" and "kown_comment"
     * for those about the goods or knowledge item {@code source}; after is the last id held.
     */
    @GET("api/v2/feeds")
    Observable<List<DynamicDetailBean>> getDynamicList(@Query("type") String type, @Query("source") Long source,
                                                       @Query("after") Long after, @Query("limit") Integer limit);

    /** A user's feeds, newest first: type "users" with the user's id. */
    @GET("api/v2/feeds")
    Observable<List<DynamicDetailBean>> getUserDynamicList(@Query("type") String type, @Query("user") long user,
                                                           @Query("after") Long after, @Query("limit") Integer limit);

    /**
     * Fetches one feed by id as the same DynamicDetailBean the list calls give, so list items and
     * detail share one model.
     */
    @GET("api/v2/feeds/{feed}")
    Observable<DynamicDetailBean> getDynamicDetail(@Path("feed") long feedId);

    /**
     * Likes a feed with POST on the like segment. cancelLikeDynamic uses DELETE on a different
     * segment, unlike, so the two calls do not share a path.
     */
    @POST("api/v2/feeds/{feed}/like")
    Observable<Object> likeDynamic(@Path("feed") long feedId);

    /**
     * Takes a like back; feedId is the same long that likeDynamic uses.
     */
    @DELETE("api/v2/feeds/{feed}/unlike")
    Observable<Object> cancelLikeDynamic(@Path("feed") long feedId);

    /** The feed's comments, newest first: after is the last id held. */
    @GET("api/v2/feeds/{feed}/comments")
    Observable<List<DynamicCommentBean>> getDynamicComments(@Path("feed") long feedId, @Query("after") Long after,
                                                            @Query("limit") Integer limit);

    /** Comments on a feed: {comment_content, reply_user, comment_mark}; answers the comment. */
    @POST("api/v2/feeds/{feed}/comments")
    Observable<DynamicCommentBean> sendDynamicComment(@Path("feed") long feedId, @Body Map<String, Object> body);

    /** Sets the toll on commenting on the user's feed: {amount} (0: free). */
    @PUT("api/v2/feeds/{feed}/comment-paid")
    Observable<DynamicCommentToll> setDynamicCommentToll(@Path("feed") long feedId, @Body Map<String, Object> body);

    /** Buys a paid node (a feed's text or picture) with the user's points. */
    @POST("api/v2/purchases/{node}")
    Observable<Object> payNode(@Path("node") long node);

    /** Pins the user's feed for {@code day} days, paid from the wallet ({@code amount} fen). */
    @POST("api/v2/feeds/{id}/pinneds")
    Observable<BaseJsonV2<Integer>> stickTopDynamic(@Path("id") long id, @Query("amount") long amount, @Query("day") int day,
                                                    @Query("title") String title);

    /** Pins the user's comment under the feed for {@code day} days, paid from the wallet. */
    @POST("api/v2/feeds/{feed}/comments/{id}/pinneds")
    Observable<BaseJsonV2<Integer>> stickTopDynamicComment(@Path("feed") long feedId, @Path("id") long id, @Query("amount") long amount,
                                                           @Query("day") int day, @Query("title") String title);
}
