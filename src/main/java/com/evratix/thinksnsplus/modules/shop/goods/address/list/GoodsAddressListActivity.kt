/*
 * Hosts the goods address list fragment, built from the intent's extras, and forwards back presses
 * to it so the fragment decides what result to return.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.list

import com.evratix.baseproject.base.TSActivity

/**
 * @Describe 售货地址列表页面的activity
 */
class GoodsAddressListActivity : TSActivity<GoodsAddressListPresenter, GoodsAddressListFragment>() {

    override fun onBackPressed() {
        mContanierFragment.onBackPressed()
    }



    override fun componentInject() {
    }

    override fun getFragment(): GoodsAddressListFragment {
        return GoodsAddressListFragment.newInstance(intent.extras)
    }

}
