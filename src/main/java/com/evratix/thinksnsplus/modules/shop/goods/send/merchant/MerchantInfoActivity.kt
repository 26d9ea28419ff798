/*
 * Hosts MerchantInfoFragment with the launch Intent's extras as its arguments, and gives callers
 * two ways to open it: with or without a result.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.merchant

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.modules.shop.goods.send.SendGoodsPresenter

/**
 * 商家联系方式；保存后以 RESULT_OK 返回。The fragment reads and saves through the repositories
 * itself, so no presenter is injected.
 */
class MerchantInfoActivity : TSActivity<SendGoodsPresenter, MerchantInfoFragment>() {
    override fun getFragment(): MerchantInfoFragment = MerchantInfoFragment.newInstance(intent.extras)

    override fun componentInject() {}

    companion object {
        const val REQUEST_CODE_MERCHANT_INFO = 1013

        /**
         * Opens the screen without asking for a result, so the RESULT_OK set after saving reaches
         * no caller.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MerchantInfoActivity::class.java))
        }

        /**
         * Use this when the caller must know the info was saved: it gets RESULT_OK with request
         * code 1013 once a save succeeds.
         */
        fun startForResult(activity: Activity) {
            activity.startActivityForResult(Intent(activity, MerchantInfoActivity::class.java), REQUEST_CODE_MERCHANT_INFO)
        }
    }
}
