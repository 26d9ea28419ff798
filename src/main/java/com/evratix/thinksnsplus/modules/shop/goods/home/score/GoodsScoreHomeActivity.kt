/*
 * Injects nothing itself; the GoodsListPresenter type is only declared, and the screen is
 * GoodsScoreHomeFragment built with true.
 */
package com.evratix.thinksnsplus.modules.shop.goods.home.score

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListPresenter

/**
 * Hosts the points zone with its own toolbar; the list injects itself.
 */
class GoodsScoreHomeActivity : TSActivity<GoodsListPresenter, GoodsScoreHomeFragment>() {
    override fun componentInject() = Unit

    override fun getFragment(): GoodsScoreHomeFragment = GoodsScoreHomeFragment.newInstance(true)
}
