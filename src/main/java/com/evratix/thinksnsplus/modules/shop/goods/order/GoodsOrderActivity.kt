package com.evratix.thinksnsplus.modules.shop.goods.order

import android.content.Intent

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

/**
 * Hosts the goods order screen. It builds the Dagger component with the container fragment as the
 * presenter's view, and creates that fragment from the launching intent's extras. Activity results
 * and back presses are passed on to the fragment.
 */
class GoodsOrderActivity : TSActivity<GoodsOrderPresenter, GoodsOrderFragment>() {
    override fun componentInject() {
        DaggerGoodsOrderComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .presenterModule(GoodsOrderPresenterModule(mContanierFragment as GoodsOrderContract.View))
                .build().inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mContanierFragment.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * super is not called, so the fragment alone decides whether and how to leave the screen.
     */
    override fun onBackPressed() {
        mContanierFragment.onBackPressed()
    }

    override fun getFragment(): GoodsOrderFragment {
        return GoodsOrderFragment.newInstance(intent.extras)
    }
}
