/*
 * Hosts the area picker fragment and hands it this activity's intent extras. componentInject is
 * empty because the fragment injects itself.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.area

import com.evratix.baseproject.base.TSActivity

class AreaListActivity : TSActivity<AreaListPresenter, AreaListFragment>() {

    override fun componentInject() {

    }

    override fun getFragment(): AreaListFragment {
        return AreaListFragment.newInstance(intent.extras)
    }
}
