/*
 * Shows knowledge items in a two-column grid, and its behaviour switches on an integer type and an
 * optional category read from the arguments in onCreate. These two values decide refresh, lazy
 * loading, the status bar and the empty view. They also decide whether Dagger injection in
 * initView runs synchronously or on an io thread, with initData called on the main thread once
 * injection finishes. Search keywords arrive through doSearch and refresh the list at once only if
 * the fragment is visible; otherwise the refresh waits for setUserVisibleHint. An event-bus tag
 * replaces single items in place, and clicking an item opens its detail page.
 */
package com.evratix.thinksnsplus.modules.kownledge.list

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.baseproject.widget.recycleview.CustomGridLayoutManager
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.recycleviewdecoration.LinearDecoration
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean
import com.evratix.thinksnsplus.modules.personal_center.container.PersonalCenterContainerFragment
import com.evratix.thinksnsplus.modules.kownledge.detail.container.KownledgeDetailActivity
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import javax.inject.Inject
import org.simple.eventbus.ThreadMode
import rx.Emitter
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class KownledgeListFragment : TSListFragment<KownledgeListContract.Presenter, KownledgeBean>(), KownledgeListContract.View, MultiItemTypeAdapter.OnItemClickListener {

    /**
     * Set by the Dagger component built in initView; in the async path it is set only after the
     * io-thread injection completes.
     */
    @Inject
    lateinit var presenter: KownledgeListPresenter
    /**
     * Read from the arguments in onCreate; stays null when newInstance was given no category.
     */
    private var category: KownCategorysBean? = null
    var mKeyWords: String? = null
    private var type: Int = TYPE_1
    /**
     * Keywords of the last refresh started by doSearch, compared in setUserVisibleHint so a hidden
     * page catches up on a search made while it was hidden.
     */
    private var searchedKeyWords: String? = null
    private var adapter: KownledgeListAdapter? = null

    /**
     * Only TYPE_4 lists filter by user; Bundle.getLong gives 0 when newInstance stored no user id.
     */
    override fun getUserId(): Long? {
        val arguments = arguments
        return if (TYPE_4 == type && arguments != null) {
            arguments.getLong(BUNDLE_PAGE_KEY_USER)
        } else null
    }

    override fun getStatus(): String {
        // An author viewing their own TYPE_4 list asks for statuses 0 and 1, so unpublished items
        // (status 0, labelled by the adapter) show too; everyone else gets status 1 only.
        return if (type == TYPE_4 && isAuthor) "0,1" else "1"
    }

    override fun getCollect(): String? {
        // TYPE_2 asks for "only"; every other type falls back to the contract default "check".
        return if (TYPE_2 == type) "only" else super.getCollect()
    }

    override fun getKeyWords(): String? {
        return this.mKeyWords
    }

    override fun getType(): Int {
        return type
    }

    override fun getCurrenCategoryId(): Long? {
        return if (category != null) category!!.id else null
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return CustomGridLayoutManager(context!!, 2)
    }

    public override fun getItemDecoration(): RecyclerView.ItemDecoration {
        return LinearDecoration(
            ConvertUtils.dp2px(context!!, 8f),
            ConvertUtils.dp2px(context!!, 10f),
            0,
            ConvertUtils.dp2px(context!!, 15f))
    }

    /**
     * TYPE_3 opts out of the entry refresh, the cache-miss network request and initData alike.
     */
    override fun isNeedRefreshDataWhenComeIn(): Boolean {
        return TYPE_3 != type
    }

    /**
     * True only for a non-TYPE_4 list whose category is present but has a null id; this choice
     * also picks synchronous injection in initView.
     */
    override fun autoLoadInitData(): Boolean {
        return if (TYPE_4 == type) {
            false
        } else if (category != null && category!!.id == null) {
            true
        } else {
            false
        }
    }

    /**
     * Builds a new adapter on each call over the shared mListDatas, keeps it in the field, and
     * makes this fragment its click listener.
     */
    override fun getAdapter(): CommonAdapter<KownledgeBean> {
        adapter = KownledgeListAdapter(context!!, mListDatas)
        adapter!!.setOnItemClickListener(this)
        return adapter as KownledgeListAdapter
    }

    /**
     * TYPE_4 lists turn off pull refresh, lazy loading and clicks on the empty view.
     */
    override fun isRefreshEnable(): Boolean {
        return TYPE_4 != type
    }

    override fun isLayzLoad(): Boolean {
        return TYPE_4 != type
    }

    override fun initData() {
        // A TYPE_3 list skips the base data load entirely, including the call made after async
        // injection.
        if (TYPE_3 == type) {
            return
        }
        super.initData()
    }

    override fun emptyViewEnableClick(): Boolean {
        return TYPE_4 != type
    }

    override fun onBackPressed() {
        setLeftClick()
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun isNeedRequestNetDataWhenCacheDataNull(): Boolean {
        return TYPE_3 != type
    }

    override fun setUseSatusbar(): Boolean {
        return if (TYPE_4 == type) {
            true
        } else super.setUseSatusbar()
    }

    override fun doSearch(str: String) {
        // Repeating the current keywords does nothing. New keywords refresh right away only when
        // the page is visible; otherwise they are just stored.
        if (str == this.mKeyWords) {
            return
        }
        this.mKeyWords = str
        if (userVisibleHint) {
            autoRefresh(0)
            searchedKeyWords = this.mKeyWords
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // On becoming visible with non-empty keywords that differ from the last searched ones, the
        // list refreshes.
        if (isVisibleToUser && !TextUtils.isEmpty(mKeyWords)) {
            if (mKeyWords!! != searchedKeyWords) {
                autoRefresh(0)
            }
        }
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        activity!!.window.setBackgroundDrawableResource(R.color.white)// 改变窗口背景色
        // Only a left padding is set on the list; the other sides stay at zero.
        mRvList.setPadding(resources.getDimensionPixelOffset(R.dimen.spacing_mid), 0, 0, 0)

        // Synchronous injection means the presenter exists before any data load. The async branch
        // builds the component on an io thread and calls initData on the main thread only after it
        // completes.
        if (autoLoadInitData()) {
            // 同步
            DaggerKownledgeListPresenterComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .kownledgeListPresenterModule(KownledgeListPresenterModule(this))
                .build()
                .inject(this)
        } else {
            // 异步
            Observable.create({ emitter: Emitter<Any> ->
                DaggerKownledgeListPresenterComponent
                    .builder()
                    .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                    .kownledgeListPresenterModule(KownledgeListPresenterModule(this))
                    .build()
                    .inject(this)
                // Nothing is emitted; completion alone tells the subscriber that injection has
                // finished.
                emitter.onCompleted()
            }, Emitter.BackpressureMode.LATEST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Any>() {
                    override fun onCompleted() {
                        initData()
                    }

                    // If injection fails, the error is only printed and initData is never called.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onNext(o: Any) {
                    }
                })
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // category and type must be set here, before initView, because autoLoadInitData reads them
        // there.
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            category = arguments.getParcelable(BUNDLE_PAGE_CATEGORIES)
            type = arguments.getInt(BUNDLE_PAGE_TYPE)
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Runs on the main thread for the given tag. It replaces the first item with the same id and
     * refreshes just that position; an id not in the list is ignored.
     */
    @org.simple.eventbus.Subscriber(mode = ThreadMode.MAIN, tag = "event_update_kownledge_list")
    fun updateKownItem(kownledgeBean: KownledgeBean) {
        val index = mListDatas.indexOfFirst { it.id == kownledgeBean.id }
        if (index != -1) {
            mListDatas[index] = kownledgeBean
            refreshData(index)
        }
    }

    /**
     * True only when the parent is a PersonalCenterContainerFragment whose isSelf() returns true.
     */
    val isAuthor: Boolean
        get() =
            if (parentFragment is PersonalCenterContainerFragment) {
                (parentFragment as PersonalCenterContainerFragment).isSelf()
            } else {
                false
            }

    override fun sethasFixedSize(): Boolean {
        return true
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        // The position indexes mListDatas directly, and the chosen item is passed to the detail
        // activity.
        val dataBean = mListDatas[position]
        KownledgeDetailActivity.start(mActivity, dataBean)
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return false
    }

    override fun setEmptView(): Int {
        var emptyImg = R.mipmap.img_default_nothing
        // TYPE_4 keeps the default image but moves its container up 180dp through a negative top
        // margin; other types use the search image when keywords are set.
        if (TYPE_4 == type) {
            val imageContainerViewLayoutParams = mEmptyView.imageContainerView.layoutParams as RelativeLayout.LayoutParams
            imageContainerViewLayoutParams.setMargins(
                imageContainerViewLayoutParams.leftMargin,
                ConvertUtils.dp2px(context!!, -180f),
                imageContainerViewLayoutParams.rightMargin,
                imageContainerViewLayoutParams.bottomMargin
            )
        } else {
            // 搜索无结果
            if (!mKeyWords.isNullOrEmpty()) {
                emptyImg = R.mipmap.img_default_search
            }
        }
        return emptyImg
    }

    companion object {
        /**
         * List modes, read back from BUNDLE_PAGE_TYPE.
         */
        const val TYPE_1 = 1
        const val TYPE_2 = 2
        const val TYPE_3 = 3
        const val TYPE_4 = 4
        const val VALUE_0 = 0
        const val VALUE_1 = 1
        const val VALUE_2 = 2
        const val BUNDLE_PAGE_CATEGORIES = "bundle_page_categories"
        const val BUNDLE_PAGE_TYPE = "bundle_page_type"
        const val BUNDLE_PAGE_KEY_USER = "bundle_page_key_user"

        /**
         * The type is always stored, while category and user id are stored only when non-null; the
         * default type 1 equals TYPE_1.
         */
        fun newInstance(category: KownCategorysBean? = null, type: Int = 1, value: Long? = null): KownledgeListFragment {
            val kownledgeListFragment = KownledgeListFragment()
            val bundle = Bundle()
            if (category != null) {
                bundle.putParcelable(com.evratix.thinksnsplus.modules.kownledge.list.KownledgeListFragment.BUNDLE_PAGE_CATEGORIES,
                    category)
            }
            bundle.putInt(com.evratix.thinksnsplus.modules.kownledge.list.KownledgeListFragment.BUNDLE_PAGE_TYPE, type)
            if (value != null) {
                bundle.putLong(com.evratix.thinksnsplus.modules.kownledge.list.KownledgeListFragment.BUNDLE_PAGE_KEY_USER, value)
            }
            kownledgeListFragment.arguments = bundle
            return kownledgeListFragment
        }
    }
}
