/*
 * componentInject does nothing here and the presenter type is only declared; the screen is
 * whatever GoodsHomeFragment.createInstance returns.
 */
package com.evratix.thinksnsplus.modules.shop.goods.home

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListPresenter

/**
 * Hosts the shop home with its own toolbar (the find tab's 商城); the list injects itself.
 */
class GoodsHomeActivity : TSActivity<GoodsListPresenter, GoodsHomeFragment>() {
    override fun componentInject() = Unit

    override fun getFragment(): GoodsHomeFragment = GoodsHomeFragment.createInstance()
}
