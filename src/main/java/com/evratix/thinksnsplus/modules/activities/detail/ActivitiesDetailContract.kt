/*
 * Contract between the event detail screen and its presenter: the presenter fetches or collects,
 * and answers through updateActivity.
 */
package com.evratix.thinksnsplus.modules.activities.detail

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean

interface ActivitiesDetailContract {
    interface View : IBaseView<Presenter> {
        fun updateActivity(data: ActivitiesBean)
    }

    interface Presenter : IBasePresenter {
        fun getActivity(id: Long)
        /**
         * Toggles the state held in data.
         */
        fun collect(data: ActivitiesBean)
    }
}
