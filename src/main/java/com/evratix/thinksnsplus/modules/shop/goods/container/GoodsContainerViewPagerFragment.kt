/*
 * Gives subclasses a category-driven pager. initView fills shopRepository by hand before the base
 * view setup, a subclass calls loadGoodsCategories, and each success rebuilds originData with an
 * id 0 entry in front before calling setupFragments. The page list and the title list start empty.
 * Subclasses fill them through mFragmentList and getTitles, and these are the very lists
 * initFragments and initTitles return.
 */
package com.evratix.thinksnsplus.modules.shop.goods.container

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import butterknife.BindView
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.baseproject.widget.edittext.DeleteEditText
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import com.evratix.thinksnsplus.data.source.repository.ShopRepository_Factory
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * A search bar over goods pages, one page for each category (the first for all of them); the
 * pages are built by [setupFragments] once the categories came.
 */
abstract class GoodsContainerViewPagerFragment : TSViewPagerFragment<IBasePresenter>() {
    @BindView(R.id.fragment_goods_search_edittext)
    lateinit var mFragmentGoodsSearchEdittext: DeleteEditText
    @BindView(R.id.fragment_goods_search_cancle)
    lateinit var mFragmentGoodsSearchCancle: TextView
    @BindView(R.id.tv_goods_conainer_toolbar_left)
    lateinit var mTvGoodsConainerToolbarLeft: TextView
    @BindView(R.id.tv_goods_conainer_toolbar_center)
    lateinit var mTvGoodsConainerToolbarCenter: TextView
    @BindView(R.id.tv_goods_conainer_toolbar_right)
    lateinit var mTvGoodsConainerToolbarRight: TextView
    @BindView(R.id.iv_delete)
    lateinit var mIvDelete: ImageView

    @Inject
    lateinit var shopRepository: ShopRepository

    /**
     * Categories in page order; after a load, index 0 is always the all-categories entry with id
     * 0.
     */
    private val originData = mutableListOf<GoodsCategoriesBean>()
    private val titles = mutableListOf<String>()
    private var categoriesSubscription: Subscription? = null

    fun getOriginData(): List<GoodsCategoriesBean> = originData

    /**
     * Returns the live list, not a copy, so titles a subclass adds here are the ones initTitles
     * returns.
     */
    fun getTitles(): MutableList<String> = titles

    fun getSearchEditText(): DeleteEditText = mFragmentGoodsSearchEdittext

    /** Builds the pages from [getOriginData]. */
    abstract fun setupFragments()

    override fun initView(rootView: View) {
        // A members injector is built on the spot over a ShopRepository_Factory fed by the app
        // component's service manager, so this fragment needs no component of its own; it runs
        // before super.initView so the repository is set first.
        GoodsContainerViewPagerFragment_MembersInjector.create(
                ShopRepository_Factory.create { AppApplication.AppComponentHolder.getAppComponent().serviceManager() })
                .injectMembers(this)
        super.initView(rootView)
        mFragmentGoodsSearchCancle.setOnClickListener { mActivity.finish() }
    }

    override fun initFragments(): List<Fragment> {
        // Creates the page list once and returns that same instance on every call.
        if (mFragmentList == null) {
            mFragmentList = ArrayList()
        }
        return mFragmentList
    }

    override fun initTitles(): List<String> = titles

    /** The categories from the server, after an "all" page (category 0). */
    fun loadGoodsCategories() {
        // Results come back on the main thread because onSuccess changes originData and builds
        // fragments.
        categoriesSubscription = shopRepository.getGoodsCategories()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscribeForV2<List<GoodsCategoriesBean>>() {
                    override fun onSuccess(data: List<GoodsCategoriesBean>) {
                        // Clearing first makes a repeated load replace the list rather than
                        // append; e.g. 3 server categories give originData of 4, index 0 being id
                        // 0.
                        originData.clear()
                        originData.add(GoodsCategoriesBean().apply {
                            id = 0L
                            name = getString(R.string.goods_all_categories)
                        })
                        originData.addAll(data)
                        // Pages are built only on success; on failure the default handling of
                        // BaseSubscribeForV2 applies and no pages appear.
                        setupFragments()
                    }
                })
    }

    override fun onDestroyView() {
        // Cancelling before the base teardown keeps onSuccess from building fragments after the
        // view is gone.
        categoriesSubscription?.unsubscribe()
        super.onDestroyView()
    }
}
