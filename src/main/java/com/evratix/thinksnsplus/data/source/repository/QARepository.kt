/*
 * Passes the Q&A client's question and answer calls through the private io() extension, so every
 * one runs on the IO scheduler and answers on Android's main thread. The client is a lateinit
 * field set by member injection after the no-argument constructor, so any call before injection
 * throws UninitializedPropertyAccessException.
 */
package com.evratix.thinksnsplus.data.source.repository

import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.qa.QABean
import com.evratix.thinksnsplus.data.beans.qa.QACreatReqeustBean
import com.evratix.thinksnsplus.data.source.remote.QAClient
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Questions: lists, detail, favourites and changes, from the server's Q&A client.
 */
class QARepository @Inject constructor() {
    @Inject
    lateinit var mQAClient: QAClient

    /**
     * Every filter defaults to null and goes to the client unchanged; only after must be given.
     */
    fun getQAList(keyword: String? = null, tag: String? = null, order: String? = null, creatorId: Long? = null,
                  after: Int, sorted_by: String? = null): Observable<List<QABean>> {
        return mQAClient.getQAList(keyword, tag, order, creatorId, after, sorted_by).io()
    }

    fun getQADetail(id: Int): Observable<QABean> = mQAClient.getQADetail(id).io()

    /**
     * map only widens the element type to Any?, so calls with different reply types share one
     * return type; values pass through untouched.
     */
    fun collectQA(id: Int): Observable<Any?> = mQAClient.collectQA(id).map { it as Any? }.io()

    fun uncollectQA(id: Int): Observable<Any?> = mQAClient.uncollectQA(id).map { it as Any? }.io()

    fun updateQA(id: Int, bean: QACreatReqeustBean): Observable<QABean> = mQAClient.updateQA(id, bean).io()

    /** A page of answers of the list type given (see QAClient.getAnswerList), each with its text ready to show. */
    fun getAnswerList(type: String, questionId: Long, after: Int): Observable<List<DynamicDetailBean>> =
            mQAClient.getAnswerList(type, if (questionId > 0) questionId else null, after, 20)
                    .map { list -> list.onEach { it.friendlyContent = it.feed_content } }.io()

    /**
     * The answer text is sent in a one-entry body under the key content.
     */
    fun answerQA(id: Int, content: String): Observable<DynamicDetailBean> =
            mQAClient.answerQA(id, mapOf<String, Any>("content" to content)).io()

    fun adoptAnswer(id: Int, answerId: Long): Observable<Any?> = mQAClient.adoptAnswer(id, answerId).map { it as Any? }.io()

    /**
     * Being last in each chain, it also keeps the maps before it on the IO side, and subscribers
     * may touch views.
     */
    private fun <T> Observable<T>.io(): Observable<T> =
            subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
