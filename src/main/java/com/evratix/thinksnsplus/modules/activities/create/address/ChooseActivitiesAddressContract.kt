/*
 * Contract between the address chooser screen and its presenter: the screen asks for a keyword
 * search, the presenter answers with places.
 */
package com.evratix.thinksnsplus.modules.activities.create.address

import com.amap.api.services.core.PoiItem
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView

interface ChooseActivitiesAddressContract {
    interface View : IBaseView<Presenter> {
        fun showPlaces(places: List<PoiItem>)
    }

    interface Presenter : IBasePresenter {
        fun searchPlaces(keyword: String)
    }
}
