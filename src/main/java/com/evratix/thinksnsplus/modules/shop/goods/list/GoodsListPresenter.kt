/*
 * Presenter for a goods list screen that fetches brands, categories, a cached top advert, the cart
 * count and pages of goods from ShopRepository, and passes each result to the view. It also acts
 * as its own share listener: shareGoods builds the share content and sends it through a lazily
 * created Umeng share policy, and onSuccess later uses that same policy to decide whether to queue
 * a background request and bump the item's share count. The subscription field holds only the
 * current goods-list request, which is cancelled before each new one. The search keyword is saved
 * to history only after a goods list loads successfully.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list

import android.graphics.Bitmap
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.evratix.baseproject.config.UmengConfig
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl
import com.evratix.baseproject.share.OnShareCallbackListener
import com.evratix.baseproject.share.Share
import com.evratix.baseproject.share.ShareContent
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.common.utils.UIUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean
import com.evratix.thinksnsplus.data.beans.SearchModel
import com.evratix.thinksnsplus.data.beans.share.TSShareContent
import com.evratix.thinksnsplus.data.beans.shop.BrandBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartCountBean
import com.evratix.thinksnsplus.data.source.local.GoodsCategoriesBeanGreenDaoImpl
import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskManager
import java.util.Locale
import javax.inject.Inject
import rx.Emitter
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Created once per fragment scope with its view. The repository and the two GreenDao helpers are
 * field-injected, so they can only be used after injection has run.
 */
@FragmentScoped
class GoodsListPresenter @Inject constructor(rootView: GoodsListContract.View) : AppBasePresenter<GoodsListContract.View>(rootView), GoodsListContract.Presenter, OnShareCallbackListener {
    @Inject
    lateinit var shopRepository: ShopRepository
    @Inject
    lateinit var searchHistoryBeanGreenDao: SearchHistoryBeanGreenDaoImpl
    @Inject
    lateinit var goodsCategoriesBeanGreenDao: GoodsCategoriesBeanGreenDaoImpl

    /**
     * Holds only the latest goods-list request. requestNetData replaces it and releaseRequst
     * cancels it, so a refresh or a new page drops any list call still in flight.
     */
    private var subscription: Subscription? = null
    /**
     * Built on the first shareGoods call from the host fragment's activity and reused after that.
     * onSuccess checks it and its content before queuing a share task.
     */
    private var sharePolicy: UmengSharePolicyImpl? = null
    /**
     * 保存历史数据
     */
    private fun saveSearchHistory() {
        // Runs only after a successful list load, so failed searches are not recorded. An empty
        // keyword means plain browsing and is not stored.
        if (!TextUtils.isEmpty(mRootView.getKeyWords())) {
            searchHistoryBeanGreenDao.saveHistory(mRootView.getKeyWords(), SearchModel.HISTORY_MODE_GOODS.value)
        }
    }

    override fun getGoodsBrands() {
        // Fetches one page of PAGE_SIZE (17) brands with no paging state and passes the whole
        // result to the view.
        addSubscription(shopRepository.getBrandList(pageSize = PAGE_SIZE)
                .subscribe(object : BaseSubscribeForV2<List<BrandBean>>() {
                    override fun onSuccess(data: List<BrandBean>) {
                        mRootView.updateGoodsBrands(data)
                    }
                }))
    }

    override fun getGoodsCategories() {
        // Cache-first. If cached categories exist, they are shown at once and refreshed quietly.
        // Otherwise the view waits for the network result.
        val categoryBeans = goodsCategoriesBeanGreenDao.getMultiDataFromCache()
        if (categoryBeans.isEmpty()) {
            // 获取商品分类
            addSubscription(shopRepository.getGoodsCategories()
                    .observeOn(Schedulers.io())
                    .map { goodsCategoriesBeans: List<GoodsCategoriesBean> ->
                        goodsCategoriesBeanGreenDao.clearTable()
                        // The table is cleared and rewritten on the io scheduler before switching
                        // to the main thread, so the view gets the categories only after they are
                        // stored.
                        goodsCategoriesBeanGreenDao.saveMultiData(goodsCategoriesBeans)
                        goodsCategoriesBeans
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseSubscribeForV2<List<GoodsCategoriesBean>>() {
                        override fun onSuccess(data: List<GoodsCategoriesBean>) {
                            mRootView.updateGoodsCategories(data)
                        }
                    }))
        } else {
            // 缓存不空，优先读取
            categoryBeans.sortWith(Comparator { o1, o2 -> o2.sort - o1.sort })
            // Cached rows are sorted by sort, descending, so values 3, 9, 1 show as 9, 3, 1. The
            // network-only path passes the server order on unchanged.
            mRootView.updateGoodsCategories(categoryBeans)
            // 后台重新请求并更新缓存
            addSubscription(shopRepository.getGoodsCategories()
                    .observeOn(Schedulers.io())
                    .subscribe(object : BaseSubscribeForV2<List<GoodsCategoriesBean>>() {
                        override fun onSuccess(data: List<GoodsCategoriesBean>) {
                            // This refresh only rewrites the cache. The view keeps the cached list
                            // until a later call reads the table again.
                            goodsCategoriesBeanGreenDao.clearTable()
                            goodsCategoriesBeanGreenDao.saveMultiData(data)
                        }
                    }))
        }
    }

