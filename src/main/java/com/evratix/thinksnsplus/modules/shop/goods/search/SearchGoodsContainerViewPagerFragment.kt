/*
 * Turns the goods container pager into a search screen. A search history panel is shown first, and
 * a search from the keyboard or from a history entry hides it. The first search loads the goods
 * categories, and setupFragments then builds one goods list page per category and passes the
 * stored keyword to each page. Later searches go straight to the existing pages.
 */
package com.evratix.thinksnsplus.modules.shop.goods.search

import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import butterknife.BindView
import com.jakewharton.rxbinding.widget.RxTextView
import com.evratix.common.utils.ActivityUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.SearchModel
import com.evratix.thinksnsplus.modules.search.IHistoryCententClickListener
import com.evratix.thinksnsplus.modules.search.history.SearchHistoryFragment
import com.evratix.thinksnsplus.modules.shop.goods.container.GoodsContainerViewPagerFragment
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListContract
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListFragment

class SearchGoodsContainerViewPagerFragment : GoodsContainerViewPagerFragment(), IHistoryCententClickListener {
    @BindView(R.id.fragment_container)
    lateinit var mHistoryFrame: FrameLayout

    /**
     * Holds the last non-empty search so that pages built after the categories arrive can still
     * receive it.
     */
    private var keyword = ""


    companion object {
        fun newInstance(): SearchGoodsContainerViewPagerFragment {
            return SearchGoodsContainerViewPagerFragment()
        }

    }

    override fun isAdjustMode() = false

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_search_goods_list_viewpager
    }

    private fun showHistoryFragment() {
        val searchHistoryFragment = SearchHistoryFragment.newInstance(SearchModel.HISTORY_MODE_GOODS.value)
        searchHistoryFragment.setHistoryContentClickListener(this)
        // The fragment must be attached to an activity here, because its activity is dereferenced
        // with a non-null assertion.
        ActivityUtils.addFragmentToActivity(activity!!.supportFragmentManager, searchHistoryFragment, R.id.fragment_container)
    }

    private fun propagateSearch(key: String) {
        mFragmentList.forEach {
            // Only pages that implement the goods list view receive the keyword; any other
            // fragment in the list is skipped.
            if (it is GoodsListContract.View) {
                (it as GoodsListContract.View).doSearch(key)
            }
        }
    }

    private fun doSearch(key: String) {
        // An empty key is ignored, so the history panel stays visible until a real search is made.
        if (TextUtils.isEmpty(key)) {
            return
        }
        keyword = key
        mHistoryFrame.visibility = View.GONE
        // An empty page list means the categories have not been loaded yet; the keyword saved
        // above is what setupFragments later passes to the new pages.
        if (mFragmentList.isEmpty()) {
            loadGoodsCategories()
        } else {
            propagateSearch(key)
        }
    }

    override fun setupFragments() {
        getOriginData().forEach {
            getTitles().add(it.name)
            mFragmentList.add(GoodsListFragment.newInstance(it, 3))
        }
        mTsvToolbar.notifyDataSetChanged(getTitles())
        tsViewPagerAdapter.bindData(mFragmentList, getTitles().toTypedArray())
        // Keeps every page except the visible one alive, e.g. 5 categories give a limit of 4, so
        // each list keeps its results while swiping.
        mVpFragment.offscreenPageLimit = getTitles().size - 1
        propagateSearch(keyword)
    }

    /**
     * Fills the search box with the tapped history entry and puts the cursor at its end, then runs
     * the same search as the keyboard action.
     */
    override fun onContentClick(key: String?) {
        if (key.isNullOrEmpty()) {
            return
        }
        getSearchEditText().setText(key)
        getSearchEditText().setSelection(key!!.length)
        doSearch(key)
    }

    override fun initData() = Unit

    override fun initView(rootView: View) {
        super.initView(rootView)
        mTsvToolbar.setLeftImg(0)
        showHistoryFragment()
        // Only the keyboard's search action starts a search; all other editor actions are ignored.
        RxTextView.editorActionEvents(getSearchEditText())
                .subscribe {
                    if (it.actionId() == EditorInfo.IME_ACTION_SEARCH) {
                        val key = getSearchEditText().text.toString()
                        // Input made only of whitespace is rejected, but the untrimmed text is
                        // what gets searched.
                        if (TextUtils.isEmpty(key.trim())) return@subscribe
                        doSearch(getSearchEditText().text.toString())
                        DeviceUtils.hideSoftKeyboard(context, getSearchEditText())
                    }
                }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
