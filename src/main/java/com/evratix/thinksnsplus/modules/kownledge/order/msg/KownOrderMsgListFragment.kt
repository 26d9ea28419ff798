/*
 * List of knowledge order messages for one user type, drawn without toolbar, status view or status
 * bar, with data refreshed on entering. It injects its presenter before the base view is made,
 * builds rows with KownOrderMsgListAdapter, and turns a row's right swipe action into a delete by
 * position.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean
import com.evratix.thinksnsplus.modules.home.message.MessageAdapterV2
import com.zhy.adapter.recyclerview.CommonAdapter

import javax.inject.Inject

/**
 * Knowledge order messages: the orders of the author's items, of the buyer or (admin) all of them,
 * as the argument [BUNDLE_USER_TYPE] says ("author" when none); a row's right action deletes it.
 */
open class KownOrderMsgListFragment : TSListFragment<KownOrderMsgListContract.Presenter, KownledgeOrderBean>(),
        KownOrderMsgListContract.View, MessageAdapterV2.OnSwipeItemClickListener {

    /**
     * Filled by the component built in onCreateView.
     */
    @Inject
    lateinit var presenter: KownOrderMsgListPresenter

    companion object {
        const val BUNDLE_USER_TYPE = "user_type"

        /**
         * Puts the user type in the arguments; a fragment made without them falls back to
         * "author".
         */
        fun newInstance(userType: String): KownOrderMsgListFragment {
            val fragment = KownOrderMsgListFragment()
            fragment.arguments = Bundle().apply { putString(BUNDLE_USER_TYPE, userType) }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The presenter must be in place before the base class sets up the list.
        DaggerKownOrderMsgListPresenterComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .presenterModule(KownOrderMsgListPresenterModule(this))
                .build()
                .inject(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getUserType(): String {
        // Missing arguments or a missing key give "author", so the author's orders are the default
        // list.
        return arguments?.getString(BUNDLE_USER_TYPE) ?: "author"
    }

    /**
     * No extra counts are requested.
     */
    override fun getWithExtras(): String? {
        return null
    }

    override fun goSendKownComment(kownledgeOrderBean: KownledgeOrderBean) {
    }

    override fun onLeftClick(position: Int) {
    }

    /**
     * The right action deletes the order at that position through the presenter; the left action
     * does nothing.
     */
    override fun onRightClick(position: Int) {
        mPresenter.deleteOrder(position)
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun setUseSatusbar(): Boolean {
        return false
    }

    /**
     * Asks the base list to refresh its data on entering.
     */
    override fun isNeedRefreshDataWhenComeIn(): Boolean {
        return true
    }

    override fun setEmptView(): Int {
        return R.mipmap.img_default_nothing
    }

    override fun getItemDecorationSpacing(): Float {
        return 0f
    }

    override fun getAdapter(): CommonAdapter<KownledgeOrderBean> {
        // context!! throws if the fragment is not attached when the adapter is made; swipe clicks
        // come back to onLeftClick and onRightClick.
        val adapter = KownOrderMsgListAdapter(context!!, mListDatas)
        adapter.setSwipeItemClickListener(this)
        return adapter
    }
}
