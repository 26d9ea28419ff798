/*
 * initView reads the shipment and order from the arguments, builds the component and prefills the
 * form when a shipment is given. The company arrives from CompanyListActivity over the event bus,
 * and send checks the form before handing a SendExpressBean to the presenter. The activity closes
 * once the success snack times out.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evratix.baseproject.base.TSFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.ExpressCompany
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.data.beans.shop.SendExpressBean
import com.evratix.thinksnsplus.modules.shop.goods.order.express.company.CompanyListActivity
import com.trycatch.mysnackbar.Prompt
import org.simple.eventbus.Subscriber
import javax.inject.Inject

/**
 * @Description: 卖家填写快递公司和运单号后发货
 */
class ExpressInputFragment : TSFragment<ExpressInputContract.Presenter>(), ExpressInputContract.View {
    @Inject
    lateinit var presenter: ExpressInputPresenter

    private var express: ExpressInfoBean? = null
    private var order: GoodsOrderBean? = null
    private var company: ExpressCompany? = null

    override fun getBodyLayoutId(): Int = R.layout.fragment_express_input

    override fun setCenterTitle(): String = getString(R.string.express_input_title)

    override fun useEventBus(): Boolean = true

    override fun initView(rootView: View) {
        // A missing extra leaves express null, and send then passes a null id so the presenter
        // adds rather than updates.
        express = arguments?.getSerializable(ExpressInputActivity.BUNDLE_EXPRESS) as ExpressInfoBean?
        order = arguments?.getParcelable(ExpressInputActivity.BUNDLE_ORDER)
        // The component is built inside initView, so the presenter is only injected once the view
        // exists.
        DaggerExpressInputPresenterComponent.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setModule(ExpressInputPresenterModule(this))
                .build()
                .inject(this)
        // Prefill goes through chooseCompany, so the shipment's company becomes the selection just
        // as a pick from the list would.
        express?.let {
            chooseCompany(it.company)
            rootView.findViewById<EditText>(R.id.et_express_number).setText(it.number)
        }
        rootView.findViewById<View>(R.id.tv_express_company).setOnClickListener {
            // No result is awaited; the pick comes back over the event bus to chooseCompany.
            startActivity(Intent(mActivity, CompanyListActivity::class.java))
        }
        rootView.findViewById<View>(R.id.bt_sure).setOnClickListener { send() }
    }

    /** CompanyListFragment hands the picked company back on this tag. */
    @Subscriber(tag = "event_get_choose_company")
    fun chooseCompany(expressCompany: ExpressCompany?) {
        // A null company clears both the selection and the shown name.
        company = expressCompany
        mRootView.findViewById<TextView>(R.id.tv_express_company).text = expressCompany?.name
    }

    private fun send() {
        // Trimmed, so input of only spaces counts as empty.
        val number = mRootView.findViewById<EditText>(R.id.et_express_number).text.toString().trim()
        // Company is checked before number, so with both missing only the company prompt shows.
        if (company == null) {
            showSnackErrorMessage(getString(R.string.express_choose_company))
            return
        }
        if (number.isEmpty()) {
            showSnackErrorMessage(getString(R.string.express_input_number))
            return
        }
        val bean = SendExpressBean()
        bean.company_id = company!!.id
        bean.number = number
        // order_id stays null when no order was passed, and the remark may be empty.
        bean.order_id = order?.id
        bean.remark = mRootView.findViewById<EditText>(R.id.et_express_remark).text.toString().trim()
        mPresenter.sendExpress(express?.id, bean)
    }

    override fun sendExpressSuccess(data: ExpressInfoBean) {
        showSnackSuccessMessage(getString(R.string.express_send_success))
    }

    override fun snackViewDismissWhenTimeOut(prompt: Prompt) {
        // Only the success snack closes the screen; an error leaves the form open for another try.
        if (prompt == Prompt.SUCCESS) {
            mActivity.finish()
        }
    }

    companion object {
        fun newInstance(bundle: Bundle?): ExpressInputFragment {
            val fragment = ExpressInputFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
