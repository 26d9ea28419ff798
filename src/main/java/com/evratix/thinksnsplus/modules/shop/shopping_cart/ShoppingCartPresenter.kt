/*
 * Drives a shopping cart screen by loading the user's cart, a default shipping address and a paged
 * list of recommended goods, and by handling quantity changes, bulk deletion and sharing goods to
 * WeChat. requestNetData starts the address load when the view has none, a cart refresh and the
 * recommendation request, and a finished address load starts another cart refresh. Each cart
 * refresh carries the view's current check marks over to the newly fetched items by id. Quantity
 * and delete calls change the view's cart list in place only after the server accepts them, and
 * share results come back through the listener callbacks.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart

import android.graphics.Bitmap

import androidx.fragment.app.Fragment

import com.evratix.baseproject.config.UmengConfig
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl
import com.evratix.baseproject.share.OnShareCallbackListener
import com.evratix.baseproject.share.Share
import com.evratix.baseproject.share.ShareContent
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean
import com.evratix.thinksnsplus.data.beans.share.TSShareContent
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartDeleteMultipleRequestBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartOrderBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartUpdateRequestBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskManager

import java.util.Locale

import javax.inject.Inject

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@FragmentScoped
class ShoppingCartPresenter @Inject constructor(rootView: ShoppingCartContract.View) : AppBasePresenter<ShoppingCartContract.View>(rootView), ShoppingCartContract.Presenter, OnShareCallbackListener {

    /**
     * Set by injection after construction, so it must not be read from the constructor or an
     * initializer.
     */
    @Inject
    lateinit var shopRepository: ShopRepository
    /**
     * Built on the first shareGoods call from the hosting Fragment's activity and reused after
     * that; onSuccess also reads its share content.
     */
    private var sharePolicy: UmengSharePolicyImpl? = null

    /**
     * On load-more the offset is the number of goods the view already shows, and on refresh it is
     * null, with a page size of 16; for example, with 32 goods shown the next request asks for
     * items 32 onward.
     */
    private fun requestRecommendGoods(isLoadMore: Boolean) {
        var max: Int? = null
        if (isLoadMore) {
            max = mRootView.listDatas.size
        }
        addSubscription(shopRepository.getGoodsList(null, null, null, null, null, max, 16, "topped_at desc, updated_at desc", null, null, null, null, null, null, null, "member")
                .subscribe(object : BaseSubscribeForV2<List<GoodsBean>>() {
                    override fun onSuccess(data: List<GoodsBean>) {
                        mRootView.onNetResponseSuccess(data, isLoadMore)
                    }

                    // A server-side failure has no throwable, so the view gets null and only the
                    // load-more flag tells it which list state to reset.
                    override fun onFailure(s: String?, i: Int) {
                        super.onFailure(s, i)
                        mRootView.onResponseError(null, isLoadMore)
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        mRootView.onResponseError(throwable, isLoadMore)
                    }

                }))
    }

    /**
     * There is no local cache, so this reports an empty result at once and the list goes straight
     * on to the network load.
     */
    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    /**
     * The address load is skipped once the view has an address, but the cart and recommended goods
     * are refreshed on every pull.
     */
    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        if (mRootView.defaultAddress == null) {
            loadDefaultAddress(isLoadMore)
        }
        refreshCartChoices()
        requestRecommendGoods(isLoadMore)
    }

    /**
     * Returns false and stores nothing, since goods are never cached.
     */
    override fun insertOrUpdateData(data: List<GoodsBean>, isLoadMore: Boolean) = false


    override fun requestShoppingCartData() {
        refreshCartChoices()
    }

    /**
     * Collects the ids of items checked in the view's current list and marks fetched items with
     * the same id as chosen. Items gone from the server drop out, and new ones start unchecked;
     * for example, with view ids 3 (checked) and 5 and fetched ids 3, 5, 7, only 3 ends up chosen.
     */
    private fun refreshCartChoices() {
        addSubscription(shopRepository.getShoppingCartList()
                .observeOn(Schedulers.computation())
                .map {
                    val ids = mutableListOf<Int>()
                    mRootView.getShoppingCartListData().forEach {
                        if (it.choosed) {
                            ids.add(it.id)
                        }
                    }
                    it.forEach { bean ->
                        if (ids.contains(bean.id)) {
                            bean.choosed = true
                        }
                    }
                    it.toMutableList()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscribeForV2<MutableList<ShoppingCartOrderBean>>() {
                    override fun onSuccess(data: MutableList<ShoppingCartOrderBean>) {
                        mRootView.updateShoppingCardData(data)
                    }

                    // Errors only go to the base handling, and the view keeps its old cart list.
                    override fun onFailure(s: String?, i: Int) {
                        super.onFailure(s, i)
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                    }
                }))
    }


    /**
     * The position indexes the view's cart list both for the request id and again in onSuccess.
     * The local quantity changes only after the server accepts it, and a count of zero or less
     * removes that row.
     */
    override fun updateGoodsNum(num: Int, position: Int) {
        addSubscription(shopRepository.updateShoppingCartNum(mRootView.getShoppingCartListData()[position].id, ShoppingCartUpdateRequestBean(num))
                .subscribe(object : BaseSubscribeForV2<Any>() {
                    override fun onSuccess(data: Any?) {
                        mRootView.getShoppingCartListData()[position].quantity = num
                        if (num <= 0) {
                            mRootView.getShoppingCartListData().removeAt(position)
                        }
                        mRootView.updateGoodsNumSuccess()
                    }

                    override fun onFailure(s: String?, i: Int) {
                        mRootView.showSnackErrorMessage(s)
                    }

                    override fun onException(throwable: Throwable?) {
                        handleError(throwable)
                    }

                }))
    }

    /**
     * Sends every checked cart id in one request. After success it removes those rows with an
     * explicit iterator, because removing inside forEach would throw
     * ConcurrentModificationException. If nothing is checked, the request still goes out with an
     * empty id list.
     */
    override fun deleteChoosed() {
        val requestBean = ShoppingCartDeleteMultipleRequestBean()
        mRootView.getShoppingCartListData().forEach {
            if (it.choosed) {
                requestBean.shopping_cart_ids.add(it.id)
            }
        }
        addSubscription(shopRepository.deleteShoppingCartMultiple(requestBean).subscribe(object : BaseSubscribeForV2<Any>() {
            override fun onSuccess(data: Any?) {
                val iterator = mRootView.getShoppingCartListData().iterator()
                while (iterator.hasNext()) {
                    val model = iterator.next()
                    if (requestBean.shopping_cart_ids.contains(model.id)) {
                        iterator.remove()
                    }
                }
                mRootView.deleteChoosedSuccess()
            }

            override fun onFailure(s: String?, i: Int) {
                mRootView.showSnackErrorMessage(s)
            }

            override fun onException(throwable: Throwable?) {
                handleError(throwable)
            }
        }))
    }


    /**
     * A missing bitmap ends the share with an error message, and the view must be a Fragment for
     * the share policy to be built.
     */
    override fun shareGoods(goodsBean: GoodsBean, bitmap: Bitmap?, position: Int) {
        if (bitmap == null) {
            mRootView.showSnackErrorMessage(mContext.getString(R.string.share_fail_not_image))
            return
        }
        if (sharePolicy == null) {
            if (mRootView !is Fragment) {
                mRootView.showSnackErrorMessage(mContext.getString(R.string.share_fail))
                return
            }
            sharePolicy = UmengSharePolicyImpl((mRootView as Fragment).activity)
        }
        // The content is fully set before any share call, because the policy shares whatever
        // content was last set on it.
        val mShareContent: ShareContent = TSShareContent()
        mShareContent.type = 9
        mShareContent.bitmap = bitmap
        mShareContent.resourceId = goodsBean.id
        mShareContent.title = goodsBean.title
        mShareContent.content = goodsBean.top_text
        mShareContent.url = UmengConfig.TSH5ShareUtils.getShareH5Path("h5/#/commodity?", goodsBean.id)
        mShareContent.path = UmengConfig.TSMiniprogramShareUtils.getMiniprogramPath(UmengConfig.TSMiniprogramShareUtils.WEIXIN_MINI_PAGES_GOODS, goodsBean.id)
        sharePolicy!!.setShareContent(mShareContent)
        // Position 0 shares to a WeChat friend and 1 to WeChat Moments; any other value sets the
        // content but shares nothing.
        when (position) {
            0 -> {
                /*分享到微信好友*/sharePolicy!!.shareWechat((mRootView as Fragment).activity, this)
            }
            1 -> {
                /*分享到微信朋友圈*/sharePolicy!!.shareMoment((mRootView as Fragment).activity, this)
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {}

    override fun onStart(share: Share) {}

    override fun onError(share: Share, throwable: Throwable) {
        mRootView.showSnackErrorMessage(mContext.getString(R.string.share_fail))
    }

    override fun onCancel(share: Share) {
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_cancel))
    }

    override fun onCustomCallBack(share: Share?) {}

    /**
     * WeChat friend and Moments shares get no success message. Logged-in users get a background
     * PUT queued, which goes to the goods hit-share path when the shared resource id is known and
     * to the user share task path otherwise.
     */
    override fun onSuccess(share: Share, resourceId: Long?) {
        /*微信好友和朋友圈不提示*/
        if (share != Share.WEIXIN && share != Share.WEIXIN_CIRCLE) {
            mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_sccuess))
        }
        if (!isTourist()) {
            if (sharePolicy != null && sharePolicy!!.shareContent != null) {
                val bean = BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig.PUT)
                val path = String.format("api/v2/user-tasks/%s", "share")
                bean.path = if (resourceId != null) String.format(Locale.getDefault(), "api/v2/mall/commodities/%s/hit-share", resourceId) else path
                BackgroundTaskManager.getInstance(mContext)
                        .addBackgroundRequestTask(bean)
            }
        }
        // Finds the first recommended item with the shared id, adds one to its share count and
        // refreshes only that row; for example, id 42 at index 3 gives refreshData(3). A failed
        // cast or other exception is printed and skipped, so the callback does not fail.
        if (resourceId != null) {
            try {
                var i = 0
                val length = mRootView.listDatas.size
                while (i < length) {
                    if ((mRootView.listDatas[i] as GoodsBean).id == resourceId) {
                        (mRootView.listDatas[i] as GoodsBean).user_done_stats.share_commodities = (mRootView.listDatas[i] as GoodsBean).user_done_stats.share_commodities + 1
                        mRootView.refreshData(i)
                        break
                    }
                    i++
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Picks the first address flagged as default, falls back to the first address, and gives null
     * when the list is empty or the request fails.
     */
    private fun loadDefaultAddress(isLoadMore: Boolean) {
        var defaultAddress: GoodsAddressBean? = null
        addSubscription(userInfoRepository.goodsAddress
                .subscribe(object : BaseSubscribeForV2<List<GoodsAddressBean>>() {
                    override fun onSuccess(data: List<GoodsAddressBean>) {
                        if (data.isNotEmpty()) {
                            for (bean in data) {
                                if (bean.isIs_default) {
                                    defaultAddress = bean
                                    break
                                }
                            }
                            if (defaultAddress == null) {
                                defaultAddress = data[0]
                            }
                        }
                        updateAddressUi(defaultAddress, isLoadMore)
                    }

                    override fun onFailure(s: String?, i: Int) {
                        updateAddressUi(defaultAddress, isLoadMore)
                    }

                    override fun onException(throwable: Throwable?) {
                        updateAddressUi(defaultAddress, isLoadMore)
                    }

                }))
    }

    /**
     * The load-more flag is not passed on, and the view always gets false. The cart is then
     * refreshed again, so a pull that loads the address fetches the cart twice.
     */
    private fun updateAddressUi(bean: GoodsAddressBean?, isLoadMore: Boolean) {
        mRootView.updateAddressUI(bean, false)
        refreshCartChoices()
    }


}
