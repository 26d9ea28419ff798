/*
 * Presenter for a knowledge item's detail container: each user action sends one request through
 * the repository and reports the result back to the view through mRootView. Delete, collect,
 * publish and the two pin toggles send one request each and map success, server failure and
 * exceptions to view updates or snackbar messages. Loading the detail is the one request with its
 * own guard, so only one fetch runs at a time. The class also receives the share callbacks itself,
 * so the WeChat share it starts reports its outcome back here.
 */
package com.evratix.thinksnsplus.modules.kownledge.detail.container

import android.graphics.Bitmap
import android.text.TextUtils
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
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean
import com.evratix.thinksnsplus.data.beans.knowledge.SendKownledgeBean
import com.evratix.thinksnsplus.data.beans.share.TSShareContent
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository
import javax.inject.Inject
import retrofit2.HttpException
import rx.Subscription
import rx.functions.Action1

/**
 * The view comes in through the constructor and the repository through field injection. The class
 * implements OnShareCallbackListener so that share() can pass itself as the listener.
 */
@FragmentScoped
class KownledgeDetailContanerPresenter @Inject constructor(rootView: KownledgeDetailContanerContract.View) : AppBasePresenter<KownledgeDetailContanerContract.View>(rootView), KownledgeDetailContanerContract.Presenter, OnShareCallbackListener {

    /**
     * Field-injected and lateinit, so calling any request method before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var kownledgeRepository: KownledgeRepository

    /**
     * Created on the first share() call and reused for later shares.
     */
    private var sharePolicy: UmengSharePolicyImpl? = null
    /**
     * Handle of the running detail fetch, kept so that getCurrentKownledgeDetail can skip
     * overlapping calls.
     */
    private var detailSubscription: Subscription? = null


    /**
     * Shared by all three "gone" outcomes of the detail fetch: a non-empty deleted_at, a 404
     * failure and a 404 HttpException.
     */
    private fun notifyKownledgeDeleted() {
        mRootView.kownledgeHasBeDeleted()
    }

