/*
 * Hosts MineOrderContainerViewPagerFragment, passing it this activity's intent extras;
 * componentInject is empty, so nothing is injected here.
 */
package com.evratix.thinksnsplus.modules.shop.goods.paied

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.modules.shop.goods.order.msg.GoodsOrderMsgListPresenter

class MineOrderContainerActivity : TSActivity<GoodsOrderMsgListPresenter, MineOrderContainerViewPagerFragment>() {

    override fun getFragment(): MineOrderContainerViewPagerFragment {

        return MineOrderContainerViewPagerFragment.newInstance(intent.extras)
    }

    override fun componentInject() {
    }

}
