/*
 * Drives the chapter-detail view through the knowledge repository. updateCurrentChapter loads a
 * chapter, getKownOrder finds the viewer's order for its knowledge, and updOrderChapterRead marks
 * the current chapter read on that order. publishChapter and deleteChapter act for the author.
 * Each request is added as a subscription and reports back through the view. share builds WeChat
 * content and receives the share callbacks itself; the share policy is the only state kept between
 * calls.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.detail

import androidx.fragment.app.Fragment
import com.evratix.baseproject.config.UmengConfig
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl
import com.evratix.baseproject.share.OnShareCallbackListener
import com.evratix.baseproject.share.Share
import com.evratix.baseproject.share.ShareContent
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean
import com.evratix.thinksnsplus.data.beans.knowledge.SendChapterBean
import com.evratix.thinksnsplus.data.beans.share.TSShareContent
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository
import javax.inject.Inject

@FragmentScoped
class ChapterDetailPresenter @Inject constructor(rootView: ChapterDetailContract.View) : AppBasePresenter<ChapterDetailContract.View>(rootView), ChapterDetailContract.Presenter, OnShareCallbackListener {

    /**
     * Created on the first share and reused for every later one.
     */
    private var sharePolicy: UmengSharePolicyImpl? = null

    @Inject
    @JvmField
    var mKownledgeRepository: KownledgeRepository? = null

    /** Loads the chapter with its prev/next and the knowledge; the server hides the paid part from non-buyers. */
    override fun updateCurrentChapter(chapterBean: ChapterBean) {
        mRootView.showLeftTopLoading()
        // chapterBean.id must not be null, or the !! throws before any request is made. The
        // loading indicator shown above is hidden on every outcome below.
        addSubscription(mKownledgeRepository!!.getChapter(chapterBean.id!!, mRootView.getWithExtras(), mRootView.setQueryChapterStatus())
                .subscribe(object : BaseSubscribeForV2<ChapterBean>() {
                    override fun onSuccess(data: ChapterBean) {
                        mRootView.hideLeftTopLoading()
                        mRootView.updateCurrentChapterData(data)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        mRootView.hideLeftTopLoading()
                        // 404 means the chapter no longer exists and gets its own view callback.
                        // Every other failure goes to onResponseError, wrapped in a
                        // RuntimeException that carries the server message.
                        if (code == 404) mRootView.chapterHasBeDeleted() else mRootView.onResponseError(RuntimeException(message))
                    }

                    override fun onException(throwable: Throwable) {
                        super.onException(throwable)
                        mRootView.hideLeftTopLoading()
                        mRootView.onResponseError(throwable)
                    }
                }))
    }

    /** The viewer's order of this knowledge (first page of "user" orders), for the read marks. */
    override fun getKownOrder(chapterBean: ChapterBean) {
        addSubscription(mKownledgeRepository!!.getKownledgeList("user")
                .subscribe(object : BaseSubscribeForV2<List<KownledgeOrderBean>>() {
                    override fun onSuccess(data: List<KownledgeOrderBean>) {
                        // Only the first page of orders is searched, and if none matches the
                        // chapter's knowledge_id the view receives null. A failed request has no
                        // view callback here.
                        mRootView.getKownledgeOrderSuccess(data.firstOrNull { it.knowledge?.id == chapterBean.knowledge_id })
                    }
                }))
    }

    override fun updOrderChapterRead(orderBean: KownledgeOrderBean) {
        // The chapter id comes from the view's current chapter, not from a parameter, and both ids
        // must be non-null. The result is ignored, so the view is never told whether the mark
        // succeeded.
        addSubscription(mKownledgeRepository!!.updateKownOrderStatus(orderBean.id!!, mRootView.getChapterBean().id!!, null, null)
                .subscribe(object : BaseSubscribeForV2<KownledgeOrderBean>() {
                    override fun onSuccess(data: KownledgeOrderBean?) {}
                }))
    }

    /** The author's draft goes out as it is, now published; the chapter is then loaded again. */
    override fun publishChapter(chapterBean: ChapterBean) {
        // Only knowledge_id, title and both contents are copied into the request body, with
        // published forced to true.
        val bean = SendChapterBean()
        bean.knowledge_id = chapterBean.knowledge_id
        bean.title = chapterBean.title
        bean.free_content = chapterBean.free_content
        bean.paid_content = chapterBean.paid_content
        bean.published = true
        addSubscription(mKownledgeRepository!!.updateChapter(chapterBean.id.toString(), bean)
                .subscribe(object : BaseSubscribeForV2<ChapterBean>() {
                    override fun onSuccess(data: ChapterBean) {
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.publish_success))
                        // Reloads with the original bean, whose id is the only part the request
                        // uses, so the view gets the server's new state.
                        updateCurrentChapter(chapterBean)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable) {
                        super.onException(throwable)
                        handleException(throwable)
                    }
                }))
    }

    /** The server lets the author or an admin delete; the view closes when the success tip ends. */
    override fun deleteChapter(chapterBean: ChapterBean, admin: Boolean) {
        // Only the chapter id is sent. Failures show the server message or go to handleException.
        addSubscription(mKownledgeRepository!!.deleteChapter(chapterBean.id!!)
                .subscribe(object : BaseSubscribeForV2<Any>() {
                    override fun onSuccess(data: Any?) {
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.delete_success))
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable) {
                        super.onException(throwable)
                        handleException(throwable)
                    }
                }))
    }

    /** To WeChat: the chapter's title over its knowledge item's H5 page and mini-program page. */
    override fun share(chapterBean: ChapterBean) {
        if (sharePolicy == null) {
            sharePolicy = UmengSharePolicyImpl(mContext)
        }
        val shareContent: ShareContent = TSShareContent()
        shareContent.title = chapterBean.title
        shareContent.content = chapterBean.knowledge?.title
        // The H5 link and the mini-program path both point at the knowledge item by knowledge_id,
        // not at the chapter. The chapter only supplies the title.
        shareContent.url = UmengConfig.TSH5ShareUtils.getShareH5Path("h5/#/knowledge?", chapterBean.knowledge_id)
        shareContent.path = UmengConfig.TSMiniprogramShareUtils.getMiniprogramPath(UmengConfig.TSMiniprogramShareUtils.WEIXIN_MINI_PAGES_KOWN, chapterBean.knowledge_id)
        sharePolicy?.setShareContent(shareContent)
        // The view must be a Fragment, or this cast throws; its activity hosts the WeChat share.
        sharePolicy?.shareWechat((mRootView as Fragment).activity, this)
    }

    override fun onStart(share: Share?) {
    }

    override fun onCancel(share: Share) {
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_cancel))
    }

    override fun onError(share: Share, throwable: Throwable) {
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_fail))
    }

    override fun onSuccess(share: Share, resourceId: Long?) {
        // A successful share first runs the share-task hook with the application context, then
        // shows the tip.
        TSShareContent.doShareTaskWhenShareSuccess(AppApplication.getContext())
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_sccuess))
    }

    override fun onCustomCallBack(share: Share?) {
    }
}
