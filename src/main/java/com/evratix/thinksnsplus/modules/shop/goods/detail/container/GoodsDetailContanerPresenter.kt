/*
 * Drives a goods detail screen: it loads goods from ShopRepository on an IO thread, hands the
 * results to the view on the main thread, and routes every case where the goods are gone to one
 * view call. Two kinds of response count as gone: a non-empty deleted_at, or a 404 arriving as a
 * failure code or as an HttpException. Owner actions (delete, top in the whole list or in a
 * category) build a SendGoodsDataBean from the current goods and send it through updateGoods. The
 * two reload methods share goodsSubscription as a guard, so a new fetch is skipped while one is
 * still pending. Sharing loads the first photo with Glide off the main thread, then builds the
 * share content and opens WeChat through a share policy that is created on first use and then
 * kept.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container

import android.graphics.Bitmap
import android.text.TextUtils

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.evratix.baseproject.config.UmengConfig
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl
import com.evratix.baseproject.share.OnShareCallbackListener
import com.evratix.baseproject.share.Share
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.share.TSShareContent
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import com.evratix.thinksnsplus.data.beans.vip.VipConfigBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import retrofit2.HttpException

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * One instance per fragment scope. It also implements OnShareCallbackListener, so shareGoods can
 * pass the presenter itself to the share policy and receive the result callbacks below.
 */
@FragmentScoped
class GoodsDetailContanerPresenter @Inject constructor(rootView : GoodsDetailContanerContract.View) : AppBasePresenter<GoodsDetailContanerContract.View>(rootView), GoodsDetailContanerContract.Presenter, OnShareCallbackListener {
    /**
     * Field-injected after construction; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var shopRepository: ShopRepository

    /**
     * The pending fetch started by updateCurrentGoods. Non-null and not unsubscribed means a
     * request is in flight, and both fetch methods return early in that state. RxJava 1
     * unsubscribes a subscriber once it reaches a terminal event, so the guard clears by itself
     * after success or error.
     */
    private var goodsSubscription: Subscription? = null
    /**
     * Holds the fetch started by checkBuyCondition. It is only assigned and registered, never
     * checked as a guard.
     */
    private var buyConditionSubscription: Subscription? = null
    /**
     * Created lazily in shareGoods and reused for later shares.
     */
    private var sharePolicy : UmengSharePolicyImpl? = null
    /**
     * The id is narrowed with toInt, so it reaches the repository intact only while it fits in an
     * Int. The result is shown only as a snackbar; the goods data is not refreshed here.
     */
    override fun addToShoppingCart(id: Long, num: Int, option: String?) {
        addSubscription(
                shopRepository.addToShoppingCartNum(id.toInt(), num,option)
                        .subscribe(object : BaseSubscribeForV2<Any>() {
                            override fun onSuccess(data: Any?) {
                               mRootView.showSnackSuccessMessage(mContext.getString(R.string.add_to_shopping_cart_suucess))
                            }

                            override fun onFailure(message: String?, code: Int) {
                                mRootView.showSnackErrorMessage(message)
                            }

                            override fun onException(throwable: Throwable?) {
                                handleError(throwable)
                            }
                        })
        )
    }

    /**
     * Re-fetches the goods before a purchase or share. Goods that still exist are pushed to the
     * view with canEdit and isMallAdmin both false, and canBuy and canShare are passed through
     * unchanged. The guard below tests goodsSubscription, so a pending updateCurrentGoods fetch
     * also blocks this call.
     */
    override fun checkBuyCondition(mGoodsBean: GoodsBean, canBuy: Boolean,canShare: Boolean) {
        if (goodsSubscription != null && !goodsSubscription!!.isUnsubscribed) {
            return
        }
        buyConditionSubscription = shopRepository.getGoodsById(mGoodsBean.id.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscribeForV2<GoodsBean>() {
                    override fun onSuccess(data: GoodsBean) {
                       // TextUtils.isEmpty treats both null and "" as not deleted; any other text
                       // marks the goods as deleted.
                       if (!TextUtils.isEmpty(data.deleted_at)) {
                            handleGoodsDeleted();
                        }else{
                            mRootView.updateCurrentGoods(data,false,false)
                            mRootView.checkBuyConditionSuccess(data,canBuy,canShare,false)
                        }
                    }

                    override fun onFailure(message: String, code: Int) {
                        // The base handler runs first, then a 404 code is treated as deletion; any
                        // other code shows the server message.
                        super.onFailure(message, code)
                        if(code == 404) {
                            handleGoodsDeleted();
                        }else {
                            mRootView.showSnackErrorMessage(message)
                        }
                    }

                    override fun onException(throwable: Throwable) {
                        // Errors that are not reported through onFailure end up here. An HTTP 404
                        // is still treated as deletion, and everything else shows the generic
                        // network error.
                        if(throwable is HttpException && throwable.code() == 404) {
                            handleGoodsDeleted()
                        }else{
                            mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                        }

                    }
                })
        // The non-null assertion holds because the field was assigned just above.
        addSubscription(buyConditionSubscription!!)
    }

