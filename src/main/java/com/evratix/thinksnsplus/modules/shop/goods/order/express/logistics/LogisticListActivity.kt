/*
 * Hosts the shipment tracking page. startLogisticListActivity packs the shipment and the order
 * into the intent extras. getFragment passes those same extras on as the fragment's arguments,
 * where the fragment reads both back under the two keys.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean

/**
 * @Description: 物流信息
 */
class LogisticListActivity : TSActivity<LogisticListPresenter?, LogisticListFragment?>() {
    /** The fragment builds its own component. */
    override fun componentInject() {}

    override fun getFragment(): LogisticListFragment {
        return LogisticListFragment.newInstance(intent.extras)
    }

    companion object {
        const val BUNDLE_EXPRESS = "bundle_express"
        const val BUNDLE_ORDER = "bundle_goods_order"

        @JvmStatic
        fun startLogisticListActivity(context: Context, express: ExpressInfoBean, order: GoodsOrderBean) {
            val intent = Intent(context, LogisticListActivity::class.java)
            val bundle = Bundle()
            // The keys and the way they are written must match the fragment's reads:
            // BUNDLE_EXPRESS with getSerializable and BUNDLE_ORDER with getParcelable.
            bundle.putSerializable(BUNDLE_EXPRESS, express)
            bundle.putParcelable(BUNDLE_ORDER, order)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
