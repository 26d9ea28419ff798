/*
 * Shows a list of QABean items whose behaviour depends on an integer type read from the fragment
 * arguments. The type decides whether refresh is enabled, whether loading is lazy, and whether
 * data loads automatically. The presenter is injected through a Dagger component. For the hot type
 * this happens synchronously in initView; for the other types it runs on an io thread, and
 * initData is then posted back on the main thread. The presenter reads the type, keywords and
 * creator id back through the contract methods, and a tap on an item opens the detail screen for
 * that question's id.
 */
package com.evratix.thinksnsplus.modules.qa.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.qa.QABean
import com.evratix.thinksnsplus.modules.qa.detail.QADetailActivity
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import javax.inject.Inject
import rx.Emitter
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class QAListFragment : TSListFragment<QAListContract.Presenter, QABean>(), QAListContract.View, MultiItemTypeAdapter.OnItemClickListener {
    override fun isRefreshEnable(): Boolean {
        // Pull-to-refresh is turned off only for the creator type.
        return TYPE_CREATOR != type
    }

    override fun getAdapter(): MultiItemTypeAdapter<QABean> {
        // The adapter is backed by mListDatas, the same list that onItemClick indexes into.
        val adapter = QAListAdapter(context!!, mListDatas)

        adapter.setOnItemClickListener(this)
        return adapter
    }

    override fun refreshNoDataShowTip() {
        mListDatas.clear()
    }

    @Inject
    lateinit var mQAListPresenter: QAListPresenter

    var type = TYPE_LATEST
    var keyWords: String? = null

    override fun getCurrenType(): Int {
        return type
    }

    override fun getCurrenKeyWords(): String? {
        return keyWords
    }

    override fun autoLoadInitData(): Boolean {
        // Only the hot list loads by itself. The other types start loading through
        // setUserVisibleHint or after the background injection finishes.
        return isTypeHot()
    }

    override fun creatorId(): Long? {
        // Gives null only when no arguments were set; a fragment built by newInstance with no
        // creator id returns 0.
        return arguments?.getLong(KEY_BUNDLE_CREATOR_ID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // getInt yields 0 when the key is absent, which is TYPE_LATEST.
            type = arguments!!.getInt(KEY_BUNDLE_TYPE)
        }


    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // mPresenter may still be null while background injection runs. Hot is skipped because it
        // auto-loads, and search is skipped because it depends on keywords.
        if (mPresenter != null && mListDatas.isEmpty() && !isTypeHot() && !isTypeSearch()) {
            onRefresh(mRefreshlayout)
        }
        if (mPresenter != null) {
            mPresenter.setUserVisibleHint(isVisibleToUser)
        }
    }

    override fun onResume() {
        super.onResume()
        if (mPresenter != null) {
            // Sends the current visibility to the presenter again, so it holds the fragment's
            // state after a resume.
            mPresenter.setUserVisibleHint(userVisibleHint)
        }
    }


    override fun isNeedRefreshDataWhenComeIn(): Boolean {
        return true
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        mRvList.setBackgroundResource(R.color.white)
        // 热门，
        if (isTypeHot()) {
            // The hot list injects on the main thread so its presenter exists before the automatic
            // initial load.
            DaggerQAListComponent.builder().appComponent(
                    AppApplication.AppComponentHolder.getAppComponent())
                    .module(QAListPresenterModule(this))
                    .build()
                    .inject(this)


        } else {
            // inject off the main thread, then load the data on the main thread
            Observable.create({ subscriber: Emitter<Any>? ->
                DaggerQAListComponent.builder().appComponent(
                        AppApplication.AppComponentHolder.getAppComponent())
                        .module(QAListPresenterModule(this@QAListFragment))
                        .build().inject(this)
                // Completes without emitting, so onNext never runs and only onCompleted reaches
                // the main thread.
                subscriber!!.onCompleted()
            }, Emitter.BackpressureMode.LATEST).subscribeOn(Schedulers.io()).observeOn((AndroidSchedulers.mainThread())).subscribe(object : Subscriber<Any>() {

                override fun onCompleted() {
                    try {

                        // If the view is already gone, view!! throws, the catch drops it, and no
                        // load is started.
                        view!!.post { initData() }
                    } catch (e: NullPointerException) {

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

    override fun isLayzLoad(): Boolean {
        // Lazy loading applies only to the creator type.
        return TYPE_CREATOR == type
    }

    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun getItemDecorationSpacing(): Float {
        return 1f
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        // Adapter positions include wrapper headers. With one header, position 3 maps to
        // mListDatas[2].
        QADetailActivity.startQADetailActivity(mActivity, mListDatas[position - mHeaderAndFooterWrapper.headersCount].id)
    }

    fun isTypeSearch(): Boolean {
        return TYPE_SEARCH == type
    }


    fun isTypeHot(): Boolean {
        return TYPE_HOT == type
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onBackPressed() {
        mActivity.finish()
    }

    companion object {
        const val TYPE_LATEST = 0
        /**
         * Types are consecutive, from 0 (latest) to 5 (creator filtered); QAListPresenter switches
         * on these values.
         */
        const val TYPE_HOT = TYPE_LATEST + 1
        const val TYPE_SEARCH = TYPE_HOT + 1
        const val TYPE_FAVORITE = TYPE_SEARCH + 1
        const val TYPE_CREATOR = TYPE_FAVORITE + 1
        const val TYPE_CREATOR_FILTERED = TYPE_CREATOR + 1
        const val KEY_BUNDLE_TYPE = "bundle_qa_list_typ"
        const val KEY_BUNDLE_CREATOR_ID = "bundle_qa_list_careator_id"
        /**
         * With the defaults, the list is the latest list and the creator id is 0.
         */
        fun newInstance(type: Int = 0, careatorId: Long = 0): QAListFragment {
            val fragment = QAListFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_BUNDLE_TYPE, type)
            bundle.putLong(KEY_BUNDLE_CREATOR_ID, careatorId)
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        // Returning true consumes the long click without any other action.
        return true
    }
}
