/*
 * Hosts GoodsBrandListFragment and hands it the launch Intent's extras as arguments;
 * componentInject does nothing because the fragment injects itself.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.brand_list

import android.app.Activity
import android.content.Intent
import com.evratix.baseproject.base.TSActivity

/**
 * 品牌列表，结果以 BUNDLE_GOODS_BRAND 带回
 */
class GoodsBrandListActivity : TSActivity<GoodsBrandListPresenter, GoodsBrandListFragment>() {
    override fun getFragment(): GoodsBrandListFragment = GoodsBrandListFragment.newInstance(intent.extras)

    override fun componentInject() {}

    companion object {
        const val BUNDLE_GOODS_BRAND = "bundle_goods_brand"
        /**
         * A caller that used startForResult matches this code in onActivityResult before reading
         * the brand.
         */
        const val REQUEST_CODE_BRAND = 1012

        fun startForResult(activity: Activity) {
            activity.startActivityForResult(Intent(activity, GoodsBrandListActivity::class.java), REQUEST_CODE_BRAND)
        }
    }
}
