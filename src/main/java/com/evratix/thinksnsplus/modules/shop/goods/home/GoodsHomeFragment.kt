/*
 * Shows the shop's home screen. It is a goods list whose header holds a top advert, a category
 * grid and a brand grid behind two tabs, with a floating horizontal category bar and a
 * shopping-cart badge in the toolbar. GoodsListFragment and its presenter handle paging and
 * requests; this class answers getCurrenCategoryId and getBrandId from tabType and the current
 * selection. The presenter calls back updateGoodsCategories, updateGoodsBrands, showTopAdvert and
 * updateShoppingCartCount. Tab switches and selection changes reload through autoRefresh2, which
 * goes through onRefresh so that empty category or brand lists are requested again.
 */
package com.evratix.thinksnsplus.modules.shop.goods.home

import com.evratix.thinksnsplus.modules.shop.goods.send.SendGoodsActivity
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jakewharton.rxbinding.view.RxView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.evratix.baseproject.widget.BadgeView
import com.evratix.common.utils.DeviceUtils
import com.evratix.commonconfig.widget.NoPullRecycleView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppConfigDataHandler
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean
import com.evratix.thinksnsplus.data.beans.shop.BrandBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartCountBean
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListAdapter
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListFragment
import com.evratix.thinksnsplus.modules.shop.goods.search.SearchGoodsContainerActivity
import com.evratix.thinksnsplus.modules.shop.shopping_cart.ShoppingCartActivity
import com.evratix.thinksnsplus.utils.CenterLayoutManager
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.concurrent.TimeUnit

/**
 * Both category adapters and the brand adapter are built over the categories and brands lists
 * themselves, so refilling those lists and notifying is enough to redraw them.
 */
class GoodsHomeFragment : GoodsListFragment() {
    /** 被选中的分类id*/
    private var selectedCategoryId = 0L
    /** 被选中的品牌索引*/
    private var selectedBrandIndex = 0
    /**
     * Starts on the category tab. It decides which filter is sent, which header grid is visible,
     * and whether the floating category bar may appear.
     */
    private var tabType = TAB_CLASSIFY
    /**
     * Inflated in initHeader and used by almost every method afterward, so nothing may touch it
     * before initView has run initHeader.
     */
    private lateinit var headerView: View
    private var classifyAdapter: CommonAdapter<GoodsCategoriesBean>? = null
    private var classifyTopAdapter: CommonAdapter<GoodsCategoriesBean>? = null
    private lateinit var brandAdapter: CommonAdapter<BrandBean>
    /** 切换到品牌tab时保存的商品列表*/
    private var brandGoods = arrayListOf<GoodsBean>()
    /** 切换到分类tab时保存的商品列表*/
    private var classifyGoods = arrayListOf<GoodsBean>()
    private val categories = arrayListOf<GoodsCategoriesBean>()
    private val brands = arrayListOf<BrandBean>()
    /**
     * Reused buffers for getLocationOnScreen in the scroll listener, so each scroll event
     * allocates no array.
     */
    private val classifyLocation = IntArray(2)
    private val topLocation = IntArray(2)
    /**
     * Threshold in screen pixels, worked out once from the floating bar's first measured y. It
     * stays 0 until then.
     */
    private var classifyScrollY = 0
    lateinit var shoppingCartBadge: BadgeView
    /**
     * Read from the arguments in onCreate; false if the fragment has no arguments. createInstance
     * defaults it to true.
     */
    private var needToolbar: Boolean = false

    /**
     * These flag overrides tune the parent list: load at once without lazy loading, skip the
     * refresh animation, and fetch initial data automatically.
     */
    override fun isLayzLoad(): Boolean {
        return false
    }

    override fun isNeedRefreshAnimation(): Boolean {
        return false
    }

    override fun autoLoadInitData(): Boolean {
        return true
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_goods_home
    }

    override fun setRightImg(): Int {
        return R.mipmap.ico_cat_xi
    }

