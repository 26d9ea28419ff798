/*
 * Opens the goods detail screen. start puts the goods under bundle_data_goods in the extras, and
 * getFragment hands those extras to GoodsDetailContainerFragment. componentInject wires the
 * presenter with that fragment as its view, and activity results are passed on to the fragment.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean

/**
 * 商品详情
 */
class GoodsDetailActivity : TSActivity<GoodsDetailContanerPresenter, GoodsDetailContainerFragment>() {

    override fun componentInject() {
        // The container fragment becomes the presenter's view through the module.
        DaggerGoodsDetailConaterComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .goodsDetailContaerPresenterModule(GoodsDetailContaerPresenterModule(mContanierFragment))
                .build()
                .inject(this)
    }

    override fun getFragment(): GoodsDetailContainerFragment = GoodsDetailContainerFragment.newInstance(intent.extras)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The fragment gets every result after the activity's own handling, whatever the request
        // code.
        mContanierFragment.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, goodsBean: GoodsBean?) {
            val intent = Intent(context, GoodsDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("bundle_data_goods", goodsBean)
            intent.putExtras(bundle)
            // A null context starts nothing; a null goodsBean is still put in the bundle.
            context?.startActivity(intent)
        }
    }
}
