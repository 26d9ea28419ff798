/*
 * Hosts the pager of collection tabs: getFragment passes this activity's intent extras unchanged
 * as the pager fragment's arguments, and componentInject does nothing.
 */
package com.evratix.thinksnsplus.modules.home.mine.collect

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListPresenter

class MineCircleContainerActivity : TSActivity<GoodsListPresenter,MineCircleContainerViewPagerFragment>() {
    override fun componentInject() {

    }

    override fun getFragment(): MineCircleContainerViewPagerFragment {
        return MineCircleContainerViewPagerFragment.newInstance(intent.extras)
    }
}