    /**
     * Reuses the full reload with isCommentAction set to true, so the comment permission is
     * checked against fresh server data rather than the cached bean.
     */
    override fun checkCanComment(goodsBean: GoodsBean) {
        updateCurrentGoods(goodsBean,false,true,false)
    }

    /**
     * Sends a delete flag with the goods id and type, and with freight, price and score each
     * converted by toInt. On success it only shows a snackbar; it does not call goodsHasBeDeleted.
     */
    override fun deleteGoods(goodsBean: GoodsBean, mallAdmin:Boolean) {
        val sendGoodsDataBean = SendGoodsDataBean()
        sendGoodsDataBean.deleted = true;
        sendGoodsDataBean.goodsId = goodsBean.id
        sendGoodsDataBean.freight = goodsBean.freight.toInt()
        sendGoodsDataBean.price = goodsBean.price.toInt()
        sendGoodsDataBean.score = goodsBean.score.toInt()
        sendGoodsDataBean.type = goodsBean.type
        addSubscription(
              shopRepository.updateGoods(sendGoodsDataBean)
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
                      })
        )
    }

    /**
     * Chooses the request from isLiked: liked goods are uncollected, others are collected. On
     * success the view gets the new state. On any failure the view gets the state from before the
     * call, so it falls back to what the server still holds.
     */
    override fun doCollect(goodsBean: GoodsBean) {
        // The local name matches the presenter method. The call at the end still reaches the
        // method, because Subscription has no invoke operator.
        var addSubscription =
                if (goodsBean.isLiked)
                shopRepository.uncollectGoods(goodsBean.id.toString())
                        .subscribe(object : BaseSubscribeForV2<Any>() {
                            override fun onSuccess(data: Any?) {
                                mRootView.updateCollection(false)
                            }

                            override fun onFailure(message: String, code: Int) {
                                super.onFailure(message, code)
                                mRootView.updateCollection(true)
                                mRootView.showSnackErrorMessage(message)
                            }

                            override fun onException(throwable: Throwable) {
                                super.onException(throwable)
                                mRootView.updateCollection(true)
                                mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                            }
                        })
                else shopRepository.collectGoods(goodsBean.id.toString())
                .subscribe(object : BaseSubscribeForV2<Any>() {
                    override fun onSuccess(data: Any?) {
                        mRootView.updateCollection(true)
                    }

                    override fun onFailure(message: String, code: Int) {
                        super.onFailure(message, code)
                        mRootView.updateCollection(false)
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable) {
                        super.onException(throwable)
                        mRootView.updateCollection(false)
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                    }
                })
        addSubscription(addSubscription)
    }

    /**
     * The one-second delay postpones each result before it reaches the main thread. Only onSuccess
     * is overridden, so errors get just the base subscriber's handling.
     */
    override fun getGoodsOrderSubtitles(id: Long) {
        addSubscription(shopRepository.getGoodsOrderSubtitles(id)
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscribeForV2<List<UserInfoBean>>() {
                    override fun onSuccess(data: List<UserInfoBean>) {
                        mRootView.showGoodsBuedOrderSubtitles(data)
                    }
                }))
    }

    override fun getVipCongifgBean() {
        // Unlike the goods fetches, no schedulers are set here, so threading depends on what
        // getVipConfig returns. Errors get only the base handling.
        addSubscription(mSystemRepository.getVipConfig().subscribe(object : BaseSubscribeForV2<VipConfigBean>(){
            override fun onSuccess(data: VipConfigBean) {
                mRootView.getVipConfigSuccess(data)
            }
        }))
    }

    override fun handleUserFollowState(userInfo: UserInfoBean) {
        // Only the next value is handled. The emitted bean is ignored, and the view just re-reads
        // the follow state.
        addSubscription(userInfoRepository.handleFollow(userInfo).subscribe(object : Action1<UserInfoBean> {
            override fun call(t: UserInfoBean?) {
                mRootView.updateFollowState()
            }
        })
        )
    }

    /**
     * resourceId is not used; every successful share shows the same message.
     */
    override fun onSuccess(share: Share, resourceId: Long?) {
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_sccuess))
    }

    /**
     * A cancelled share is shown with the success-style snackbar, not the error one.
     */
    override fun onCancel(share: Share) {
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_cancel))
    }

    /**
     * A share error is shown with the error snackbar.
     */
    override fun onError(share: Share, throwable: Throwable) {
        mRootView.showSnackErrorMessage(mContext.getString(R.string.share_fail))
    }

    /**
     * Deliberate no-op; custom share callbacks need no handling here.
     */
    override fun onCustomCallBack(share: Share?) {
    }

    /**
     * No-op; nothing is shown when a share starts.
     */
    override fun onStart(share: Share?) {
    }

    /**
     * With photos, the share starts only after the bitmap load finishes. Without photos it starts
     * at once on the calling thread.
     */
    override fun share( mGoodsBean: GoodsBean) {
        if (mGoodsBean.photos != null && mGoodsBean.photos.isNotEmpty()) {
            // Load the first photo as a bitmap off the main thread, then share it
            addSubscription(Observable.just(mGoodsBean)
                    .observeOn(Schedulers.io())
                    .map {
                        try {
                            // Int.MIN_VALUE for both sides is Glide's Target.SIZE_ORIGINAL, so the
                            // image is fetched at full size. get() blocks, so it must stay on the
                            // IO scheduler chosen above.
                            Glide.with(mContext)
                                    .asBitmap()
                                    .load(mGoodsBean.photos[0].image?.url.toString())
                                    .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                                    .get()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Any load failure becomes a null bitmap, so the share still goes
                            // ahead, only without an image.
                            null
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ bitmap: Bitmap? ->
                        shareGoods(bitmap,mGoodsBean)
                    }))
        } else {
            // The same path as a failed image load: the content is shared with no bitmap.
            shareGoods(null,mGoodsBean)
        }

    }

    /**
     * The flag sent is the inverse of topToAll: topToAll true sends topped false, and false sends
     * true. The success message comes from the returned bean: an empty or null topped_at picks the
     * cancel text, otherwise the top text.
     */
    override fun topAllOrCancel( topToAll: Boolean, mGoodsBean: GoodsBean) {
        val sendGoodsDataBean = SendGoodsDataBean()
        sendGoodsDataBean.topped = !topToAll;
        sendGoodsDataBean.goodsId = mGoodsBean.id
        sendGoodsDataBean.freight = mGoodsBean.freight.toInt()
        sendGoodsDataBean.price = mGoodsBean.price.toInt()
        sendGoodsDataBean.score = mGoodsBean.score.toInt()
        sendGoodsDataBean.type = mGoodsBean.type
        addSubscription(
                shopRepository.updateGoods(sendGoodsDataBean)
                        .subscribe(object : BaseSubscribeForV2<GoodsBean>() {
                            override fun onSuccess(data: GoodsBean) {
                                // The view is updated from the server's returned bean, not from
                                // the flag that was sent.
                                mRootView.updateCurrentGoodsData(data)
                                mRootView.showSnackSuccessMessage(mContext.getString(if (data.topped_at.isNullOrEmpty()) R.string.goods_top_cancel_success else R.string.goods_top_success))
                            }

                            override fun onFailure(message: String, code: Int) {
                                super.onFailure(message, code)
                                mRootView.showSnackErrorMessage(message)
                            }

                            override fun onException(throwable: Throwable) {
                                super.onException(throwable)
                                mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                            }
                        })
        )
    }

    /**
     * The same flow as topAllOrCancel, but it sends category_topped and reads category_topped_at
     * for the message.
     */
    override fun topClassifyOrCancel( topToAll: Boolean, mGoodsBean: GoodsBean) {
        val sendGoodsDataBean = SendGoodsDataBean()
        sendGoodsDataBean.category_topped = !topToAll;
        sendGoodsDataBean.goodsId = mGoodsBean.id
        sendGoodsDataBean.freight = mGoodsBean.freight.toInt()
        sendGoodsDataBean.price = mGoodsBean.price.toInt()
        sendGoodsDataBean.score = mGoodsBean.score.toInt()
        sendGoodsDataBean.type = mGoodsBean.type
        addSubscription(
                shopRepository.updateGoods(sendGoodsDataBean)
                        .subscribe(object : BaseSubscribeForV2<GoodsBean>() {
                            override fun onSuccess(data: GoodsBean) {
                                mRootView.updateCurrentGoodsData(data)
                                mRootView.showSnackSuccessMessage(mContext.getString(if (data.category_topped_at.isNullOrEmpty()) R.string.goods_top_cancel_success else R.string.goods_top_success))
                            }

                            override fun onFailure(message: String, code: Int) {
                                super.onFailure(message, code)
                                mRootView.showSnackErrorMessage(message)
                            }

                            override fun onException(throwable: Throwable) {
                                super.onException(throwable)
                                mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                            }
                        })
        )
    }

    /**
     * The general reload, shared with checkCanComment. It skips the request while an earlier one
     * is pending, passes canEdit and isMallAdmin through to the view, and only for comment actions
     * acts on isCan_comment afterwards.
     */
    override fun updateCurrentGoods(data: GoodsBean, canEdit: Boolean, isCommentAction: Boolean, isMallAdmin: Boolean) {
        if (goodsSubscription != null && !goodsSubscription!!.isUnsubscribed) {
            return
        }
        // Kept in the field so the guard above can see the request while it runs.
        goodsSubscription = shopRepository.getGoodsById(data.id.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscribeForV2<GoodsBean>() {
                override fun onSuccess(bean: GoodsBean) {
                   if (!TextUtils.isEmpty(bean.deleted_at)) {
                        handleGoodsDeleted()
                    }else{
                        mRootView.updateCurrentGoods(bean,canEdit,isMallAdmin)
                        // Checked only after the view is updated, so the comment screen or the
                        // popup appears over the refreshed goods. A false isCan_comment shows a
                        // popup instead of opening the editor.
                        if(isCommentAction) {
                            if (bean.isCan_comment) {
                                mRootView.goSendComment()
                            }else {
                                mRootView.showAuditTipPopupWindow(mContext.getString(R.string.one_order_can_comment_once))
                            }
                        }
                    }
                }

                override fun onFailure(message: String, code: Int) {
                    super.onFailure(message, code)
                    if(code == 404) {
                        handleGoodsDeleted()
                    }else{
                        mRootView.showSnackErrorMessage(message)
                    }
                }

                override fun onException(throwable: Throwable) {
                    if(throwable is HttpException && throwable.code() == 404) {
                        handleGoodsDeleted()
                    }else{
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                    }
                }
            })
        addSubscription(goodsSubscription!!)
    }
    /**
     * The single exit for every deleted-goods case: deleted_at set, a 404 code, or an
     * HttpException with 404.
     */
    private fun handleGoodsDeleted() {
        mRootView.goodsHasBeDeleted()
    }

    /**
     * Fills TSShareContent with the title, top_text, an H5 link and a mini-program path, both
     * built from the goods id, then shares to WeChat. The cast requires the view to be a Fragment
     * and throws ClassCastException otherwise. A null activity is passed along as is.
     */
    private fun shareGoods(bitmap: Bitmap?, bean: GoodsBean) {
        if(sharePolicy == null) {
            sharePolicy = UmengSharePolicyImpl(mContext)
        }
        val shareContent = TSShareContent()
        shareContent.type = 9
        shareContent.bitmap = bitmap
        shareContent.title = bean.title
        shareContent.content = bean.top_text
        shareContent.url = UmengConfig.TSH5ShareUtils.getShareH5Path("h5/#/commodity?", bean.id)
        shareContent.path =
                UmengConfig.TSMiniprogramShareUtils.getMiniprogramPath(UmengConfig.TSMiniprogramShareUtils.WEIXIN_MINI_PAGES_GOODS, bean.id);
        sharePolicy?.setShareContent(shareContent)
        sharePolicy?.shareWechat((mRootView as Fragment).activity, this)
    }
}
