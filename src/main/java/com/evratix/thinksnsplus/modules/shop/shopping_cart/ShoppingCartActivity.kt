/*
 * Opens the shopping cart screen. start passes no extras, so the fragment is built from whatever
 * the intent carries, which Android gives as null when there are none.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart

import android.app.Activity
import android.content.Intent

import com.evratix.baseproject.base.TSActivity

class ShoppingCartActivity : TSActivity<ShoppingCartPresenter, ShoppingCartFragment>() {
    override fun getFragment(): ShoppingCartFragment {
        return ShoppingCartFragment.newInstance(intent.extras)
    }

    override fun componentInject() {
        // nothing to do
    }

    companion object {
        fun start(context: Activity) {
            val intent = Intent(context, ShoppingCartActivity::class.java)
            context.startActivity(intent)
        }
    }
}
