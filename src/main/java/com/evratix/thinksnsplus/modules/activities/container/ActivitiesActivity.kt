/*
 * Shows the events home: a tab bar over a ViewPager of ActivitiesListFragment pages, built once
 * the presenter answers with the categories. onCreate injects the presenter, wires the back,
 * publish and search actions, and then asks for the categories. updateCategories turns the answer
 * into pages: recommend first, then one page per category in the order received, then collect
 * last. Every kind of message is shown as a toast, and the loading and dismiss calls do nothing.
 */
package com.evratix.thinksnsplus.modules.activities.container

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.evratix.baseproject.base.TSViewPagerAdapter
import com.evratix.baseproject.widget.TabSelectView
import com.evratix.common.base.BaseActivity
import com.evratix.common.utils.ToastUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesCategoryBean
import com.evratix.thinksnsplus.modules.activities.create.CreateActivitiesActivity
import com.evratix.thinksnsplus.modules.activities.list.ActivitiesListFragment
import com.evratix.thinksnsplus.modules.search.container.SearchContainerActivity
import com.evratix.thinksnsplus.modules.search.container.SearchHistoryViewPagerContainerFragment

/**
 * 活动主页：推荐、各分类、我收藏的活动，分页显示；搜索活动
 */
class ActivitiesActivity : BaseActivity<ActivitiesContainerPresenter>(), ActivitiesMainContract.ContainerView {

    private lateinit var mTabs: TabSelectView
    private lateinit var mPager: ViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_activities)
        // Injection has to happen before mPresenter is used at the end of onCreate; the module
        // passes this activity to the presenter as its view.
        DaggerActivitiesContainerComponent.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setContainerPresenterModule(ActivitiesContainerPresenterModule(this))
                .build()
                .inject(this)
        // These lateinit views can only be found after setContentView, and they must be set before
        // updateCategories runs.
        mTabs = findViewById(R.id.tsv_toolbar)
        mPager = findViewById(R.id.vp_fragment)
        mTabs.setLeftClickListener(null, TabSelectView.TabLeftRightClickListener { finish() })
        mTabs.getRightTextView().setText(R.string.publish)
        // Publish opens the create screen with null data, so there is no event passed to it for
        // editing.
        mTabs.setRightClickListener(null, TabSelectView.TabLeftRightClickListener { CreateActivitiesActivity.start(this, null) })
        findViewById<TextView>(R.id.tv_activities_search).setOnClickListener {
            SearchContainerActivity.startSearchActivity(this, SearchHistoryViewPagerContainerFragment.TYPE_ACTIVITIES)
        }
        mPresenter.getCategories()
    }

    override fun updateCategories(categories: List<ActivitiesCategoryBean>) {
        val titles = ArrayList<String>()
        val fragments = ArrayList<Fragment>()
        titles.add(getString(R.string.activities_recommend))
        // The first and last pages get the fixed ids -1 and -3 instead of a category id, and
        // titles and fragments are filled in step so that each title has the same index as its
        // page. With two categories, for example, the pager holds four pages.
        fragments.add(ActivitiesListFragment.newInstance(-1L))
        categories.forEach {
            titles.add(it.name)
            fragments.add(ActivitiesListFragment.newInstance(it.id))
        }
        titles.add(getString(R.string.activities_collect))
        fragments.add(ActivitiesListFragment.newInstance(-3L))
        val adapter = TSViewPagerAdapter(supportFragmentManager)
        adapter.bindData(fragments)
        mPager.adapter = adapter
        // The limit equals the page count, so every page stays alive and swiping never rebuilds a
        // list; with two categories the limit is 4.
        mPager.offscreenPageLimit = fragments.size
        // Called after the adapter is set, with titles in the same order as the fragments.
        mTabs.initTabView(mPager, titles)
    }

    /**
     * The presenter comes from injection, so the one passed here is ignored.
     */
    override fun setPresenter(presenter: ActivitiesMainContract.ContainerPresenter) {}

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showMessage(message: String) = ToastUtils.showToast(this, message)

    override fun showSnackSuccessMessage(message: String) = ToastUtils.showToast(this, message)

    override fun showSnackErrorMessage(message: String) = ToastUtils.showToast(this, message)

    override fun showSnackWarningMessage(message: String) = ToastUtils.showToast(this, message)

    override fun showSnackLoadingMessage(message: String) = ToastUtils.showToast(this, message)

    override fun dismissSnackBar() {}

    companion object {
        fun startActivitiesActivity(context: Context) {
            context.startActivity(Intent(context, ActivitiesActivity::class.java))
        }
    }
}
