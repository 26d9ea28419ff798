/*
 * Shows knowledge items in a tabbed ViewPager, with one page per category fetched from the
 * repository and a preselected "all" entry always placed first. initView injects the repository,
 * wires the toolbar buttons, and adds a page listener that keeps each category's isChoosed flag in
 * step with the selected page. initData then calls loadCategories, which needs that injected
 * repository. On success, updateCategories rebuilds the category list and bindPages rebuilds
 * titles and page fragments in the same order for the adapter. On failure the pager is hidden and
 * the retry icon is shown, and onDestroyView cancels the latest request.
 */
package com.evratix.thinksnsplus.modules.kownledge.container

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository
import com.evratix.thinksnsplus.modules.kownledge.create.CreateKownledgeActivity
import com.evratix.thinksnsplus.modules.kownledge.list.KownledgeListContract
import com.evratix.thinksnsplus.modules.kownledge.list.KownledgeListFragment
import com.evratix.thinksnsplus.modules.kownledge.list.buyed.KownledgeBuyedActivity
import com.evratix.thinksnsplus.modules.kownledge.search.SearchKownContainerActivity
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil
import rx.Subscription
import java.util.concurrent.TimeUnit
import javax.inject.Inject

open class KownledgeContainerViewPagerFragment : TSViewPagerFragment<KownledgeListContract.Presenter>() {
    companion object {
        fun create() = KownledgeContainerViewPagerFragment()
    }

    /**
     * Set by the app component in initView; reading this lateinit field before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mKownledgeRepository: KownledgeRepository
    /**
     * Each loadCategories call overwrites this, so only the most recent request is cancelled in
     * onDestroyView.
     */
    private var subscription: Subscription? = null
    /**
     * Kept index-aligned with titles and mFragmentList, so onPageSelected can use a page position
     * directly as an index here.
     */
    val categories = ArrayList<KownCategorysBean>()
    val titles = ArrayList<String>()

    /**
     * Restarts the category list with the preselected "all" entry.
     */
    private fun resetCategories() {
        // The "all" entry always sits at index 0, so server categories start at index 1: three
        // fetched categories give four tabs.
        categories.clear()
        categories.add(KownCategorysBean().apply {
            this.name = getString(R.string.goods_type_all)
            this.isChoosed = true

        })
    }

    override fun getOffsetPage() = 1

    override fun getBodyLayoutId() = R.layout.fragment_kownledge_list_viewpager

    override fun getTabChoosedTextSize() = R.dimen.size_icon_assist

    /**
     * Returns the same mutable list that bindPages refills, creating it on first use; it is empty
     * until categories load.
     */
    override fun initFragments(): List<Fragment> {
        if (mFragmentList == null) {
            mFragmentList = ArrayList()
        }
        return mFragmentList
    }