    override fun getShopTopAdvert() {
        // Reads only the cached advert list and makes no network call. It emits the first advert,
        // or null when the cache or its list is missing or empty, and then completes.
        val observable = Observable.create<Any>({ emitter ->
            val dao = allAdvertBeanGreenDao
            val oldAd = dao.getAdvertListFromCache()
            if (oldAd != null && oldAd.mRealAdvertListBeen != null) {
                if (!oldAd.mRealAdvertListBeen.isEmpty()) {
                    emitter.onNext(oldAd.mRealAdvertListBeen[0])
                } else {
                    // Null is emitted rather than skipped, so showTopAdvert still runs once.
                    emitter.onNext(null)
                }
            } else {
                emitter.onNext(null)
            }
            emitter.onCompleted()
        },
                Emitter.BackpressureMode.LATEST)

       // The cache read runs on the computation scheduler. Errors are only printed, so the view
       // gets no callback when the read fails.
       val subscription = observable.subscribeOn(Schedulers.computation())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(object : Subscriber<Any>() {
                   override fun onCompleted() {}

                   override fun onError(e: Throwable) {
                       e.printStackTrace()
                   }

                   override fun onNext(o: Any?) {
                       mRootView.showTopAdvert(o as RealAdvertListBean?)
                   }
               })
        addSubscription(subscription)
    }

    override fun getShoppingCartCount() {
        // Calls that UIUtils.isFastClick flags return without sending a request.
        if (UIUtils.isFastClick()) {
            return
        }
        addSubscription(shopRepository.getShoppingCartCount()
                .subscribe(object : BaseSubscribeForV2<ShoppingCartCountBean>() {
                    override fun onSuccess(data: ShoppingCartCountBean) {
                        mRootView.updateShoppingCartCount(data)
                    }
                }))
    }

