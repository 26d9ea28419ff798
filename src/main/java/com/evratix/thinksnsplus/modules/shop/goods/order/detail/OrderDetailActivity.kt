/*
 * Opens the order detail screen. start packs the order and a flag into the launch intent, and
 * getFragment hands those same extras to the fragment. componentInject builds the Dagger component
 * with the container fragment as the presenter's view.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean

class OrderDetailActivity : TSActivity<OrderDetailPresenter, OrderDetailFragment>() {
    override fun componentInject() {
        DaggerOrderDetailPresenterComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .orderDetailPresenterModule(OrderDetailPresenterModule(mContanierFragment as OrderDetailContract.View))
                .build()
                .inject(this)
    }

    override fun getFragment(): OrderDetailFragment {
        return OrderDetailFragment.newInstance(intent.extras)
    }

    companion object {
        fun start(context: Context, goodOrderBean: GoodsOrderBean, isOrderOfSnap: Boolean) {
            val intent = Intent(context, OrderDetailActivity::class.java)
            val bundle = Bundle()
            // The order travels as a Parcelable, so the fragment gets a copy rebuilt from the
            // bundle rather than the caller's object.
            bundle.putParcelable("bundle_data_order", goodOrderBean)
            bundle.putBoolean("bundle_is_sale_order", isOrderOfSnap)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
