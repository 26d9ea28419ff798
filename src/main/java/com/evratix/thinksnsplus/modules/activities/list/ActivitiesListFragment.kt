/*
 * Shows one activities list whose kind depends on the category id in its arguments: -1 is
 * recommend, -2 is search, -3 is collect, -4 is one user's activities, and any other value is a
 * plain category. The recommend list injects its presenter synchronously and loads at once. Every
 * other list injects on an io thread, then posts initData to the view on the main thread. An empty
 * list is refreshed when it becomes visible. A location update that arrives while the list is
 * hidden or has no presenter yet is kept in pendingRefresh until the next visibility change. Rows
 * are bound by ActivitiesListAdapter, and a tap on a row opens the detail screen.
 */
package com.evratix.thinksnsplus.modules.activities.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.evratix.thinksnsplus.modules.activities.detail.ActivitiesDetailActivity
import com.evratix.thinksnsplus.modules.infomation.list.adapter.InfoBannerHeader
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import javax.inject.Inject
import rx.Emitter
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

open class ActivitiesListFragment :
        TSListFragment<ActivitiesListContract.Presenter, ActivitiesBean>(),
        ActivitiesListContract.View,
        InfoBannerHeader.InfoBannerHeadlerClickEvent,
        MultiItemTypeAdapter.OnItemClickListener {

    /**
     * Stays -1 (recommend) only if the fragment has no arguments; onCreate overwrites it
     * otherwise.
     */
    var categoreId: Long = -1L
    var keyWords: String? = null

    /**
     * Filled by the Dagger component built in initView.
     */
    @Inject
    lateinit var mActivitiesListPresenter: ActivitiesListPresenter

    var userId: Long = 0
    /**
     * 广告条
     */
    private var advertList: List<RealAdvertListBean>? = null

    override fun isNeedRefreshDataWhenComeIn(): Boolean {
        return false
    }

    override fun getItemDecorationSpacing(): Float {
        return 1.0f
    }

    /**
     * Set by updateLocation when a refresh cannot run yet. setUserVisibleHint clears it and runs
     * the refresh.
     */
    private var pendingRefresh = false // 默认没有

    /**
     * While null, onNetResponseSuccess returns before changing the header's visibility.
     */
    internal var bannerHeader: InfoBannerHeader? = null


    /**
     * Only the recommend list loads on entry. The others load from initData once injection has
     * finished.
     */
    override fun autoLoadInitData(): Boolean {
        return isRecommend()
    }

    override fun isNeedRequestNetDataWhenCacheDataNull(): Boolean {
        return isRecommend()
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        mRvList.setBackgroundResource(R.color.white)
        if (isRecommend()) {
            DaggerActivitiesListComponent
                    .builder()
                    .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                    .module(ActivitiesPresenterModule(this))
                    .build()
                    .inject(this)
        } else {
            // Injection runs on an io thread, so onCompleted is delivered on the main thread once
            // it finishes.
            Observable.create({ emitter: Emitter<Any> ->
                DaggerActivitiesListComponent
                        .builder()
                        .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                        .module(ActivitiesPresenterModule(this))
                        .build()
                        .inject(this)
                emitter.onCompleted()
            }, Emitter.BackpressureMode.LATEST).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Subscriber<Any>() {
                override fun onCompleted() {
                    try {
                        // view!! throws when the fragment has no view any more. The exception is
                        // swallowed, and no load happens then.
                        view!!.post{initData()}
                    }catch (ex : NullPointerException){

                    }

                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onNext(o: Any) {

                }
            })
        }
    }

    override fun initData() {
        // initData can run before the background injection sets the presenter; it is skipped then
        // and repeated after injection. A tab shown before its presenter was there loads then.
        if (mPresenter != null) {
            super.initData()
            // A visible, empty category, collect or user list refreshes straight away. Recommend
            // and search lists do not.
            if (userVisibleHint && mListDatas.isEmpty() && !isRecommend() && !isSearch()) {
                onRefresh(mRefreshlayout)
            }
        }
    }

    /**
     * Only the user-view list (-4) loads lazily.
     */
    override fun isLayzLoad(): Boolean {
        return -4L == getActivitiesCategoreId()
    }

    /**
     * Clears the list data instead of showing a no-data tip.
     */
    override fun refreshNoDataShowTip() {
        mListDatas.clear()
    }

    /**
     * The user-view list has no pull-to-refresh.
     */
    override fun isRefreshEnable(): Boolean {
        return !isLookUser()
    }

    override fun getAdapter(): MultiItemTypeAdapter<ActivitiesBean> {
        var adapter = MultiItemTypeAdapter<ActivitiesBean>(context, this.mListDatas)
        adapter.addItemViewDelegate(ActivitiesListAdapter())
        adapter.setOnItemClickListener(this)
        return adapter
    }

    override fun setUseSatusbar(): Boolean {
        return false
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun onCacheResponseSuccess(data: List<ActivitiesBean>, isLoadMore: Boolean) {
        super.onCacheResponseSuccess(data, isLoadMore)
        // The empty view is hidden after cache data arrives, even when that data is empty.
        setEmptyViewVisiable(false)
    }

    override fun onNetResponseSuccess(data: List<ActivitiesBean>, isLoadMore: Boolean) {
        // Set before the header check, so it applies even when bannerHeader is null. The bgColor
        // background for the user view below is applied only when a header exists.
        mRvList.setBackgroundResource(R.color.transparent)
        super.onNetResponseSuccess(data, isLoadMore)
        if (bannerHeader == null) {
            return
        }
        // The header is hidden only when a first-page load returns nothing. Load-more results,
        // even empty ones, keep it visible.
        if (!isLoadMore && data.isEmpty()) {
            bannerHeader?.getHeaderView()?.visibility = View.GONE
        } else {
            bannerHeader?.getHeaderView()?.visibility = View.VISIBLE
        }
        if (isLookUser()) {
            mRvList.setBackgroundResource(R.color.bgColor)
        }
    }

    override fun onBackPressed() {
        mActivity.finish()
    }

    override fun headClick(link: String, title: String) {
        RealAdvertListBean.handleAdervtClick(mActivity, link, title)
    }

    override fun getCurrenKeyWords(): String? {
        return keyWords
    }

    /**
     * The banner scrolls only between onStart and onStop.
     */
    override fun onStart() {
        super.onStart()
        bannerHeader?.startBanner()
    }

    override fun onResume() {
        super.onResume()
        // The presenter gets the current visibility on each resume, if it has been injected.
        mPresenter?.let {
            it.setUserVisibleHint(userVisibleHint)
        }
    }

    override fun onStop() {
        super.onStop()
        bannerHeader?.stopBanner()
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    override fun  isSearch(): Boolean {
        return -2L == getActivitiesCategoreId()
    }

    override fun isRecommend(): Boolean {
        return -1L == getActivitiesCategoreId()
    }

    override fun getActivitiesCategoreId(): Long {
        return categoreId
    }

    override fun getCurrenUserId(): Long {
        return userId
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The steps run in order: refresh if empty, pass visibility to the presenter, then run any
        // pending refresh. With an empty list and pendingRefresh set, one call can refresh twice.
        if (mPresenter != null && mListDatas.isEmpty() && !isRecommend() && !isSearch()) {
            onRefresh(mRefreshlayout)
        }
        mPresenter?.let {
            it.setUserVisibleHint(isVisibleToUser)
        }
        if (pendingRefresh) {
            pendingRefresh = false
            onRefresh(mRefreshlayout)
        }
    }

    override fun isLookUser(): Boolean {
        return -4L == getActivitiesCategoreId()
    }

    override fun isCollect(): Boolean {
        return -3L == getActivitiesCategoreId()
    }

    override fun updateLocation() {
        // A refresh runs now only if the list is visible and its presenter exists; otherwise it
        // waits for the next visibility change.
        if (userVisibleHint && mPresenter != null) {
            onRefresh(mRefreshlayout)
        } else {
            pendingRefresh = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = arguments
        if (b != null) {
            // Missing keys read as 0, which selects the plain category path rather than recommend.
            categoreId = b.getLong(CATEGORES_ID_KEY)
            userId = b.getLong(USER_ID_KEY)
        }
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        // The position counts header rows, so headersCount is subtracted. With one header,
        // position 1 maps to mListDatas[0].
        ActivitiesDetailActivity.startActivitiesDetailActivity(mActivity, mListDatas[position - mHeaderAndFooterWrapper.headersCount])
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        // Returning true consumes long clicks without any action.
        return true
    }

    companion object {

        const val CATEGORES_ID_KEY = "bundle_categores_id"
        const val USER_ID_KEY = "bundle_user_id"

        /**
         * @param categoreId category id
         * @param userId user id
         */
        fun newInstance(categoreId: Long, userId: Long = 0): ActivitiesListFragment {
            val ActivitiesListFragment = ActivitiesListFragment()
            val bundle = Bundle()
            bundle.putLong(CATEGORES_ID_KEY, categoreId)
            bundle.putLong(USER_ID_KEY, userId)
            ActivitiesListFragment.arguments = bundle
            return ActivitiesListFragment
        }
    }
}
