/*
 * Declares the view/presenter pair for the activities list. The view tells the presenter which
 * list to load: a category id, keywords, a user id, and the search, recommend, user-view and
 * collect modes. It can also be asked to refresh after a location change. The presenter adds
 * nothing to ITSListPresenter.
 */
package com.evratix.thinksnsplus.modules.activities.list

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean

interface ActivitiesListContract {
    //View
    interface View : ITSListView<ActivitiesBean, Presenter> {
        fun getActivitiesCategoreId(): Long

        fun getCurrenKeyWords(): String?

        fun getCurrenUserId(): Long

        fun isSearch(): Boolean

        fun isRecommend(): Boolean

        fun isLookUser(): Boolean

        fun isCollect(): Boolean

        fun updateLocation()
    }

    //Presenter
    interface Presenter : ITSListPresenter<ActivitiesBean> {

    }
}
