/*
 * A fragment that shows goods in a two-column grid, with its behaviour steered by a type code
 * taken from its arguments. newInstance packs the category, the type and a user id into a Bundle,
 * and onCreate reads them back. Most overrides then consult type to decide lazy loading,
 * refreshing, empty images and item spacing. initView injects the presenter either at once or on
 * an io thread; in the second case initData runs only after injection completes. Keywords flow
 * through doSearch, setUserVisibleHint and initData, and lastKeyWords stops the same term being
 * searched twice.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.evratix.baseproject.base.TSListFragment
import com.evratix.baseproject.widget.recycleview.CustomGridLayoutManager
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.recycleviewdecoration.LinearDecoration
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.modules.circle.create.CreateCircleActivity
import com.evratix.thinksnsplus.modules.home.mine.circle.MineCircleListActivity
import com.evratix.thinksnsplus.modules.home.HomeActivity
import com.evratix.thinksnsplus.modules.home.mine.invite.InvitePicActivity
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity
import com.evratix.thinksnsplus.widget.popwindow.OnlySharePopWindwow
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

import javax.inject.Inject

import rx.Emitter
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * Acts as its own item click and condition button listener; getAdapter registers it for both.
 */
open class GoodsListFragment :
        TSListFragment<GoodsListContract.Presenter, GoodsBean>(),
        GoodsListContract.View,
        MultiItemTypeAdapter.OnItemClickListener,
        GoodsListAdapter.OnDoConditionButtonClickLisenler {

    /**
     * Filled by the Dagger component built in initView, which may run on an io thread after the
     * view is already set up.
     */
    @Inject
    lateinit var presenter: GoodsListPresenter
    /**
     * One of the TYPE_ constants, read in onCreate; it stays TYPE_DEFAULT only when there are no
     * arguments, since a Bundle without the key gives 0.
     */
    private var type = TYPE_DEFAULT
    var goodsCategoriesBean: GoodsCategoriesBean? = null
    /**
     * The term last passed to doSearch; null or empty means no search, which also picks the
     * empty-view image.
     */
    var currentKeyWords: String? = null
    /**
     * The term a refresh was last started with, compared in setUserVisibleHint to skip repeating
     * the same search.
     */
    private var lastKeyWords: String? = null

    override fun getKeyWords(): String? {
        return currentKeyWords
    }

    override fun getCurrenCategoryId(): Long? {
        // Null both when there is no category and when the category carries no id.
        return goodsCategoriesBean?.id
    }

    override fun getType(): Int {
        return type
    }

    private var sharePopWindow: OnlySharePopWindwow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // Missing keys leave the category null, as newInstance does when called without one.
            goodsCategoriesBean = getParcelable(BUNDLE_PAGE_CATEGORIES)
            type = getInt(BUNDLE_PAGE_TYPE)
        }
    }

    override fun autoLoadInitData(): Boolean {
        // True only for non-user pages whose category exists but has a null id; only then is the
        // presenter injected synchronously in initView.
        return TYPE_USER != type && goodsCategoriesBean != null && goodsCategoriesBean!!.id == null
    }

    override fun getUserId(): Long? {
        // For a user page whose Bundle lacks the user key, Bundle.getLong yields 0 rather than
        // null.
        return if (TYPE_USER == type && arguments != null) arguments!!.getLong(BUNDLE_PAGE_KEY_USER) else null
    }

    override fun emptyViewEnableClick(): Boolean {
        return TYPE_USER != type
    }

    open fun isShowBrandTag(): Boolean {
        return true
    }

    override fun getCollect(): String? {
        // Only the collected page sends "only"; every other type keeps the base class value.
        if (type == TYPE_COLLECT) {
            return "only"
        }
        return super.getCollect()
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        // Shop-home-like pages get no side padding because shopGoodsDecoration supplies their
        // outer 15 dp gaps; the others get a spacing_mid left padding.
        mRvList.setPadding(if (standsAsShopHome()) 0 else resources.getDimensionPixelOffset(R.dimen.spacing_mid), 0, 0, 0)
        if (autoLoadInitData()) {
            DaggerGoodsListPresenterComponent //
                    .builder() //
                    .appComponent(AppApplication.AppComponentHolder.getAppComponent()) //
                    .goodsListPresenterModule(GoodsListPresenterModule(this)) //
                    .build() //
                    .inject(this)
        } else {
            // inject off the main thread, then load data once injection is done
            Observable.create(Action1<Emitter<Any>> { tEmitter ->
                DaggerGoodsListPresenterComponent //
                        .builder() //
                        .appComponent(AppApplication.AppComponentHolder.getAppComponent()) //
                        .goodsListPresenterModule(GoodsListPresenterModule(this)) //
                        .build() //
                        .inject(this)
                // Completing only after inject returns guarantees that initData, observed on the
                // main thread, sees the presenter.
                tEmitter.onCompleted()
            }, Emitter.BackpressureMode.LATEST)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Subscriber<Any>() {
                        override fun onCompleted() {
                            this@GoodsListFragment.initData()
                        }

                        // If injection fails, the error is only printed and initData never runs,
                        // so the list stays unloaded.
                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                        }

                        override fun onNext(`object`: Any) {

                        }
                    })
        }
    }

    override fun initData() {
        // Search pages skip the base load and fetch nothing until a keyword exists and the page is
        // visible.
        if (TYPE_NO_REFRESH != type) {
            super.initData()
        } else if (!currentKeyWords.isNullOrEmpty() && userVisibleHint) {
            // A keyword given while the page was not ready yet is searched now.
            autoRefresh(0)
            // Recording the term keeps setUserVisibleHint from refreshing again for the same
            // keyword.
            lastKeyWords = currentKeyWords
        }
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return false
    }

    /**
     * Search pages neither refresh on entry nor fetch when the cache is empty; they wait for a
     * keyword.
     */
    override fun isNeedRefreshDataWhenComeIn(): Boolean {
        return TYPE_NO_REFRESH != type
    }

    override fun isNeedRequestNetDataWhenCacheDataNull(): Boolean {
        return TYPE_NO_REFRESH != type
    }

    /**
     * A user's goods load at once instead of lazily, and that page cannot be pulled to refresh.
     */
    override fun isLayzLoad(): Boolean {
        return TYPE_USER != type
    }

    override fun isRefreshEnable(): Boolean {
        return TYPE_USER != type
    }

    /**
     * Back presses take the same path as the toolbar's left button.
     */
    override fun onBackPressed() {
        setLeftClick()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && !TextUtils.isEmpty(currentKeyWords)) {
            // Example: doSearch("tea") while hidden sets currentKeyWords to "tea" but leaves
            // lastKeyWords unchanged, so becoming visible refreshes.
            if (currentKeyWords!! != lastKeyWords) {
                autoRefresh(0)
            }
        }
    }

    override fun sethasFixedSize(): Boolean {
        return true
    }

    /**
     * The conditions are checked in a fixed order and only the first non-null one acts; if none is
     * set, the click does nothing.
     */
    override fun onDoConditionClicked(imageView: ImageView, goodsBean: GoodsBean) {
        if (goodsBean.buy_conditions.checkin != null) {
            var intent = Intent(context, HomeActivity::class.java)
            // The condition picks the HomeActivity tab through the "choose_home_tab" extra: 2 for
            // checkin, and 0 for both comments and topic_feeds.
            intent.putExtra("choose_home_tab", 2)
            startActivity(intent)
        } else if (goodsBean.buy_conditions.comments != null) {
            var intent = Intent(context, HomeActivity::class.java)
            intent.putExtra("choose_home_tab", 0)
            startActivity(intent)
        } else if (goodsBean.buy_conditions.invite_users != null) {
            startActivity(Intent(context, InvitePicActivity::class.java))
        } else if (goodsBean.buy_conditions.share_commodities != null) {
            showSharePopWindow(imageView, goodsBean)
        } else if (goodsBean.buy_conditions.share_topics != null) {
            MineCircleListActivity.startMineCircleListActivity(mActivity, false, AppApplication.getMyUserId())
        } else if (goodsBean.buy_conditions.topic_feeds != null) {
            var intent = Intent(context, HomeActivity::class.java)
            intent.putExtra("choose_home_tab", 0)
            startActivity(intent)
        } else if (goodsBean.buy_conditions.topics != null) {
            CreateCircleActivity.startCreateCircleActivity(context)
        }

    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        GoodsDetailActivity.start(mActivity, mListDatas[position])
    }

    override fun getAdapter(): CommonAdapter<GoodsBean> {
        // The brand tag flag comes from the open isShowBrandTag, so a subclass can hide it;
        // context!! throws if the fragment is detached.
        return GoodsListAdapter(context!!, mListDatas)
                .apply {
                    setOnItemClickListener(this@GoodsListFragment)
                    setOnDoConditionButtonClickLisenler(this@GoodsListFragment)
                    showBrandTag = this@GoodsListFragment.isShowBrandTag()
                }
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        if (standsAsShopHome()) {
            return shopGoodsDecoration()
        }
        // Non-shop-home pages pass 15 dp as the first and fourth arguments of LinearDecoration and
        // 0 as the others.
        return LinearDecoration(
                ConvertUtils.dp2px(context!!, 15f),
                0,
                0,
                ConvertUtils.dp2px(context!!, 15f))
    }

    /** A user's goods, the collected goods and the search's goods stand as the shop home's do (GoodsHomeFragment). */
    private fun standsAsShopHome() = type == TYPE_USER || type == TYPE_COLLECT || type == TYPE_NO_REFRESH

    /** The shop home's two columns of goods, below its headers, on a list with no side padding. */
    protected fun shopGoodsDecoration(): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // The headers (the shop and points homes have one) span the full width with only a bottom gap.
                if (parent.getChildLayoutPosition(view) < mHeaderAndFooterWrapper.headersCount) {
                    outRect.top = 0
                    outRect.bottom = ConvertUtils.dp2px(context, 15f)
                    outRect.left = 0
                    outRect.right = 0
                } else {
                    outRect.top = 0
                    outRect.bottom = ConvertUtils.dp2px(context, 15f)
                    // Goods start after the headers, so subtracting their count makes the first
                    // goods item the left column: 15 dp outer and 7.5 dp inner, giving a 15 dp gap
                    // between the two columns.
                    when ((parent.getChildLayoutPosition(view) - mHeaderAndFooterWrapper.headersCount) % 2) {
                        // Example with one header: layout position 1 gives (1 - 1) % 2 = 0, the
                        // left column, and position 2 gives 1, the right column.
                        0 -> {
                            outRect.left = ConvertUtils.dp2px(context, 15f)
                            outRect.right = ConvertUtils.dp2px(context, 7.5f)
                        }
                        1 -> {
                            outRect.left = ConvertUtils.dp2px(context, 7.5f)
                            outRect.right = ConvertUtils.dp2px(context, 15f)
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        // The two spans here must match the % 2 column test in shopGoodsDecoration.
        return CustomGridLayoutManager(context!!, 2)
    }

    override fun setEmptView(): Int {
        // The first matching branch wins, so a user page always shows the nothing image. Its
        // margin is also set to -180 dp on every call, pulling the image up.
        return when {
            TYPE_USER == type -> {
                val params = mEmptyView.imageContainerView.layoutParams as RelativeLayout.LayoutParams
                params.setMargins(params.leftMargin, ConvertUtils.dp2px(context!!, -180f), params.rightMargin, params.bottomMargin)
                R.mipmap.img_default_nothing
            }
            currentKeyWords.isNullOrEmpty() -> {
                R.mipmap.img_default_nothing
            }
            else -> {
                R.mipmap.img_default_search
            }
        }

    }

    override fun setUseSatusbar(): Boolean {
        // User pages always use the status bar; the others defer to the base class.
        return if (TYPE_USER == type) true else super.setUseSatusbar()
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun doSearch(str: String) {
        // Repeating the current term is ignored, so it starts no new request.
        if (str == currentKeyWords) return
        currentKeyWords = str
        // Before injection there is no presenter to search with: initData searches it later.
        if (userVisibleHint && mPresenter != null) {
            autoRefresh(0)
            lastKeyWords = currentKeyWords
        }
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    fun showSharePopWindow(goodsLogo: ImageView, goodsBean: GoodsBean) {
        // Each call builds a new popup and replaces the stored one, which the click handler below
        // hides.
        sharePopWindow = OnlySharePopWindwow
                .builder()
                .tip(getString(R.string.share_goods_tip))
                .animationStyle(R.style.style_actionPopupAnimation)
                .onShareItemClickLisener(object : OnlySharePopWindwow.OnShareItemClickLisener {
                    override fun onShareItemClick(position: Int, SharePlatformItemConfig: View) {
                        sharePopWindow!!.hide()
                        // The popup's clicked position goes to the presenter unchanged, together
                        // with a bitmap drawn from the goods logo on a white background.
                        mPresenter.shareGoods(goodsBean, ConvertUtils.drawable2BitmapWithWhiteBg(mActivity, goodsLogo.drawable, R.mipmap.icon), position)
                    }
                })
                .with(mActivity)
                .build()
        sharePopWindow!!.show()
    }

    companion object {
        const val TYPE_DEFAULT = 1
        const val TYPE_COLLECT = 2
        const val TYPE_NO_REFRESH = 3
        const val TYPE_USER = 4
        const val TYPE_OTHER = 5

        const val BUNDLE_PAGE_CATEGORIES = "bundle_page_categories"
        const val BUNDLE_PAGE_TYPE = "bundle_page_type"
        const val BUNDLE_PAGE_KEY_USER = "bundle_page_key_user"

        /**
         * The type is always stored, while the category and user id are stored only when non-null;
         * onCreate and getUserId then see null or 0 for them.
         */
        fun newInstance(goodsCategoriesBean: GoodsCategoriesBean? = null, type: Int = TYPE_DEFAULT, userId: Long? = null): GoodsListFragment {
            val fragment = GoodsListFragment()
            val bundle = Bundle()
            goodsCategoriesBean?.let {
                bundle.putParcelable(BUNDLE_PAGE_CATEGORIES, it)
            }
            bundle.putInt(BUNDLE_PAGE_TYPE, type)
            userId?.let {
                bundle.putLong(BUNDLE_PAGE_KEY_USER, it)
            }

            fragment.arguments = bundle
            return fragment
        }
    }

}
