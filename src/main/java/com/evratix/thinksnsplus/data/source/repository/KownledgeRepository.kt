/*
 * Wraps every knowledge endpoint of KownledgeClient in a one-line call that applies onMain(), so
 * requests run on the io pool and answers come back on the main thread. Paged list calls always
 * send TSListFragment.DEFAULT_PAGE_SIZE as the limit, and callers choose the offset or after
 * cursor. Only addKownledgeCategoty and updateKownOrderStatus build request bodies here; the rest
 * pass ids and beans straight through.
 */
package com.evratix.thinksnsplus.data.source.repository

import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean
import com.evratix.thinksnsplus.data.beans.knowledge.CreateKownRequestBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean
import com.evratix.thinksnsplus.data.beans.knowledge.SendChapterBean
import com.evratix.thinksnsplus.data.beans.knowledge.SendKownledgeBean
import com.evratix.thinksnsplus.data.source.remote.KownledgeClient
import com.evratix.thinksnsplus.data.source.remote.ServiceManager
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Knowledge items, their categories and orders, through KownledgeClient; answers arrive on the
 * main thread.
 */
class KownledgeRepository @Inject constructor(serviceManager: ServiceManager) {
    /**
     * Read once from the ServiceManager at construction, so a client the ServiceManager hands out
     * later is not picked up.
     */
    private val client: KownledgeClient = serviceManager.kownledgeClient

    /**
     * A private extension, so each endpoint line reads client.x().onMain(). It only sets
     * schedulers and adds no error handling.
     */
    private fun <T> Observable<T>.onMain(): Observable<T> =
            subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun getKnowledgeCategories(): Observable<List<KownCategorysBean>> = client.getKnowledgeCategories().onMain()

    /**
     * The body is a read-only map of name and price, so name "Art" with price 10 sends {name=Art,
     * price=10}.
     */
    fun addKownledgeCategoty(name: String, price: Int): Observable<KownCategorysBean> =
            client.addKownledgeCategory(mapOf<String, Any>("name" to name, "price" to price)).onMain()

    fun getChapters(knowledgeId: Long): Observable<List<ChapterBean>> = client.getChapters(knowledgeId).onMain()

    /**
     * Every filter defaults to null, so a call with no arguments sends all the filters and the
     * offset as null, with only the page size set.
     */
    fun getKownledges(userId: Long? = null, categoryId: Long? = null, status: String? = null, collect: String? = null,
                      keyword: String? = null, offset: Long? = null): Observable<List<KownledgeBean>> =
            client.getKownledges(userId, categoryId, status, collect, keyword, offset, TSListFragment.DEFAULT_PAGE_SIZE).onMain()

    /** The orders of [userType] ("user", "author", "admin"); [order] holds the pay states wanted. */
    fun getKownledgeList(userType: String, needCount: String? = null, order: String? = null, offset: Long? = null,
                         after: Long? = null): Observable<List<KownledgeOrderBean>> =
            client.getKownOrders(userType, needCount, order, offset, after, TSListFragment.DEFAULT_PAGE_SIZE).onMain()

    /**
     * extras and needCount pass through as given, null included.
     */
    fun getKownledgeById(id: String, extras: String?, needCount: Int?): Observable<KownledgeBean> =
            client.getKownledgeById(id, extras, needCount).onMain()

    fun delKownledge(id: String): Observable<Any> = client.delKownledge(id).onMain()

    fun collectKownledge(id: String): Observable<Any> = client.collectKownledge(id).onMain()

    fun unCollectKownledge(id: String): Observable<Any> = client.unCollectKownledge(id).onMain()

    fun createKownOrder(request: CreateKownRequestBean): Observable<KownledgeOrderBean> = client.createKownOrder(request).onMain()

    fun getKownOrderById(id: Long): Observable<KownledgeOrderBean> = client.getKownOrderById(id).onMain()

    /**
     * The orders of [userType] ("user", "author", "admin") with the pay states [payStatus], a page
     * from [offset]; the other filters are not taken by the server and are not sent.
     */
    fun getKownOrders(userType: String, userId: Long?, authorId: Long?, knowledgeId: Long?, userDeleted: String?,
                      shopDeleted: String?, payStatus: String?, commented: Int?, startDate: String?, endDate: String?,
                      dateKey: String?, offset: Long?, after: Long?, extras: String?): Observable<List<KownledgeOrderBean>> =
            client.getKownOrders(userType, extras, payStatus, offset, after, TSListFragment.DEFAULT_PAGE_SIZE).onMain()

    /** Marks an order: the chapter last read, or deleted (1) from the buyer's or the author's list. */
    fun updateKownOrderStatus(id: Long, lastReadCid: Long?, commentId: Long?, userDeleted: Int?, shopDeleted: Int? = null): Observable<KownledgeOrderBean> {
        // Only non-null arguments become keys, so a null leaves its field out rather than sending
        // null. For example, lastReadCid 12 with the rest null sends just last_read_cid 12, and
        // shopDeleted defaults to null so it can be omitted.
        val body = HashMap<String, Any>()
        lastReadCid?.let { body["last_read_cid"] = it }
        userDeleted?.let { body["user_deleted"] = it }
        shopDeleted?.let { body["shop_deleted"] = it }
        return client.updateKownOrder(id, body).onMain()
    }

    /**
     * with and status go to the client unchanged, null included.
     */
    fun getChapter(id: Long, with: String?, status: Int?): Observable<ChapterBean> = client.getChapter(id, with, status).onMain()

    fun addKownledge(bean: SendKownledgeBean): Observable<KownledgeBean> = client.addKownledge(bean).onMain()

    fun editKownledge(id: String, bean: SendKownledgeBean): Observable<KownledgeBean> = client.editKownledge(id, bean).onMain()

    fun addChapter(bean: SendChapterBean): Observable<ChapterBean> = client.addChapter(bean).onMain()

    fun updateChapter(id: String, bean: SendChapterBean): Observable<ChapterBean> = client.updateChapter(id, bean).onMain()

    /**
     * Deletion takes a Long id, unlike updateChapter, which takes a String.
     */
    fun deleteChapter(id: Long): Observable<Any> = client.deleteChapter(id).onMain()
}