    override fun setRightLeftImg(): Int = R.mipmap.ico_title_search

    override fun showTipNotEmptyView(): Boolean {
        return false
    }

    override fun showToolbar(): Boolean {
        return true
    }

    override fun getCurrentTabType(): Int {
        return tabType
    }

    /**
     * On the brand tab no category is reported, so the request is filtered by brand alone.
     */
    override fun getCurrenCategoryId(): Long? {
        return when (tabType) {
            TAB_CLASSIFY -> super.getCurrenCategoryId()
            TAB_BRAND -> null
            else -> super.getCurrenCategoryId()

        }

    }

    /**
     * The reverse of getCurrenCategoryId: the category tab sends no brand. On the brand tab, an
     * index past the end (for example while brands is still empty) falls into the catch and yields
     * null.
     */
    override fun getBrandId(): Int? {
        return when (tabType) {
            TAB_CLASSIFY -> null
            TAB_BRAND -> try {
                brands[selectedBrandIndex].id
            } catch (e: Exception) {
                null
            }
            else -> super.getBrandId()

        }
    }

    /**
     * Wires the two tab labels and the classify tip. Each click stream uses throttleFirst, so
     * extra taps within one second are dropped.
     */
    private fun bindTabListeners() {
        // 分类选项被点击
        RxView.clicks(headerView.findViewById(R.id.tv_home_tab_classify))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    // Tapping the tab that is already active does nothing.
                    if (tabType != TAB_CLASSIFY) {
                        tabType = TAB_CLASSIFY
                        (mAdapter as GoodsListAdapter).isClassify = true
                        mPresenter.releaseRequst()
                        headerView.findViewById<TextView>(R.id.tv_home_tab_classify).setTextColor(ContextCompat.getColor(context!!, R.color.important_for_content))
                        headerView.findViewById<TextView>(R.id.tv_home_tab_brand).setTextColor(ContextCompat.getColor(context!!, R.color.colorW3))
                        headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_classify).visibility = View.VISIBLE
                        headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_brand).visibility = View.GONE
                        headerView.findViewById<View>(R.id.v_line_tab_classify).visibility = View.INVISIBLE
                        headerView.findViewById<LinearLayout>(R.id.ll_goods_home_tab_classify_tip).visibility = View.VISIBLE
                        headerView.findViewById<View>(R.id.v_line_tab_brand).visibility = View.VISIBLE
                        headerView.findViewById<ConstraintLayout>(R.id.fl_goods_home_brand_tip).visibility = View.GONE
                        // The list on screen, which belongs to the brand tab, is stored in
                        // classifyGoods. brandGoods, which was filled when the classify tab was
                        // left, is put back. If nothing was stored yet, a fresh request runs
                        // instead.
                        classifyGoods.clear()
                        classifyGoods.addAll(mListDatas)
                        if (brandGoods.isNotEmpty()) {
                            mListDatas.clear()
                            mListDatas.addAll(brandGoods)
                            refreshData()
                        } else {
                            autoRefresh2()
                        }
                    }
                }
        // 品牌选项
        RxView.clicks(headerView.findViewById(R.id.tv_home_tab_brand))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    // Mirrors the classify branch. line_categories is hidden only here, and the
                    // brand tip shows only once brands have loaded.
                    if (tabType != TAB_BRAND) {
                        tabType = TAB_BRAND
                        (mAdapter as GoodsListAdapter).isClassify = false
                        mPresenter.releaseRequst()
                        headerView.findViewById<TextView>(R.id.tv_home_tab_classify).setTextColor(ContextCompat.getColor(context!!, R.color.colorW3))
                        headerView.findViewById<TextView>(R.id.tv_home_tab_brand).setTextColor(ContextCompat.getColor(context!!, R.color.important_for_content))
                        headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_classify).visibility = View.GONE
                        headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_brand).visibility = View.VISIBLE
                        headerView.findViewById<View>(R.id.v_line_tab_classify).visibility = View.VISIBLE
                        headerView.findViewById<LinearLayout>(R.id.ll_goods_home_tab_classify_tip).visibility = View.GONE
                        headerView.findViewById<View>(R.id.line_categories).visibility = View.GONE
                        headerView.findViewById<View>(R.id.v_line_tab_brand).visibility = View.INVISIBLE
                        if (brands.isNotEmpty()) {
                            headerView.findViewById<ConstraintLayout>(R.id.fl_goods_home_brand_tip).visibility = View.VISIBLE
                        }
                        // 品牌所保存分类的数据以便分类返回
                        brandGoods.clear()
                        // The classify tab's current list is kept in brandGoods, so switching back
                        // can restore it without a request.
                        brandGoods.addAll(mListDatas)
                        showBrandTip()
                        if (classifyGoods.isNotEmpty()) {
                            mListDatas.clear()
                            mListDatas.addAll(classifyGoods)
                            refreshData()
                        } else {
                            autoRefresh2()
                        }
                    }
                }

        RxView.clicks(headerView.findViewById(R.id.tv_classify_tip))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    // The classify tip opens a fixed page in CustomWEBActivity.
                    CustomWEBActivity.start(mActivity, "https://www.shop.example/", "")
                }
    }

    /**
     * Shows the name of the selected brand under the grid. With an empty list, 0 < 0 fails and the
     * tip is left as it is.
     */
    private fun showBrandTip() {

        if (selectedBrandIndex < brands.size) {
            headerView.findViewById<ConstraintLayout>(R.id.fl_goods_home_brand_tip).visibility = View.VISIBLE
            headerView.findViewById<TextView>(R.id.tv_brand_tip_name).text = brands[selectedBrandIndex].name
        }
    }

    private fun initBrandList() {
        // 品牌列表
        headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_brand).addItemDecoration(
                object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        // The same offset on all four sides, so neighbouring brand cells end up
                        // two offsets apart.
                        outRect.left = resources.getDimensionPixelOffset(R.dimen.spacing_brand_item)
                        outRect.right = resources.getDimensionPixelOffset(R.dimen.spacing_brand_item)
                        outRect.top = resources.getDimensionPixelOffset(R.dimen.spacing_brand_item)
                        outRect.bottom = resources.getDimensionPixelOffset(R.dimen.spacing_brand_item)
                    }
                }
        )

        // Six columns. Eighteen entries (17 brands plus the extra tile from updateGoodsBrands)
        // fill exactly three rows.
        headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_brand).layoutManager = GridLayoutManager(context, 6)
        this.brandAdapter = object : CommonAdapter<BrandBean>(context, R.layout.item_goods_home_brand, brands) {
            override fun convert(holder: ViewHolder, b: BrandBean, c: Int) {
                // An entry with id 0 is drawn as the "more" tile: only its text is shown and no
                // icon is loaded.
                if (b.id == 0) {
                    holder.setVisible(R.id.tv_item_more, View.VISIBLE)
                } else {
                    ImageUtils.loadImageDefault(holder.getView<ImageView>(R.id.iv_item_icon), b.avatar?.url)
                    holder.setVisible(R.id.tv_item_more, View.INVISIBLE)
                }
                // The cell at selectedBrandIndex gets the chosen background. The index starts at
                // 0, so the first brand is highlighted before any tap.
                holder.setBackgroundRes(R.id.fl_item_container, if (selectedBrandIndex == c) R.drawable.bg_goods_brand_item_choosed else R.drawable.bg_goods_brand_item)
                // 品牌被点击
                RxView.clicks(holder.convertView)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe {
                            // Taps on id-0 entries and on the brand already chosen are ignored.
                            // Otherwise the highlight, the tip and the list are all refreshed.
                            if (b.id != 0 && selectedBrandIndex != c) {
                                selectedBrandIndex = c
                                brandAdapter.notifyDataSetChanged()
                                showBrandTip()
                                autoRefresh2()

                            }
                        }
            }
        }
        headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_brand).adapter = brandAdapter
        // Runs after brandAdapter is assigned, because updateGoodsBrands notifies it without a
        // null check.
        requestBrands()
    }

    /**
     * Builds the five-column category grid in the header and the horizontal floating category bar.
     * Both adapters use the same categories list and both route taps to onCategorySelected.
     */
    private fun initClassifyList() {
        // 类型列

        val spacing = (DeviceUtils.getScreenWidth(context) - resources.getDimensionPixelOffset(R.dimen.spacing_mid) * 4 - resources.getDimensionPixelOffset(R.dimen.goods_classify_with) * 5) / 8
        headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_classify).addItemDecoration(
                object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        // The column comes from the position modulo 5: column 0 has no left offset
                        // and column 4 has no right offset, so the row lines up with the grid
                        // edges.
                        when (parent.getChildLayoutPosition(view) % 5) {
                            0 -> {
                                outRect.left = 0
                                outRect.right = spacing
                            }
                            4 -> {
                                outRect.left = spacing
                                outRect.right = 0
                            }
                            else -> {
                                outRect.right = spacing
                                outRect.left = spacing
                            }
                        }
                        outRect.top = resources.getDimensionPixelOffset(R.dimen.spacing_mid_small_6dp)
                        outRect.bottom = resources.getDimensionPixelOffset(R.dimen.spacing_mid_small_6dp)
                    }
                }
        )

        headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_classify).layoutManager = GridLayoutManager(context, 5)
        classifyAdapter = object : CommonAdapter<GoodsCategoriesBean>(context, R.layout.item_goods_home_classify, categories) {
            override fun convert(holder: ViewHolder, data: GoodsCategoriesBean, c: Int) {
                holder.getTextView(R.id.tv_name).text = data.name
                // selectedCategoryId starts at ALL_CATEGORY_ID (0), so the prepended recommend
                // entry is highlighted in bold at first.
                if (data.id == null || data.id != selectedCategoryId) {
                    holder.getTextView(R.id.tv_name).setTextColor(
                            ContextCompat.getColor(holder.convertView.context, R.color.colorW3))
                    holder.getTextView(R.id.tv_name).typeface = Typeface.DEFAULT
                    holder.getView<View>(R.id.v_bg).visibility = View.INVISIBLE
                } else {
                    holder.getTextView(R.id.tv_name).setTextColor(
                            ContextCompat.getColor(holder.convertView.context, R.color.important_for_content))
                    holder.getTextView(R.id.tv_name).typeface = Typeface.DEFAULT_BOLD
                    holder.getView<View>(R.id.v_bg).visibility = View.VISIBLE
                }
                // The recommend entry uses the mall's all_categories_icon from the system config
                // when it is present, and a bundled icon otherwise. Other entries use their own
                // icon or a placeholder shape.
                if (data.id != null && data.id == ALL_CATEGORY_ID) {
                    if (mSystemConfigBean != null && mSystemConfigBean.mall.all_categories_icon != null) {
                        ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_icon), mSystemConfigBean.mall.all_categories_icon.url)
                    } else {
                        holder.getImageViwe(R.id.iv_icon).setImageResource(R.mipmap.ico_type_01)
                    }
                } else {
                    if (data.icon != null) {
                        ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_icon), data.icon.url)
                    } else {
                        holder.getImageViwe(R.id.iv_icon).setImageResource(R.drawable.shape_default_image)
                    }
                }
                // 类型被点击
                RxView.clicks(holder.convertView)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe {
                            onCategorySelected(data, c)
                        }
            }

        }
        // The floating bar is in the fragment's root view, not in headerView, so it is looked up
        // with requireView().
        requireView().findViewById<RecyclerView>(R.id.rv_goods_home_classify_top).run {
            layoutManager = CenterLayoutManager(this@GoodsHomeFragment.context, RecyclerView.HORIZONTAL, false)
            this@GoodsHomeFragment.classifyTopAdapter = object : CommonAdapter<GoodsCategoriesBean>(this@GoodsHomeFragment.context, R.layout.item_goods_home_classify_top, categories) {
                override fun convert(holder: ViewHolder, data: GoodsCategoriesBean, c: Int) {
                    holder.getTextView(R.id.item_goods_tv_name).text = data.name
                    // Only the background marker shows the selection here, with the same id test
                    // as the grid.
                    if (data.id == null || data.id != selectedCategoryId) {
                        holder.getView<View>(R.id.item_goods_v_bg).visibility = View.INVISIBLE
                    } else {
                        holder.getView<View>(R.id.item_goods_v_bg).visibility = View.VISIBLE
                    }
                    // 类型被点击
                    RxView.clicks(holder.convertView)
                            .throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                onCategorySelected(data, c)
                            }
                }
            }
        }

        headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_classify).adapter = classifyAdapter
        requireView().findViewById<RecyclerView>(R.id.rv_goods_home_classify_top).adapter = classifyTopAdapter
    }

    private fun initHeader() {
        // Inflated without a parent and added as the first wrapper header. That is why list
        // positions are shifted by headersCount in onItemClick.
        headerView = LayoutInflater.from(context).inflate(R.layout.header_goods_home, null)
        headerView.apply {
            mHeaderAndFooterWrapper.addHeaderView(this)
            // The advert image is 3/5 of the screen width tall, so a 1080 px screen gives 648 px.
            findViewById<ImageView>(R.id.iv_goods_home_header_bg).layoutParams.height = DeviceUtils.getScreenWidth(this@GoodsHomeFragment.context) * 3 / 5
        }
        // The category list is built before the brand list and the tab listeners, because the
        // listeners refer to views and adapters that these calls set up.
        initClassifyList()
        initBrandList()
        bindTabListeners()
    }

    /**
     * Attaches a count badge to the left toolbar button, which holds the basket icon when
     * needToolbar is false.
     */
    private fun initBadge() {
        shoppingCartBadge = BadgeView(context)
        shoppingCartBadge.setTextSize(11F)

        shoppingCartBadge.apply {
            setTargetView(mToolbarLeft)
            // 顶边偏移
            val params = layoutParams as FrameLayout.LayoutParams
            params.setMargins(params.leftMargin, resources.getDimensionPixelOffset(R.dimen.spacing_normal_8dp), resources.getDimensionPixelOffset(R.dimen.spacing_normal), params.bottomMargin)
        }

    }

    /**
     * 触发刷新
     */
    private fun autoRefresh2() {
        // Goes through the overridden onRefresh, so an empty category or brand list is requested
        // again before the goods reload.
        onRefresh(mRefreshlayout)
    }

    override fun initData() {
        super.initData()
        // After the parent's initial load, the top advert is requested. Its result arrives in
        // showTopAdvert.
        mPresenter.getShopTopAdvert()
    }

    override fun initView(rootView: View) {
        // Must run first: mRvList and mHeaderAndFooterWrapper, used below, come from the parent.
        super.initView(rootView)
        mRvList.setPadding(0, 0, 0, 0)
        initHeader()
        requestCategories()
        // Assigned after the adapters are built. That works because the adapters read it only
        // later, inside convert.
        mSystemConfigBean = AppConfigDataHandler.getInstance().getSystemConfigBean()
        setToolbarPaddingTopStatusBar()
        setCenterText(getString(R.string.buy_goods_fomart))
        mRvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Skips events until both the header and the floating bar have been laid out, so
                // the threshold is never computed from zero sizes.
                if (headerView.height == 0 || requireView().findViewById<RecyclerView>(R.id.rv_goods_home_classify_top).height == 0) {
                    return
                }
                headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_classify).getLocationOnScreen(classifyLocation)
                if (classifyScrollY == 0) {
                    requireView().findViewById<RecyclerView>(R.id.rv_goods_home_classify_top).getLocationOnScreen(topLocation)
                    // The bar's first screen y plus 120 px becomes the fixed threshold for the
                    // rest of this fragment's life.
                    classifyScrollY = topLocation[1] + 120
                }
                // While the grid's bottom edge (y + height) is still at or below the threshold,
                // the bar stays hidden. Once the grid scrolls above it, or reports (0,0), the bar
                // shows, but only on the category tab.
                if ((classifyLocation[0] != 0 || classifyLocation[1] != 0) && headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_classify).height + classifyLocation[1] >= classifyScrollY) {
                    requireView().findViewById<FrameLayout>(R.id.fl_categories).visibility = View.INVISIBLE
                } else {
                    requireView().findViewById<FrameLayout>(R.id.fl_categories).visibility = if (tabType == TAB_CLASSIFY) View.VISIBLE else View.INVISIBLE
                }
            }
        })
        setLoadMorNodataTipBackground(R.color.bgColor)
        initBadge()
    }

    override fun setLeftImg(): Int {
        // With a toolbar the parent's left icon is kept. Without one the basket icon is shown.
        // setLeftClick opens the shopping cart in both cases.
        return if (needToolbar) super.setLeftImg() else R.mipmap.ico_title_basket
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The boolean comes from the arguments set by createInstance.
            needToolbar = arguments?.getBoolean(KEY_NEED_TOOLBAR)!!
        }
    }

    private fun requestBrands() {
        mPresenter.getGoodsBrands()
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        return shopGoodsDecoration()
    }

    /**
     * 显示顶部广告
     */
    override fun showTopAdvert(b: RealAdvertListBean?) {
        // A null advert clears the image. Otherwise a non-empty base64 image wins over the image
        // URL, and any load error falls back to pic_home_bg.
        if (b == null) {
            headerView.findViewById<ImageView>(R.id.iv_goods_home_header_bg).setImageResource(0)
        } else {
            if (b.advertFormat.image.base64Image.isNullOrEmpty()) {
                Glide.with(context!!).load(b.advertFormat.image.image).error(R.drawable.pic_home_bg).into(headerView.findViewById(R.id.iv_goods_home_header_bg))
            } else {
                Glide.with(context!!).load(b.advertFormat.image.base64Image).error(R.drawable.pic_home_bg).into(headerView.findViewById(R.id.iv_goods_home_header_bg))
            }
            // The click handler is bound only when an advert exists. It passes the advert's link
            // and title to RealAdvertListBean.
            RxView.clicks(headerView.findViewById(R.id.iv_goods_home_header_bg))
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe {
                        // 广告条
                        RealAdvertListBean.handleAdervtClick(mActivity, b.advertFormat.image.link, b.title)
                    }


        }
    }

    override fun updateGoodsBrands(data: List<BrandBean>) {
        brands.clear()
        brands.addAll(data)
        // When exactly 17 brands come back, a name-only entry is appended as an 18th cell. With
        // any other count the list is shown as returned.
        if (data.size == 17) {
            brands.add(BrandBean(name = "更多"))
        }

        brandAdapter.notifyDataSetChanged()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        // onRefresh can run before the presenter is ready. In that case it returns without
        // requesting anything.
        if (mPresenter == null) {
            return
        }
        if (categories.isEmpty()) requestCategories()
        if (brands.isEmpty()) requestBrands()
        super.onRefresh(refreshlayout)
    }

    override fun setRightClick() {
        // The send-goods screen opens only when the permission check passes. Otherwise the tap
        // does nothing.
        if (TSUerPerMissonUtil.getInstance().canSendGoods()) {
            SendGoodsActivity.start(mActivity)
        }
    }

    override fun setRightLeftClick() {
        startActivity(Intent(mActivity, SearchGoodsContainerActivity::class.java))
    }

    override fun setLeftClick() {
        ShoppingCartActivity.start(mActivity)
    }

    override fun onResume() {
        super.onResume()
        // Fetches the cart count on resume only while the fragment is marked visible.
        // setUserVisibleHint covers the case where it becomes visible later.
        if (userVisibleHint) {
            mPresenter?.getShoppingCartCount()
        }
    }

    /**
     * 请求分类
     */
    private fun requestCategories() {
        mPresenter.getGoodsCategories()
    }

    /**
     * A recommend entry with ALL_CATEGORY_ID is always put first. For example, 9 categories from
     * the server become 10 entries, which fill two rows of the grid.
     */
    override fun updateGoodsCategories(data: List<GoodsCategoriesBean>) {
        categories.clear()
        val list = arrayListOf<GoodsCategoriesBean>()
        list.add(GoodsCategoriesBean().apply {
            name = getString(R.string.the_recommend)
            id = ALL_CATEGORY_ID
        })
        list.addAll(data)
        categories.addAll(list)
        classifyAdapter?.notifyDataSetChanged()
        classifyTopAdapter?.notifyDataSetChanged()
        // The grid is made visible here, once data exists to fill it.
        headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_classify).visibility = View.VISIBLE
    }

    override fun updateShoppingCartCount(data: ShoppingCartCountBean) {
        shoppingCartBadge.setBadgeCount(data.count)
    }

    /**
     * 如果选项改变,则刷新数据
     */
    private fun onCategorySelected(bean: GoodsCategoriesBean, index: Int) {
        // Reselecting the current category does nothing; the parent's category (the one the
        // presenter filters by) is set before the id changes.
        if (selectedCategoryId != bean.id) {
            // Sets the parent's goodsCategoriesBean so that the next request filters by the tapped
            // category, then redraws both adapters so the highlight moves in step.
            goodsCategoriesBean = bean
            selectedCategoryId = bean.id
            classifyAdapter?.notifyDataSetChanged()
            classifyTopAdapter?.notifyDataSetChanged()
            // Scrolls the floating bar toward the tapped index, so a selection made in the grid
            // also shows in the bar.
            requireView().findViewById<RecyclerView>(R.id.rv_goods_home_classify_top).layoutManager?.smoothScrollToPosition(
                    requireView().findViewById<RecyclerView>(R.id.rv_goods_home_classify_top),
                    RecyclerView.State(),
                    index
            )
            autoRefresh2()
        }
    }

    /**
     * 重写此方法可以接收itemView被点击事件
     */
    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        // The adapter position includes header rows. With one header, position 3 maps to
        // mListDatas[2].
        GoodsDetailActivity.start(mActivity, mListDatas[position - mHeaderAndFooterWrapper.headersCount])

    }

    override fun onNetResponseSuccess(data: List<GoodsBean>, isLoadMore: Boolean) {
        super.onNetResponseSuccess(data, isLoadMore)
        // Only a first-page load (not load-more) with the floating bar visible triggers the jump.
        if (requireView().findViewById<FrameLayout>(R.id.fl_categories).visibility == View.VISIBLE && !isLoadMore) {
            // 分类悬浮栏可见时，刷新后滚动到第一个商品
            (layoutManager as GridLayoutManager).scrollToPositionWithOffset(1, 160)
        }
    }

    override fun setUseSatusbar(): Boolean {
        // The status bar is handled here only when the fragment has no toolbar of its own.
        return !needToolbar
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Fetches the cart count each time the fragment becomes visible. The safe call covers
            // a presenter that is not set yet.
            mPresenter?.getShoppingCartCount()
        }
    }

    companion object {
        const val TAB_CLASSIFY = 0
        const val TAB_BRAND = 1
        const val KEY_NEED_TOOLBAR = "bundle_need_toolbar"
        /** 全部分类的id*/
        const val ALL_CATEGORY_ID = 0L

        /**
         * 创建实例
         */
        fun createInstance(needToolbar: Boolean = true): GoodsHomeFragment {
            // The flag travels through the arguments so that onCreate can read it back after the
            // fragment is recreated.
            val instance = GoodsHomeFragment()
            val bundle = Bundle()
            bundle.putBoolean(KEY_NEED_TOOLBAR, needToolbar)
            instance.arguments = bundle
            return instance
        }
    }


}
