/*
 * Hosts the goods-order message list, passing the launching intent's extras to the fragment as
 * arguments; injection happens inside the fragment, so componentInject is empty.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.msg

import com.evratix.baseproject.base.TSActivity

class GoodsOrderMsgListActivity : TSActivity<GoodsOrderMsgListPresenter, GoodsOrderMsgListFragment>() {

    override fun getFragment(): GoodsOrderMsgListFragment {
        return GoodsOrderMsgListFragment.newInstance(intent.extras)
    }

    override fun componentInject() {

    }

}
