/*
 * Hosts GoodsBuyAddressLimitFragment and passes the launch intent's extras to it as its arguments.
 * start opens the screen for a result, with a SendGoodsDataBean packed under
 * BUNDLE_GOODS_BEAN_DATA.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.limit.address

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import com.evratix.thinksnsplus.modules.shop.goods.send.SendGoodsPresenter

class GoodsBuyAddressLimitActivity : TSActivity<SendGoodsPresenter, GoodsBuyAddressLimitFragment>() {
    override fun getFragment(): GoodsBuyAddressLimitFragment = GoodsBuyAddressLimitFragment.newInstance(intent.extras)

    override fun componentInject() {}

    companion object {
        const val BUNDLE_GOODS_BEAN_DATA = "bundle_goods_bean_data"

        /**
         * 启动
         */
        fun start(activity: Activity, requestCode: Int, data: SendGoodsDataBean) {
            val intent = Intent(activity, GoodsBuyAddressLimitActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(BUNDLE_GOODS_BEAN_DATA, data)
            intent.putExtras(bundle)
            // When the fragment confirms, the caller's onActivityResult gets the edited bean back
            // under the same key, and requestCode identifies this launch.
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
