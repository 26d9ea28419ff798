/*
 * Shows a swipeable list of goods orders and handles its row actions. A left swipe click opens the
 * order's detail screen, and a right click asks the presenter to delete the order at that
 * position. Dagger injection runs in onCreateView before the base list view is built. An event-bus
 * subscriber replaces a changed order in place and refreshes only its row. Success snackbars
 * appear only while this fragment is visible inside one of its two host activities.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.msg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.utils.ActivityHandler
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.modules.home.message.MessageAdapterV2
import com.evratix.thinksnsplus.modules.shop.goods.order.detail.OrderDetailActivity
import com.evratix.thinksnsplus.modules.shop.goods.paied.MineOrderContainerActivity
import com.zhy.adapter.recyclerview.CommonAdapter

import javax.inject.Inject

import org.simple.eventbus.Subscriber

open class GoodsOrderMsgListFragment : TSListFragment<GoodsOrderMsgListContract.Presenter, GoodsOrderBean>(),
        GoodsOrderMsgListContract.View, MessageAdapterV2.OnSwipeItemClickListener {

    @Inject
    lateinit var presenter: GoodsOrderMsgListPresenter

    companion object {
        /**
         * A null bundle leaves arguments unset rather than assigning an empty one.
         */
        fun newInstance(bundle: Bundle? = null): GoodsOrderMsgListFragment {
            val fragment = GoodsOrderMsgListFragment()
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    override fun confirmOrderSuccess(position: Int) {
        refreshData(position)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection runs before super.onCreateView so the presenter exists before the base
        // fragment builds its view.
        DaggerGoodsOrderMsgListPresenterComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .goodsOrderMsgListPresenterModule(GoodsOrderMsgListPresenterModule(this))
                .build()
                .inject(this)
        return super.onCreateView(inflater, container, savedInstanceState)

    }

    override fun onLeftClick(position: Int) {
        // The row is taken from mListDatas by the clicked position.
        OrderDetailActivity.start(mActivity, mListDatas[position], getUserType() != "user")
    }

    override fun onRightClick(position: Int) {
        mPresenter.deleteOrder(position)
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    /**
     * Opts the fragment into the event bus, which updateOrderItem relies on to receive order
     * updates.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun setUseSatusbar(): Boolean {
        return false

    }

    override fun sethasFixedSize(): Boolean {
        return true
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun showSnackSuccessMessage(message: String?) {
        // Stops a hidden tab, or a fragment behind another screen, from showing a success
        // snackbar.
        if (userVisibleHint
                && (ActivityHandler.getInstance().currentActivity() is MineOrderContainerActivity
                        || ActivityHandler.getInstance().currentActivity() is GoodsOrderMsgListActivity)) {
            super.showSnackSuccessMessage(message)
        }
    }

    override fun setEmptView(): Int {
        return R.mipmap.img_default_nothing
    }

    override fun showToolBarDivider(): Boolean{
        return false
    }

    /**
     * The list is reloaded every time the fragment is entered.
     */
    override fun isNeedRefreshDataWhenComeIn(): Boolean {
        return true
    }

    // Replaces the order with the same id in the list and refreshes that row
    @Subscriber(tag = "event_update_goods_order")
    fun updateOrderItem(goodsOrderBean: GoodsOrderBean) {
        // Linear scan for the first order with a matching id: with ids [5, 8, 9] and an event for
        // id 8, position is 1, so row 1 is replaced and redrawn; an unknown id gives null and
        // nothing changes.
        val position = mListDatas.withIndex().iterator().asSequence().find { (it.value as GoodsOrderBean).id == goodsOrderBean.id }?.index
        if (position != null) {
            mListDatas[position] = goodsOrderBean
            refreshData(position)
        }
    }

    override fun getAdapter(): CommonAdapter<GoodsOrderBean> {
        // context!! requires the fragment to be attached when the adapter is built; the fragment
        // itself handles swipe clicks.
        return GoodsOrderMsgListAdapter(context!!, mListDatas).apply {
            setOnSwipeItemClickListener(this@GoodsOrderMsgListFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getItemDecorationSpacing(): Float {
        return 0f
    }

}
