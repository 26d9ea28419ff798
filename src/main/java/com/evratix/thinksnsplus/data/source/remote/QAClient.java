/*
 * Declares the Retrofit calls for Q&A: questions to list, read, collect, change, answer and
 * report; topics; and answer lists with adoption. Questions and answers page by offset, with after
 * being the count already held: with 20 held, an after of 20 asks for the next page. Topics
 * instead page by the last topic id. Question ids are an int here, while answer ids and topic
 * cursors are a long. Answers come back as DynamicDetailBean, the model the feed calls use.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.ReportResultBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.qa.QABean;
import com.evratix.thinksnsplus.data.beans.qa.QACreatReqeustBean;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit client of the server's QA endpoints.
 */
public interface QAClient {

    /** Reports a question; the body is the reason. */
    @POST("api/v2/questions/{id}/report")
    Observable<ReportResultBean> reportQA(@Path("id") String id, @Body String reason);

    /**
     * A page of questions: by keyword, by creator, only the user's favourites (order
     * "only_favorited"), sorted as asked; after is the number of questions already held.
     */
    @GET("api/v2/questions")
    Observable<List<QABean>> getQAList(@Query("keyword") String keyword, @Query("tag") String tag,
                                       @Query("order") String order, @Query("creator") Long creatorId,
                                       @Query("after") Integer after, @Query("sorted_by") String sortedBy);

    /** A question; 404 when it is deleted. */
    @GET("api/v2/questions/{id}")
    Observable<QABean> getQADetail(@Path("id") int id);

    /**
     * Adds a question to the user's favourites with PUT on the question's own path, so repeating
     * the call names the same resource.
     */
    @PUT("api/v2/user/question-favorites/{id}")
    Observable<Object> collectQA(@Path("id") int id);

    /**
     * Removes the question from the favourites on the same path, with the same int id as
     * collectQA.
     */
    @DELETE("api/v2/user/question-favorites/{id}")
    Observable<Object> uncollectQA(@Path("id") int id);

    /** Changes a question of the user; is_deleted true deletes it. */
    @PATCH("api/v2/questions/{id}")
    Observable<QABean> updateQA(@Path("id") int id, @Body QACreatReqeustBean body);

    /**
     * A page of the Q&A topics after the topic id given, without the topics the ids and names
     * (comma separated) name.
     */
    @GET("api/v2/question-topics")
    Observable<List<QATopicListBean>> getQATopicList(@Query("after") Long after, @Query("exclude_ids") String excludeIds,
                                                     @Query("exclude_names") String excludeNames);

    /**
     * A page of answers (feeds): type qa_list_hot all answers, hottest first; qa_list_mine the
     * user's; qa_detail_new / qa_detial_hot those of the question given, newest or hottest first.
     * after is the number of answers already held.
     */
    @GET("api/v2/question-answers")
    Observable<List<DynamicDetailBean>> getAnswerList(@Query("type") String type, @Query("question") Long questionId,
                                                      @Query("after") Integer after, @Query("limit") Integer limit);

    /** Answers the question; the answer made. */
    @POST("api/v2/questions/{id}/answers")
    Observable<DynamicDetailBean> answerQA(@Path("id") int id, @Body java.util.Map<String, Object> body);

    /** The question's author adopts one of its answers. */
    @PUT("api/v2/questions/{id}/adoptions/{answer}")
    Observable<Object> adoptAnswer(@Path("id") int id, @Path("answer") long answerId);
}
