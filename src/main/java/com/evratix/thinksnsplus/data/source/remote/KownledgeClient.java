/*
 * Declares the Retrofit calls for knowledge items: categories; items and chapters to list, fetch,
 * add, edit and delete; collections, orders and reports. Ids are a String for items and for
 * reporting or updating chapters. They are a long for chapter lists, single chapters, chapter
 * deletes and orders. Adding and editing an item send the same SendKownledgeBean, and chapters
 * share SendChapterBean; edits are a PATCH on the resource's path.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.ReportResultBean;
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean;

import java.util.List;
import java.util.Map;

import com.evratix.thinksnsplus.data.beans.knowledge.CreateKownRequestBean;
import com.evratix.thinksnsplus.data.beans.knowledge.SendChapterBean;
import com.evratix.thinksnsplus.data.beans.knowledge.SendKownledgeBean;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit client of the server's Kownledge endpoints.
 */
public interface KownledgeClient {

    /** Reports a knowledge item; the body is the reason. */
    @POST("api/v2/knowledge/{id}/report")
    Observable<ReportResultBean> reportKownledge(@Path("id") String id, @Body String reason);

    /** Reports a chapter of a knowledge item; the body is the reason. */
    @POST("api/v2/knowledge/chapters/{id}/report")
    Observable<ReportResultBean> reportChapter(@Path("id") String id, @Body String reason);

    /**
     * Fetches all categories in one unpaged request.
     */
    @GET("api/v2/knowledge/categories")
    Observable<List<KownCategorysBean>> getKnowledgeCategories();

    /** Published items ("status" 1; "0,1" adds the viewer's own drafts), filtered and paged by offset. */
    @POST("api/v2/knowledge/categories")
    Observable<KownCategorysBean> addKownledgeCategory(@Body Map<String, Object> body);

    /**
     * Fetches the chapters of one item by the item's long id, as one unpaged list.
     */
    @GET("api/v2/knowledge/{id}/chapters")
    Observable<List<ChapterBean>> getChapters(@Path("id") long knowledgeId);

    /**
     * Every filter is a nullable object, so Retrofit drops those left null. Paging is by an offset
     * count, unlike the after cursor that getKownOrders also accepts.
     */
    @GET("api/v2/knowledge")
    Observable<List<KownledgeBean>> getKownledges(@Query("user_id") Long userId, @Query("category_id") Long categoryId,
                                                  @Query("status") String status, @Query("collect") String collect,
                                                  @Query("keyword") String keyword, @Query("offset") Long offset,
                                                  @Query("limit") Integer limit);

    /** Orders of the user ("user"), of the user's items ("author") or all ("admin"). */
    @GET("api/v2/knowledge/orders")
    Observable<List<KownledgeOrderBean>> getKownOrders(@Query("user_type") String userType, @Query("extras") String extras,
                                                       @Query("pay_status") String payStatus, @Query("offset") Long offset,
                                                       @Query("after") Long after, @Query("limit") Integer limit);

    /**
     * Fetches one item by its String id; extras names what to embed, and need_count is an Integer
     * that is left out when null.
     */
    @GET("api/v2/knowledge/{id}")
    Observable<KownledgeBean> getKownledgeById(@Path("id") String id, @Query("extras") String extras, @Query("need_count") Integer needCount);

    /**
     * Deletes an item by its String id; the answer is read as a bare Object.
     */
    @DELETE("api/v2/knowledge/{id}")
    Observable<Object> delKownledge(@Path("id") String id);

    /**
     * Collect and uncollect share the path and differ only by POST or DELETE.
     */
    @POST("api/v2/knowledge/{id}/collection")
    Observable<Object> collectKownledge(@Path("id") String id);

    /**
     * Undoes collectKownledge on the same path with the same String id.
     */
    @DELETE("api/v2/knowledge/{id}/collection")
    Observable<Object> unCollectKownledge(@Path("id") String id);

    /** An order; paid at once when points cover it, else unpaid with the payment SDK's data. */
    @POST("api/v2/knowledge/orders")
    Observable<KownledgeOrderBean> createKownOrder(@Body CreateKownRequestBean request);

    /**
     * Fetches one order by its long id, such as the order createKownOrder answered, to read its
     * state again.
     */
    @GET("api/v2/knowledge/orders/{id}")
    Observable<KownledgeOrderBean> getKownOrderById(@Path("id") long id);

    /** Marks an order: last_read_cid (the buyer's last read chapter), user_deleted or shop_deleted (1: out of that side's list). */
    @PATCH("api/v2/knowledge/orders/{id}")
    Observable<KownledgeOrderBean> updateKownOrder(@Path("id") long id, @Body Map<String, Object> body);

    /** One chapter; {@code with} names the extras ("prev,next,knowledge.author"). */
    @GET("api/v2/knowledge/chapters/{id}")
    Observable<ChapterBean> getChapter(@Path("id") long id, @Query("with") String with, @Query("status") Integer status);

    /** Refused without the publish permission, or without cover, category, title, subtitle or intro. */
    @POST("api/v2/knowledge")
    Observable<KownledgeBean> addKownledge(@Body SendKownledgeBean bean);

    /**
     * Edits an item with the same bean that addKownledge sends; the id picks which item.
     */
    @PATCH("api/v2/knowledge/{id}")
    Observable<KownledgeBean> editKownledge(@Path("id") String id, @Body SendKownledgeBean bean);

    /** A chapter of one of the user's items; "published" false keeps it as a draft. */
    @POST("api/v2/knowledge/chapters")
    Observable<ChapterBean> addChapter(@Body SendChapterBean bean);

    /**
     * Changes a chapter with the same bean that addChapter sends. The id is given as a String
     * here, while getChapter and deleteChapter take a long.
     */
    @PATCH("api/v2/knowledge/chapters/{id}")
    Observable<ChapterBean> updateChapter(@Path("id") String id, @Body SendChapterBean bean);

    /** Refused unless the user wrote the item or administers knowledge. */
    @DELETE("api/v2/knowledge/chapters/{id}")
    Observable<Object> deleteChapter(@Path("id") long id);
}
