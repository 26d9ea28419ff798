/*
 * Presenter that finds places for a keyword around a position and passes them to the view.
 */
package com.evratix.thinksnsplus.modules.activities.create.address

import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.modules.chat.location.PlaceSearchStandIn
import com.evratix.thinksnsplus.modules.findsomeone.contianer.LocationStandIn
import javax.inject.Inject

/**
 * 活动地址：在当前位置附近按关键字找地点（地图与定位为设备替身）
 */
class ChooseActivitiesAddressPresenter @Inject constructor(rootView: ChooseActivitiesAddressContract.View) :
        AppBasePresenter<ChooseActivitiesAddressContract.View>(rootView), ChooseActivitiesAddressContract.Presenter {

    /**
     * Requests a position first; the search runs in that callback, and the places reach the view
     * in the search's callback.
     */
    override fun searchPlaces(keyword: String) {
        LocationStandIn.requestLocation { position ->
            PlaceSearchStandIn.search(keyword, position) { places -> mRootView.showPlaces(places) }
        }
    }
}
