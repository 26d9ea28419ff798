/*
 * Shows a points-redemption goods list with a header that holds an advert image and a five-column
 * category grid, and a horizontal category strip inside fl_categories that appears once the grid
 * scrolls near the top. The grid and the strip share one `categories` list and one
 * `selectedCategoryId`, so a tap in either one marks the same item in both and starts a list
 * refresh. The presenter fills the categories and the advert asynchronously. initHeaderView must
 * run before those results arrive, because updateGoodsCategories and showTopAdvert read the
 * lateinit headerView.
 */
package com.evratix.thinksnsplus.modules.shop.goods.home.score

import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding.view.RxView
import com.evratix.common.utils.DeviceUtils
import com.evratix.commonconfig.widget.NoPullRecycleView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListContract
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListFragment
import com.evratix.thinksnsplus.modules.shop.goods.search.SearchGoodsContainerActivity
import com.evratix.thinksnsplus.utils.CenterLayoutManager
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.concurrent.TimeUnit
import rx.functions.Action1

/**
 * 首页的商城积分专区
 */
class GoodsScoreHomeFragment : GoodsListFragment() {
    /**
     * 头部分类View
     */
    private lateinit var headerView: View
    /**
     * 头部分类Adapter
     */
    private var classifyAdapter: CommonAdapter<GoodsCategoriesBean>? = null
    /**
     * Adapter for the horizontal strip. It is backed by the same `categories` list as
     * classifyAdapter, so both must be notified together.
     */
    private var classifyTopAdapter: CommonAdapter<GoodsCategoriesBean>? = null

    /**
     * 首页的分类集合
     */
    private val categories: ArrayList<GoodsCategoriesBean> = ArrayList()

    /**
     * 已经选中的分类id
     */
    private var selectedCategoryId: Long = 0

    /**
     * The screen Y that the strip's switch is measured against. Zero means it is not computed yet;
     * it is set on the first scroll after both views have a height.
     */
    private var scrollThreshold = 0
    /**
     * Read from the arguments in onCreate. It decides the left image, status-bar handling and
     * toolbar padding.
     */
    private var needToolbar: Boolean = false

    /**
     * Reused on every scroll callback to receive screen coordinates from getLocationOnScreen.
     */
    private val headerLocation = IntArray(2)
    private val topLocation = IntArray(2)

    /**
     * Without a toolbar the left image is 0, meaning no back button.
     */
    override fun setLeftImg(): Int {
        return if (needToolbar) super.setLeftImg() else 0
    }

    override fun setRightClick() {
        startActivity(Intent(mActivity, SearchGoodsContainerActivity::class.java))
    }

    /**
     * The status bar is used only when there is no toolbar.
     */
    override fun setUseSatusbar(): Boolean = !needToolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments, needToolbar stays false.
        arguments?.let { needToolbar = it.getBoolean(BUNDLE_NEED_TOOLBAR_KEY) }
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        // Needs a non-null activity; this is the same colour later set behind the no-more-data
        // tip.
        activity!!.window.setBackgroundDrawableResource(R.color.bgColor)

        // Clears the list padding so the header image reaches the edges.
        mRvList.setPadding(0, 0, 0, 0)

        // The header and both adapters are built before categories are requested, because
        // updateGoodsCategories dereferences headerView.
        initHeaderView()

        mPresenter.getGoodsCategories()


        //设置系统配置数据
        mSystemConfigBean = (mPresenter as GoodsListContract.Presenter).systemConfigBean

        if (!needToolbar) setToolbarPaddingTopStatusBar()
        setCenterText(getString(R.string.buy_goods_score_fomart, (mPresenter as GoodsListContract.Presenter).goldName))

        mRvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Before layout both heights are 0, and the location maths would give a wrong
                // threshold, so scroll events are ignored until then.
                if (headerView.height == 0 || view!!.findViewById<RecyclerView>(R.id.rv_goods_home_classify_top).height == 0) {
                    //还未测量
                    return
                }

                headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_classify).getLocationOnScreen(headerLocation)

                if (scrollThreshold == 0) {
                    view!!.findViewById<RecyclerView>(R.id.rv_goods_home_classify_top).getLocationOnScreen(topLocation)
                    // Example: if the strip sits at y=200, the threshold is 320. A grid at y=150
                    // and 300 tall ends at 450, which is at least 320, so the strip is hidden. At
                    // y=-200 the grid ends at 100, so the strip shows.
                    scrollThreshold = topLocation[1] + 120
                }
                // A location of (0,0) is treated as the grid being off screen, so the strip shows.
                // Otherwise the strip shows once the grid's bottom edge rises above the threshold.
                if (headerLocation[0] == 0 && headerLocation[1] == 0
                        || headerLocation[1] + headerView.findViewById<ViewGroup>(R.id.rv_goods_home_classify).height < scrollThreshold) {
                    view!!.findViewById<FrameLayout>(R.id.fl_categories).visibility = View.VISIBLE
                } else {
                    view!!.findViewById<FrameLayout>(R.id.fl_categories).visibility = View.INVISIBLE
                }
            }
        })

        // Uses the same background colour as the window set above.
        setLoadMorNodataTipBackground(R.color.bgColor)
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        return shopGoodsDecoration()
    }

    /**
     * 初始化头部
     */
    private fun initHeaderView() {
        // The header is inflated without a parent and handed to the wrapper, which places it at
        // adapter position 0 ahead of the goods.
        headerView = LayoutInflater.from(context).inflate(R.layout.header_goods_home_score, null)
        mHeaderAndFooterWrapper.addHeaderView(headerView)
        // Keeps a 5:3 aspect. Example: a 1080 px wide screen gives a 648 px tall image.
        headerView.findViewById<ImageView>(R.id.iv_goods_home_header_bg).layoutParams.height =
                DeviceUtils.getScreenWidth(context) * 3 / 5

        //分类间距
        val b = ((DeviceUtils.getScreenWidth(context) - resources.getDimensionPixelOffset(R.dimen.spacing_mid) * 4 - resources.getDimensionPixelOffset(R.dimen.goods_classify_with) * 5) / (5 + 3))
        // Splits the leftover width into eight equal gaps. Example: width 1080, spacing_mid 30,
        // item width 150 gives (1080-120-750)/8 = 26 px after integer division.
        headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_classify)
                .addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        // Column index in the five-column grid. The outer columns get a gap only
                        // on their inner side, and the middle three get it on both sides.
                        when (parent.getChildLayoutPosition(view) % 5) {
                            0 -> {
                                outRect.left = 0
                                outRect.right = b
                            }
                            4 -> {
                                outRect.left = b
                                outRect.right = 0
                            }
                            else -> {
                                outRect.right = b
                                outRect.left = b
                            }
                        }
                        outRect.top = resources.getDimensionPixelOffset(R.dimen.spacing_mid_small_6dp)
                        outRect.bottom = resources.getDimensionPixelOffset(R.dimen.spacing_mid_small_6dp)
                    }
                })

        //分类
        headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_classify).layoutManager = GridLayoutManager(context, 5)
        classifyAdapter = object : CommonAdapter<GoodsCategoriesBean>(context, R.layout.item_goods_home_classify, categories) {
            override fun convert(holder: ViewHolder, data: GoodsCategoriesBean, position: Int) {

                holder.getTextView(R.id.tv_name).text = data.name
                // Unselected items get plain text and a hidden background. The selected item gets
                // bold coloured text and a visible background.
                if (data.id != selectedCategoryId) {
                    holder.getTextView(R.id.tv_name).setTextColor(ContextCompat.getColor(holder.getConvertView().getContext(), R.color.colorW3))
                    holder.getTextView(R.id.tv_name).typeface = Typeface.DEFAULT
                    holder.getView<View>(R.id.v_bg).visibility = View.INVISIBLE
                } else {
                    holder.getTextView(R.id.tv_name).setTextColor(ContextCompat.getColor(holder.getConvertView().getContext(), R.color.important_for_content))
                    holder.getTextView(R.id.tv_name).typeface = Typeface.DEFAULT_BOLD
                    holder.getView<View>(R.id.v_bg).visibility = View.VISIBLE
                }

                //设置分类图标
                if (data.id == GoodsScoreHomeFragment.ALL_CATEGORIES_ID) {
                    // The "all" item uses the icon from system config when there is one, and falls
                    // back to a local icon otherwise.
                    if (mSystemConfigBean != null && mSystemConfigBean!!.mall.all_categories_icon != null) {
                        ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_icon), mSystemConfigBean!!.mall.all_categories_icon.url)
                    } else {
                        holder.getImageViwe(R.id.iv_icon).setImageResource(R.mipmap.ico_type_01)
                    }
                } else if (data.id == GoodsScoreHomeFragment.RECOMMEND_CATEGORY_ID) {
                    holder.getImageViwe(R.id.iv_icon).setImageResource(R.drawable.goods_one)
                } else if (data.id == GoodsScoreHomeFragment.HOT_CATEGORY_ID) {
                    holder.getImageViwe(R.id.iv_icon).setImageResource(R.drawable.goods_nine)
                } else if (data.icon != null) {
                    //加载网络图片
                    ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_icon), data.icon.url)
                } else {
                    //加载默认图片
                    holder.getImageViwe(R.id.iv_icon).setImageResource(R.drawable.shape_default_image)
                }
                // A click listener is subscribed on each bind. throttleFirst drops further taps
                // within one second of the first.
                RxView.clicks(holder.convertView)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(object : Action1<Void> {
                            override fun call(aVoid: Void?) {
                                onCategorySelected(data, position)
                            }
                        })
            }
        }

        //顶部分类
        view!!.findViewById<RecyclerView>(R.id.rv_goods_home_classify_top).layoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Only the name and the background marker show in the strip; it has no icons.
        classifyTopAdapter = object : CommonAdapter<GoodsCategoriesBean>(context, R.layout.item_goods_home_classify_top, categories) {
            override fun convert(holder: ViewHolder, data: GoodsCategoriesBean, position: Int) {
                holder.getTextView(R.id.item_goods_tv_name).text = data.name
                if (data.id != selectedCategoryId) {
                    holder.getView<View>(R.id.item_goods_v_bg).visibility = View.INVISIBLE
                } else {
                    holder.getView<View>(R.id.item_goods_v_bg).visibility = View.VISIBLE
                }
                // Uses the same one-second throttle and selection path as the grid, so a tap in
                // either list updates both.
                RxView.clicks(holder.convertView)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(object : Action1<Void> {
                            override fun call(aVoid: Void?) {
                                onCategorySelected(data, position)
                            }
                        })
            }
        }
        headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_classify).adapter = classifyAdapter
        view!!.findViewById<RecyclerView>(R.id.rv_goods_home_classify_top).adapter = classifyTopAdapter
    }

    override fun initData() {
        super.initData()
        // Starts the advert request after the base class's data loading; the result comes back
        // through showTopAdvert.
        mPresenter.getShopTopAdvert()
    }

    override fun showTopAdvert(advertListBean: RealAdvertListBean?) {
        // With no advert, the bundled background image is used and no click handler is attached.
        if (advertListBean == null) {
            headerView.findViewById<ImageView>(R.id.iv_goods_home_header_bg).setImageResource(R.drawable.pic_home_bg)
        } else {

            // The base64 image is preferred when it is non-empty; otherwise the image URL is
            // loaded. Either way the default background is shown while it loads.
            if (advertListBean.advertFormat.image.base64Image.isNullOrEmpty()) {
                Glide.with(context!!)
                        .load(advertListBean.advertFormat.image.image)
                        .placeholder(R.drawable.pic_home_bg).into(headerView.findViewById<ImageView>(R.id.iv_goods_home_header_bg))
            } else {
                Glide.with(context!!)
                        .load(advertListBean.advertFormat.image.base64Image)
                        .placeholder(R.drawable.pic_home_bg).into(headerView.findViewById<ImageView>(R.id.iv_goods_home_header_bg))
            }



            // A tap opens the advert's link with its title, and repeated taps within one second
            // are ignored.
            RxView.clicks(headerView.findViewById<ImageView>(R.id.iv_goods_home_header_bg))
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe {
                        RealAdvertListBean.handleAdervtClick(
                                mActivity,
                                advertListBean.advertFormat.image.link,
                                advertListBean.title
                        )
                    }
        }
    }

    /**
     * With autoLoadInitData true and isLayzLoad false, data loads as soon as the fragment is set
     * up, not when it first becomes visible.
     */
    override fun autoLoadInitData(): Boolean = true

    override fun getBodyLayoutId(): Int = R.layout.fragment_goods_home_score

    override fun isLayzLoad(): Boolean = false

    override fun showToolbar(): Boolean = true


    override fun setRightImg(): Int {
        return R.mipmap.ico_title_search
    }

    override fun isNeedRefreshAnimation(): Boolean {
        return false
    }

    public override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        // Wrapper positions include the header, so the header count is subtracted. Example: with
        // one header, position 3 maps to mListDatas[2].
        GoodsDetailActivity.start(mActivity, mListDatas[position - mHeaderAndFooterWrapper.headersCount])
    }


    override fun updateGoodsCategories(goodsCategoriesBeanList: List<GoodsCategoriesBean>) {
        // The same list object is cleared and refilled rather than replaced, because both adapters
        // hold a reference to it.
        categories.clear()
        //全部本地添加进来
        val list: MutableList<GoodsCategoriesBean> = ArrayList()
        // A local "推荐" entry with ALL_CATEGORIES_ID (0) is put first. Since selectedCategoryId
        // also starts at 0, it is shown as selected from the start.
        val allCategories = GoodsCategoriesBean()
        allCategories.name = "推荐"
        allCategories.id = ALL_CATEGORIES_ID
        list.add(allCategories)
        list.addAll(goodsCategoriesBeanList)
        categories.addAll(list)
        classifyAdapter?.notifyDataSetChanged()
        classifyTopAdapter?.notifyDataSetChanged()

        // Makes the grid visible once categories are set.
        headerView.findViewById<ViewGroup>(R.id.rv_goods_home_classify).visibility = View.VISIBLE
    }

    private fun onCategorySelected(bean: GoodsCategoriesBean, i: Int) {
        // Tapping the category that is already selected does nothing, so it does not reload.
        if (selectedCategoryId == bean.id) return

        // Stores the chosen category in the inherited goodsCategoriesBean field before the refresh
        // below runs.
        goodsCategoriesBean = bean

        selectedCategoryId = bean.id
        classifyAdapter?.notifyDataSetChanged()
        classifyTopAdapter?.notifyDataSetChanged()
        // Scrolls the strip so the chosen index comes into view, which keeps it aligned with a
        // choice made in the grid.
        view!!.findViewById<RecyclerView>(R.id.rv_goods_home_classify_top).layoutManager?.smoothScrollToPosition(view!!.findViewById<RecyclerView>(R.id.rv_goods_home_classify_top), RecyclerView.State(), i)
        // Reloads the goods from the first page for the new category.
        onRefresh(mRefreshlayout)
    }

    override fun onNetResponseSuccess(data: MutableList<GoodsBean>, isLoadMore: Boolean) {
        super.onNetResponseSuccess(data, isLoadMore)
        // Runs only while the strip is showing and on a fresh load. It puts position 1, the first
        // goods row after the header, 160 px from the top, so new results are not left scrolled
        // off.
        if (view!!.findViewById<FrameLayout>(R.id.fl_categories).visibility == View.VISIBLE) {
            if (!isLoadMore) {
                (layoutManager as GridLayoutManager).scrollToPositionWithOffset(1, 160)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * ALL_CATEGORIES_ID is the id of the local first entry. RECOMMEND_CATEGORY_ID and
     * HOT_CATEGORY_ID only pick local icons in the grid.
     */
    companion object {

        /**
         * 全部分类 ID, 伪ID，替代用于展现全部商品
         */
        const val ALL_CATEGORIES_ID: Long = 0L
        /**
         * 推荐分类
         */
        const val RECOMMEND_CATEGORY_ID: Long = -1L
        /**
         * 热推分类
         */
        const val HOT_CATEGORY_ID: Long = -2L

        const val BUNDLE_NEED_TOOLBAR_KEY = "bundle_need_toolbar"

        /**
         * needToolbar defaults to true. The page type 5 is stored under "bundle_page_type" next to
         * the toolbar flag in the arguments.
         */
        fun newInstance(needToolbar: Boolean = true): GoodsScoreHomeFragment {
            val fragment = GoodsScoreHomeFragment()
            val bundle = Bundle()
            bundle.putBoolean(BUNDLE_NEED_TOOLBAR_KEY, needToolbar)
            bundle.putInt("bundle_page_type", 5)
            fragment.arguments = bundle
            return fragment
        }
    }


}
