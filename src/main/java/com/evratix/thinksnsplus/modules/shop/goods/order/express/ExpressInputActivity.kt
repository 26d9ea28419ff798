/*
 * Starts the shipment entry screen. startExpressInputActivity puts the shipment and the order
 * under BUNDLE_EXPRESS and BUNDLE_ORDER. getFragment passes the extras unchanged to
 * ExpressInputFragment, which reads them by the same keys.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean

/**
 * @Description: 填写物流信息（发货）
 */
class ExpressInputActivity : TSActivity<ExpressInputPresenter?, ExpressInputFragment?>() {
    /** The fragment builds its own component. */
    override fun componentInject() {}

    override fun getFragment(): ExpressInputFragment {
        return ExpressInputFragment.newInstance(intent.extras)
    }

    companion object {
        const val BUNDLE_EXPRESS = "bundle_express"
        const val BUNDLE_ORDER = "bundle_goods_order"

        /** [express] is the shipment to change, or null for a new one. */
        @JvmStatic
        fun startExpressInputActivity(context: Context?, express: ExpressInfoBean?, order: GoodsOrderBean?) {
            val intent = Intent(context, ExpressInputActivity::class.java)
            val bundle = Bundle()
            // The shipment goes in as Serializable and the order as Parcelable, so the fragment
            // must read each with the matching getter.
            bundle.putSerializable(BUNDLE_EXPRESS, express)
            bundle.putParcelable(BUNDLE_ORDER, order)
            intent.putExtras(bundle)
            // A null context starts nothing.
            context?.startActivity(intent)
        }
    }
}
