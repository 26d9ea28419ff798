/*
 * Shows one shipment's tracking entries. initView reads the shipment from the arguments, injects
 * the presenter and paints the company and number header straight away. initData then asks the
 * presenter for the fresh shipment by id. getDataSuccesss replaces the held shipment, repaints the
 * header and fills the list, with one placeholder entry when there is no tracking yet.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.trycatch.mysnackbar.Prompt
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.ExpressDetailBean
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.common.utils.TimeUtils
import javax.inject.Inject

/**
 * @Description: 一个包裹的物流信息；卖家可删除该包裹
 */
class LogisticListFragment : TSListFragment<LogisticListContract.Presenter, ExpressDetailBean>(), LogisticListContract.View {
    @Inject
    lateinit var presenter: LogisticListPresenter

    override lateinit var expressInfo: ExpressInfoBean
    /**
     * The order is read from the arguments on every access. When it is absent it is null, the
     * comparison in setRightTitle fails and the delete title stays empty.
     */
    private val goodsOrder: GoodsOrderBean? get() = arguments?.getParcelable(LogisticListActivity.BUNDLE_ORDER)

    override fun getBodyLayoutId(): Int = R.layout.fragment_logistic_list

    override fun setCenterTitle(): String = getString(R.string.express_logistics_title)

    /** Only the order's seller may delete the shipment. */
    override fun setRightTitle(): String = if (goodsOrder?.shopkeeper_id == AppApplication.getMyUserId()) getString(R.string.delete) else ""

    override fun isRefreshEnable(): Boolean = false

    override fun isLoadingMoreEnable(): Boolean = false

    override fun getAdapter() = LogisticListAdapter(context, R.layout.item_express_detail, mListDatas)

    override fun initView(rootView: View) {
        // The shipment is assigned first because showExpress below and initData read this lateinit
        // field. A bundle without BUNDLE_EXPRESS fails here.
        expressInfo = arguments!!.getSerializable(LogisticListActivity.BUNDLE_EXPRESS) as ExpressInfoBean
        DaggerLogisticListPresenterComponent.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setModule(LogisticListPresenterModule(this))
                .build()
                .inject(this)
        super.initView(rootView)
        showExpress(expressInfo)
    }

    override fun initData() {
        super.initData()
        // The shipment must carry an id, or this throws before any request is made.
        mPresenter.getSingleExpressInfo(expressInfo.id!!)
    }

    private fun showExpress(express: ExpressInfoBean) {
        // The name and number are joined by two spaces: a company named X with number 123 shows as
        // "X  123".
        mRootView.findViewById<TextView>(R.id.tv_express_info).text = express.company?.name + "  " + express.number
    }

    override fun getDataSuccesss(data: ExpressInfoBean) {
        expressInfo = data
        showExpress(data)
        val infos = ArrayList<ExpressDetailBean>()
        if (data.infos.isNullOrEmpty()) {
            // 还没有物流信息时显示一条默认信息
            val bean = ExpressDetailBean()
            bean.content = getString(R.string.express_logist_default_content)
            // The placeholder takes the shipment's creation time, converted from UTC to local
            // text.
            bean.time = TimeUtils.utc2LocalStr(data.getCreated_at())
            infos.add(bean)
        } else {
            infos.addAll(data.infos)
        }
        // false means the list is replaced, not appended to. Refresh and load-more are off, so
        // this is the page's only fill.
        onNetResponseSuccess(infos, false)
    }

    override fun setRightClick() {
        showDeleteTipPopupWindow(getString(R.string.express_delete_tip), ActionPopupWindow.ItemClickListener {
            // This runs only after the user confirms in the popup, and it uses the id of the
            // shipment as last reloaded.
            mPresenter.delExpressInfo(expressInfo.id!!)
        }, true)
    }

    /** The shipment is gone once its deletion is confirmed: the page closes. */
    override fun snackViewDismissWhenTimeOut(prompt: Prompt) {
        if (prompt == Prompt.SUCCESS) {
            activity?.finish()
        }
    }

    companion object {
        fun newInstance(bundle: Bundle?): LogisticListFragment {
            val fragment = LogisticListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
