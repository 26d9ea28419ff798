/*
 * The contract between the express company list screen and its presenter: a list view of
 * ExpressCompany that also gives out its search keywords and takes a hot-company list.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.company

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.shop.ExpressCompany

interface CompanyListContract {
    interface View : ITSListView<ExpressCompany, Presenter> {
        fun getSearchKeyWords(): String

        fun setHotCompanyList(expressCompanys: List<ExpressCompany>)
    }

    interface Presenter : ITSListPresenter<ExpressCompany>
}
