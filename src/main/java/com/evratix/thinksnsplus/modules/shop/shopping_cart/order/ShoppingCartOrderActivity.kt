/*
 * Opens the order screen for a list of shopping-cart items. start packs the items and an optional
 * address into the intent extras, and getFragment hands those same extras to the fragment.
 * componentInject uses Dagger to attach the presenter to that fragment. Activity results and back
 * presses are passed on to the fragment.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartOrderBean

class ShoppingCartOrderActivity : TSActivity<ShoppingCartOrderPresenter, ShoppingCartOrderFragment>() {

    companion object {
        /**
         * The address is stored only when it is non-null, so without one the extras carry no
         * "address_data" key.
         */
        fun start(context: Context, shoppingCartDatas: ArrayList<ShoppingCartOrderBean>, bean: GoodsAddressBean? = null) {
            val intent = Intent(context, ShoppingCartOrderActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelableArrayList("shopping_cart_data", shoppingCartDatas)
            if (bean != null) {
                bundle.putParcelable("address_data", bean)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun componentInject() {
        DaggerShoppingCartOrderComponent
                .builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setShoppingCartOrderPresenterModule(ShoppingCartOrderPresenterModule(mContanierFragment as ShoppingCartOrderContract.View))
                .build().inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mContanierFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // super is not called, so the fragment alone decides whether and how the screen closes.
        mContanierFragment.onBackPressed()
    }

    override fun getFragment(): ShoppingCartOrderFragment {
        return ShoppingCartOrderFragment.newInstance(intent.extras)
    }
}
