/*
 * Hosts the purchase-limit screen. start puts the limit type and goods data into extras and
 * launches for a result. The limit type itself is the request code, so the caller identifies the
 * result by the value it passed. componentInject is empty, so this activity injects nothing.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.limit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import com.evratix.thinksnsplus.modules.shop.goods.send.SendGoodsPresenter

import java.util.HashMap

class GoodsBuyLimitActivity : TSActivity<SendGoodsPresenter, GoodsBuyLimitFragment>() {
    private var viewCache: HashMap<Int, View?>? = null

    override fun getFragment(): GoodsBuyLimitFragment {
        val extras = intent.extras
        return GoodsBuyLimitFragment.newInstance(extras)
    }

    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun componentInject() {

    }

    companion object {

        /**
         * The fragment does not read this key in the code here; it only reads the bean key.
         */
        const val KEY_LIMIT_TYPE = "bundle_limit_type"

        /**
         * The fragment reads the bean from this key in onCreate and writes the edited bean back
         * under it in the result.
         */
        const val KEY_GOODS_BEAN_DATA = "bundle_goods_bean_data"

        const val REQUEST_CODE_BUY_LIMIT = 1010

        /**
         * limitType 同时作为 requestCode
         */
         fun start(activity: Activity, limitType: Int, sendGoodsDataBean: SendGoodsDataBean) {
            val intent = Intent(activity, GoodsBuyLimitActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(KEY_LIMIT_TYPE, limitType)
            // The bean is stored as Parcelable here but as Serializable by
            // EditGoodsDetailActivity.start, so SendGoodsDataBean must implement both.
            bundle.putParcelable(KEY_GOODS_BEAN_DATA, sendGoodsDataBean)
            intent.putExtras(bundle)
            // Android returns a result only for request codes of 0 or more, so a negative
            // limitType would bring no result back.
            activity.startActivityForResult(intent, limitType)
        }
    }
}