    /**
     * The id is sent as the string form of a Long. A success only shows a message. A server
     * failure shows the server's own message, and an exception shows the generic network error.
     */
    override fun deleteKownledge(kownledgeBean: KownledgeBean, mallAdmin: Boolean) {
        val delGoods = SendGoodsDataBean()
        delGoods.deleted = true
        delGoods.goodsId = kownledgeBean.id
        addSubscription(kownledgeRepository.delKownledge(kownledgeBean.id.toLong().toString())
                .subscribe(object : BaseSubscribeForV2<Any>() {
                    override fun onSuccess(data: Any?) {
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.delete_success))
                    }

                    override fun onFailure(message: String, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable) {
                        super.onException(throwable)
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                    }
                }))
    }

    override fun doCollect(kownledgeBean: KownledgeBean) {
        // 请求发起时的收藏状态，回调中据此更新界面
        val isLiked = kownledgeBean.isLiked
        // The request is chosen by the snapshot: an item that is already liked is uncollected,
        // otherwise it is collected.
        val subscription = if (isLiked) {
            kownledgeRepository.unCollectKownledge(kownledgeBean.id.toLong().toString())
        } else {
            kownledgeRepository.collectKownledge(kownledgeBean.id.toLong().toString())
        }.subscribe(object : BaseSubscribeForV2<Any>() {
            // The view is flipped only after the server confirms. Example: isLiked = true sends an
            // uncollect, and success calls updateCollection(false).
            override fun onSuccess(data: Any?) {
                mRootView.updateCollection(!isLiked)
            }

            override fun onFailure(message: String, code: Int) {
                super.onFailure(message, code)
                // Failure re-sends the original state, so the view returns to where it was before
                // the request.
                mRootView.updateCollection(isLiked)
                mRootView.showSnackErrorMessage(message)
            }

            override fun onException(throwable: Throwable) {
                super.onException(throwable)
                mRootView.updateCollection(isLiked)
                mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
            }

        })
        addSubscription(subscription)
    }

    /**
     * 获取当前知识详情，已删除或 404 时通知界面
     */
    override fun getCurrentKownledgeDetail(data:KownledgeBean){

        // While the previous fetch's subscription is still active, the call returns at once and
        // the duplicate request is dropped rather than queued.
        if (detailSubscription != null && !detailSubscription!!.isUnsubscribed) {
            return
        }
        // The outer data only supplies the id. Inside the callback, data is the freshly fetched
        // bean that shadows it.
        detailSubscription = kownledgeRepository.getKownledgeById(data.id.toLong().toString(), mRootView.getWithExtras(), 1)
                .subscribe(object : BaseSubscribeForV2<KownledgeBean>() {

                    override fun onSuccess(data: KownledgeBean) {
                        if (!TextUtils.isEmpty(data.deleted_at)) {
                            notifyKownledgeDeleted()
                        } else {
                            // The flag is false only when the current user is the author and the
                            // item has zero chapters. Example: author_id equal to my id with
                            // chapters_count 0 gives false, while any other author or any chapter
                            // count above 0 gives true.
                            mRootView.updateCurrentKownledge(data, data.author_id != AppApplication.getMyUserId() || data.chapters_count != 0L)
                        }

                    }

                    override fun onFailure(message: String, code: Int) {
                        super.onFailure(message, code)
                        // A 404 reported as a failure code is treated the same as a deleted item.
                        if (code == 404) {
                            notifyKownledgeDeleted()
                        }else{
                            mRootView.showSnackErrorMessage(message)
                        }
                    }

                    override fun onException(throwable: Throwable) {
                        // A 404 that arrives as a Retrofit HttpException also counts as deleted.
                        // Every other exception shows the network error.
                        if (throwable is HttpException && throwable.code() == 404) {
                            notifyKownledgeDeleted()
                        }else{
                            mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                        }
                    }
                })
        // The stored handle is also passed to addSubscription, like every other request in this
        // class.
        addSubscription(detailSubscription!!)
    }

    /**
     * userInfoRepository comes from the base presenter. On success the view only refreshes its
     * follow state, and the returned bean is not passed on.
     */
    override fun handleUserFollowState(userInfo: UserInfoBean) {
        addSubscription(
                userInfoRepository.handleFollow(userInfo)
                        .subscribe(object : Action1<UserInfoBean> {
                            override fun call(userInfoBean: UserInfoBean) {
                                mRootView.updateFollowState()
                            }
                        }))
    }

    override fun onStart(share: Share?) {

    }

    /**
     * Callback from the share started in share(); cancel and error each map to a fixed string
     * message.
     */
    override fun onCancel(share: Share) {
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_cancel))
    }

    override fun onError(share: Share, throwable: Throwable) {
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_fail))
    }

    /**
     * The share task runs first, and then the success message is shown.
     */
    override fun onSuccess(share: Share, resourceId: Long?) {
        TSShareContent.doShareTaskWhenShareSuccess(AppApplication.getContext())
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_sccuess))
    }

    override fun onCustomCallBack(share: Share?) {

    }

    /**
     * Only status = 1 is sent. On success the local bean gets the same status and is pushed to the
     * view, so the server's returned bean is not used.
     */
    override fun publishKown(mKownledgeBean: KownledgeBean) {
        val updateStatus = SendKownledgeBean()
        updateStatus.status = 1
        addSubscription(kownledgeRepository.editKownledge(mKownledgeBean.id.toString(), updateStatus)
                .subscribe(object : BaseSubscribeForV2<KownledgeBean>() {
                    override fun onSuccess(data: KownledgeBean) {
                        mKownledgeBean.status = 1
                        mRootView.updateCurrentKownledgeData(mKownledgeBean)
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.publish_success))
                    }

                    override fun onFailure(message: String, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable) {
                        super.onException(throwable)
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                    }

                }))
    }

    override fun share(mKownledgeBean: KownledgeBean, drawable2BitmapWithWhiteBg: Bitmap?) {
        if (sharePolicy == null) {
            sharePolicy = UmengSharePolicyImpl(mContext)
        }
        // The title, intro, H5 URL and mini-program path all come from the bean and its id.
        val shareContent: ShareContent = TSShareContent()
        shareContent.type = 10

        shareContent.bitmap = drawable2BitmapWithWhiteBg
        shareContent.title = mKownledgeBean.title
        shareContent.content = mKownledgeBean.intro
        shareContent.url = UmengConfig.TSH5ShareUtils.getShareH5Path("h5/#/knowledge?", mKownledgeBean.id)
        shareContent.path = UmengConfig.TSMiniprogramShareUtils.getMiniprogramPath(UmengConfig.TSMiniprogramShareUtils.WEIXIN_MINI_PAGES_KOWN, mKownledgeBean.id)

        sharePolicy?.setShareContent(shareContent)
        // mRootView must be a Fragment, otherwise this cast throws ClassCastException. The share
        // starts from that fragment's activity, and this presenter receives the callbacks.
        sharePolicy?.shareWechat((mRootView as Fragment).activity, this)
    }

    override fun topAllOrCancel(topToAll: Boolean, kownledgeBean: KownledgeBean) {
        val updateBean = SendKownledgeBean()
        // The sent value is the inverse of the argument: topToAll = true sends topped = false, and
        // false sends true.
        updateBean.topped = !topToAll
        addSubscription(kownledgeRepository.editKownledge(kownledgeBean.id.toString(), updateBean)
                .subscribe(object : BaseSubscribeForV2<KownledgeBean>() {
                    override fun onSuccess(data: KownledgeBean) {
                        // Only topped_at is copied from the server reply into the caller's bean,
                        // which is then pushed to the view.
                        kownledgeBean.topped_at = data.topped_at
                        mRootView.updateCurrentKownledgeData(kownledgeBean)
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.kownledge_operate_success))
                    }

                    override fun onFailure(message: String, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable) {
                        super.onException(throwable)
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                    }

                }))
    }

    override fun topClassifyOrCancel(topToClassify: Boolean, kownledgeBean: KownledgeBean) {
        val updateBean = SendKownledgeBean()
        // The same inversion applies to the category pin: topToClassify = true sends
        // category_topped = false.
        updateBean.category_topped = !topToClassify
        addSubscription(kownledgeRepository.editKownledge(kownledgeBean.id.toString(), updateBean)
                .subscribe(object : BaseSubscribeForV2<KownledgeBean>() {
                    override fun onSuccess(data: KownledgeBean) {
                        // Only category_topped_at is taken from the reply, and the rest of the
                        // caller's bean is kept as it was.
                        kownledgeBean.category_topped_at = data.category_topped_at
                        mRootView.updateCurrentKownledgeData(kownledgeBean)
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.kownledge_operate_success))
                    }

                    override fun onFailure(message: String, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable) {
                        super.onException(throwable)
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                    }

                }))
    }
}