    override fun initData() {
        loadCategories()
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        // Must run before loadCategories touches mKownledgeRepository.
        AppApplication.AppComponentHolder.getAppComponent().inject(this)
        (requireView().findViewById<ImageView>(R.id.iv_pub_kown)).visibility = View.VISIBLE
        (requireView().findViewById<TextView>(R.id.tv_goods_conainer_toolbar_center)).text = getString(R.string.kownledge)
        mTsvToolbar.setLeftImg(0)
        mTsvToolbar.setTabChoosedTextSize(R.dimen.size_content)
        mTsvToolbar.setTabNormalTextSize(R.dimen.size_content)
        mVpFragment.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Clearing every flag first leaves exactly one category chosen, the one at the
                // selected page position.
                categories.forEach { it.isChoosed = false }
                categories[position].isChoosed = true
            }

        })
        // Here and in each click stream below, taps within one second of an accepted tap are
        // dropped, and bindToLifecycle ends the stream with the fragment's lifecycle.
        RxView.clicks(requireView().findViewById<ImageView>(R.id.iv_pub_kown))
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe {
                    // Only users with publish permission reach the create screen; others get a
                    // snackbar error.
                    if (TSUerPerMissonUtil.getInstance().canPublishKnowledge()){
                        CreateKownledgeActivity.start(mActivity, null)
                    }else{
                        showSnackErrorMessage(getString(R.string.you_have_no_permission_for_pub_kown))
                    }
                }
        RxView.clicks(requireView().findViewById<TextView>(R.id.tv_goods_conainer_toolbar_left))
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe {
                    mActivity.finish()
                }
        RxView.clicks(requireView().findViewById<TextView>(R.id.fragment_goods_search_cancle))
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe {
                    mActivity.finish()
                }
        // Retry: this icon is only shown after a failed load, and it simply re-requests the
        // categories.
        RxView.clicks(requireView().findViewById<ImageView>(R.id.iv_delete))
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe {
                    loadCategories()
                }
        RxView.clicks(requireView().findViewById<TextView>(R.id.tv_goods_conainer_toolbar_right))
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe {
                    startActivity(Intent(mActivity, SearchKownContainerActivity::class.java))
                }
        RxView.clicks(requireView().findViewById<TextView>(R.id.tv_goods_conainer_toolbar_right_text))
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe {
                    KownledgeBuyedActivity.start(mActivity)
                }


    }

    override fun setDefaultTabLineHeight() = 0

    override fun getstatusbarAndToolbarHeight() = 0

    override fun showToolbar() = false

    override fun setUseStatusView() = false

    override fun setUseSatusbar() = false

    override fun onDestroyView() {
        super.onDestroyView()
        // Unsubscribes only if a request exists and is still active; a null subscription skips
        // both calls.
        if (subscription?.isUnsubscribed == false) {
            subscription?.unsubscribe()
        }
    }

    fun loadCategories() {
        // The subscriber's onSuccess, onFailure and onException toggle between the pager and the
        // retry icon.
        subscription = mKownledgeRepository.getKnowledgeCategories()
                .subscribe(object : BaseSubscribeForV2<List<KownCategorysBean>>() {
                    override fun onSuccess(data: List<KownCategorysBean>) {
                        mVpFragment.visibility = View.VISIBLE
                        (requireView().findViewById<ImageView>(R.id.iv_delete)).visibility = View.INVISIBLE
                        updateCategories(data)
                    }

                    override fun onFailure(message: String, code: Int) {
                        // The base handling runs first, then the pager is hidden and the retry
                        // icon is made visible.
                        super.onFailure(message, code)
                        mVpFragment.visibility = View.INVISIBLE
                        (requireView().findViewById<ImageView>(R.id.iv_delete)).visibility = View.VISIBLE
                    }

                    override fun onException(throwable: Throwable) {
                        super.onException(throwable)
                        mVpFragment.visibility = View.INVISIBLE
                        (requireView().findViewById<ImageView>(R.id.iv_delete)).visibility = View.VISIBLE
                    }
                })
    }


    open fun bindPages() {
        // Both lists are cleared before refilling, so a retry after a partial or repeated load
        // does not duplicate tabs.
        titles.clear()
        mFragmentList.clear()
        categories.forEach {
            titles.add(it.getName())
            // Every category, including the synthetic "all" entry, gets its own list fragment
            // built from that bean.
            mFragmentList.add(KownledgeListFragment.newInstance(it))
        }
        mTsvToolbar.notifyDataSetChanged(titles)
        tsViewPagerAdapter.bindData(mFragmentList, titles.toTypedArray())
        // With more than two tabs, every page except the current one stays alive (5 titles give a
        // limit of 4); with one or two tabs the limit is 1.
        mVpFragment.setOffscreenPageLimit(if (titles.size > 2) (titles.size - 1) else 1)
    }

    /**
     * Hands the base class the live titles list, which stays empty until bindPages fills it.
     */
    override fun initTitles() = titles

    /**
     * Rebuilds from scratch: a list of 3 becomes 4 categories with "all" chosen, then the pages
     * are rebound.
     */
    private fun updateCategories(list: List<KownCategorysBean>) {
        resetCategories()
        categories.addAll(list)
        bindPages()
    }


}
