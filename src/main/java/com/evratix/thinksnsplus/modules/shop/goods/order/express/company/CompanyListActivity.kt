/*
 * Hosts the express-company picker by creating a CompanyListFragment from the launching intent's
 * extras. Injection is left empty here because the fragment injects itself.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.company

import com.evratix.baseproject.base.TSActivity

/**
 *
 * @Description: 选择物流公司
 */
class CompanyListActivity : TSActivity<CompanyListPresenter?, CompanyListFragment?>() {
    override fun componentInject() {}

    override fun getFragment(): CompanyListFragment {
        return CompanyListFragment.Companion.newInstance(intent.extras)
    }
}
