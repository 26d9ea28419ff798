/*
 * Hosts the address form. componentInject builds the Dagger component from AppComponent and a
 * module on mContanierFragment. The fragment receives the activity's extras as its arguments.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.add

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

/**
 * Adds a delivery address, or edits / deletes the one handed in under "bundle_goods_address".
 * The result carries "bundle_goods_address" (saved) or "bundle_goods_address_delete_id" (deleted).
 */
class AddGoodsAddressActivity : TSActivity<AddGoodsAddressPresenter, AddGoodsAddressFragment>() {

    override fun componentInject() {
        DaggerAddGoodsAddressPresenterComponent.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setModule(AddGoodsAddressPresenterModule(mContanierFragment))
                .build()
                .inject(this)
    }

    /**
     * Hands on all the intent's extras. With no "bundle_goods_address", or no extras at all, the
     * form adds a new address.
     */
    override fun getFragment(): AddGoodsAddressFragment = AddGoodsAddressFragment.newInstance(intent.extras)
}