    override fun onCancel(share: Share) {
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_cancel))
    }

    override fun onError(share: Share, throwable: Throwable) {
        mRootView.showSnackErrorMessage(mContext.getString(R.string.share_fail))
    }

    override fun onSuccess(share: Share, resourceId: Long?) {

        // No success message is shown for WEIXIN or WEIXIN_CIRCLE. Every other platform shows one.
        if (share != Share.WEIXIN && share != Share.WEIXIN_CIRCLE) {
            mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_sccuess))
        }
        when {
            // 游客不进行任务请求
            isTourist -> {
            }
            sharePolicy == null -> {
            }
            sharePolicy!!.getShareContent() == null -> {
            }
            else -> {
                // Reached only for non-tourists when a policy with content exists. The path
                // defaults to the share user-task; with a resourceId such as 42, it becomes
                // api/v2/mall/commodities/42/hit-share. The PUT request is handed to
                // BackgroundTaskManager.
                val backgroundRequestTaskBean = BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig.PUT)
                var path = String.format("api/v2/user-tasks/%s", "share")
                path = if (resourceId != null) {
                    String.format(Locale.getDefault(), "api/v2/mall/commodities/%s/hit-share", resourceId)
                } else {
                    path
                }
                backgroundRequestTaskBean.path = path
                BackgroundTaskManager.getInstance(mContext).addBackgroundRequestTask(backgroundRequestTaskBean)
            }
        }
        // Local update: finds the first list item whose id equals resourceId, raises
        // share_commodities by one (4 becomes 5) and refreshes only that row. Any exception is
        // printed and swallowed.
        if (resourceId != null) {
            try {
                val size = mRootView.listDatas
                        .size
                for (i in 0 until size) {
                    if(mRootView.listDatas[i].id==resourceId){
                        mRootView.listDatas[i].user_done_stats.share_commodities=(mRootView.listDatas[i].user_done_stats.share_commodities.toInt())+1
                        mRootView.refreshData(i)
                        break
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onStart(share: Share) {
    }

    override fun onCustomCallBack(share: Share?) {
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }

    override fun releaseRequst() {
        // Cancels only the tracked goods-list request. Other requests stay registered through
        // addSubscription.
        if (subscription != null && !subscription!!.isUnsubscribed) subscription!!.unsubscribe()
    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // Goods have no local cache. A null result is reported at once, so list content comes only
        // from requestNetData.
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        releaseRequst()
        // Offset paging: a load-more sends the current item count as max (40 items loaded gives
        // max 40), while a refresh sends null.
        val max: Int? = if (isLoadMore) mRootView.listDatas.size else null

        val brandId = mRootView.getBrandId()
        // getCollect serves two roles. The value "only" selects the first query branch, and the
        // raw value is passed as amount in every branch.
        val only = "only" == mRootView.getCollect()
        val amount = mRootView.getCollect()
        val keyWords = mRootView.getKeyWords()
        val userId = mRootView.getUserId()
        val userId1 = mRootView.getUserId()
        // filter is "member" only when there is no user id and no keyword; otherwise it is null.
        // Only the category and default branches use it.
        val filter = if (userId1 == null && mRootView.getKeyWords()
                .isNullOrEmpty()) "member" else null
        // Branches are checked in order: collect "only", then type 5 with filter "score", then a
        // non-zero category id, then the default. Each asks for 20 items, ordered by updated_at
        // desc when a keyword is set; otherwise by topped order, using category_topped_at in the
        // category branch.
        val observable = if (only)
            shopRepository.getGoodsList(userId, null, null, keyWords, amount, max, 20, if (!TextUtils.isEmpty(keyWords)) "updated_at desc" else "topped_at desc, updated_at desc", null, null, null, null, null,null, brandId, null)
        else if (5 == mRootView.getType())
            shopRepository.getGoodsList(userId, null, null, keyWords, amount, max, 20, if (!TextUtils.isEmpty(keyWords)) "updated_at desc" else "topped_at desc, updated_at desc", null, null, null, null, null, null,brandId, "score")
        else if (mRootView.getCurrenCategoryId() != null && mRootView.getCurrenCategoryId() != 0L)
            shopRepository.getGoodsList(userId, mRootView.getCurrenCategoryId(), null, keyWords, amount, max, 20, if (TextUtils.isEmpty(keyWords)) if (mRootView.getCurrenCategoryId() == null) "topped_at desc, updated_at desc" else "category_topped_at desc, updated_at desc" else "updated_at desc",
                    null, null, null, null, null, null,brandId, filter)
        else {
            shopRepository.getGoodsList(userId, null, null, keyWords, amount, max, 20, if (if (TextUtils.isEmpty(keyWords)) false else true) "updated_at desc" else "topped_at desc, updated_at desc", null, null, null, null, null, null,brandId, filter)
        }
        // The request is stored in the field before being registered, so the next releaseRequst
        // can cancel it.
        subscription = observable.subscribe(object : BaseSubscribeForV2<List<GoodsBean>>() {
            override fun onSuccess(data: List<GoodsBean>) {
                mRootView.onNetResponseSuccess(data, isLoadMore)
                saveSearchHistory()
            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                // Both failure paths call super first and then report to the view with the same
                // isLoadMore flag. A server failure passes a null throwable.
                mRootView.onResponseError(null, isLoadMore)
            }

            override fun onException(throwable: Throwable?) {
                super.onException(throwable)
                mRootView.onResponseError(throwable, isLoadMore)
            }
        })
        addSubscription(subscription)
    }

    override fun insertOrUpdateData(data: List<GoodsBean>, isLoadMore: Boolean): Boolean {
        // Always returns false and stores nothing.
        return false
    }

    override fun shareGoods(goodsBean: GoodsBean, drawable2BitmapWithWhiteBg: Bitmap?, positon: Int) {
        // Sharing needs an image. Without a bitmap it stops with an error before the policy is
        // created or used.
        if (drawable2BitmapWithWhiteBg == null) {
            mRootView.showSnackErrorMessage(mContext.getString(R.string.share_fail_not_image))
            return
        }
        if (sharePolicy == null) {
            // The policy needs an activity, so only a view that is a Fragment can share. Any other
            // view gets an error.
            if (mRootView as? Fragment == null) {
                mRootView.showSnackErrorMessage(mContext.getString(R.string.share_fail))
                return
            }
            sharePolicy = UmengSharePolicyImpl((mRootView as Fragment).getActivity())
        }
        val shareContent: ShareContent = TSShareContent()
        shareContent.type = 9
        shareContent.bitmap=drawable2BitmapWithWhiteBg
        shareContent.setResourceId(goodsBean.id)
        shareContent.setTitle(goodsBean.title)
        shareContent.setContent(goodsBean.top_text)
        shareContent.setUrl(UmengConfig.TSH5ShareUtils.getShareH5Path("h5/#/commodity?",
                goodsBean.id))
        shareContent.path=UmengConfig.TSMiniprogramShareUtils.getMiniprogramPath(UmengConfig.TSMiniprogramShareUtils.WEIXIN_MINI_PAGES_GOODS ,goodsBean.id)
        // The content is set on the policy before the position picks a channel: 0 is WeChat and 1
        // is Moments. Any other position stores the content but shares nothing. Results come back
        // to this presenter's callbacks.
        sharePolicy!!.setShareContent(shareContent)
        when (positon) {
            0 -> {
                sharePolicy!!.shareWechat((mRootView as Fragment).getActivity(), this)
            }
            1 -> {
                sharePolicy!!.shareMoment((mRootView as Fragment).getActivity(), this)
            }
        }
    }

    companion object {
        /**
         * Used only for the brand request. Goods-list requests pass 20 directly.
         */
        const val PAGE_SIZE = 17
    }

}
