/*
 * Hosts the goods publishing screen, starting empty or in edit mode when it is given a GoodsBean.
 * The intent extras pass unchanged to SendGoodsFragment. That fragment also serves as the
 * presenter's view during injection, and this activity hands it activity results and back presses.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean

/**
 * 发布商品
 */
class SendGoodsActivity : TSActivity<SendGoodsPresenter, SendGoodsFragment>() {

    companion object {

        const val EXTRA_EDIT_GOODS_BEAN_DATA = "bundle_edit_goods_bean_data"

        fun start(context: Context) {
            context.startActivity(Intent(context, SendGoodsActivity::class.java))
        }

        /**
         * Edit mode puts the goods bean into the extras as a Parcelable; the caller gets the
         * outcome through onActivityResult with the given request code.
         */
        fun startEditForResult(activity: Activity, goodsBean: GoodsBean, requestCode: Int) {
            val intent = Intent(activity, SendGoodsActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_EDIT_GOODS_BEAN_DATA, goodsBean)
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun componentInject() {
        // This relies on mContanierFragment being set before componentInject runs, since the
        // fragment becomes the presenter's view.
        DaggerSendGoodsPresenterComponent
                .builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setPresenterModule(SendGoodsPresenterModule(mContanierFragment as SendGoodsContract.View))
                .build()
                .inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is also forwarded to the fragment.
        mContanierFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // super is not called, so the fragment decides whether and how the screen closes.
        mContanierFragment.onBackPressed()
    }

    override fun getFragment(): SendGoodsFragment {
        val arguments = intent.extras
        return SendGoodsFragment.newInstance(arguments)
    }

}
