/*
 * Links the create and edit event screen to its presenter. The view reports whether it is editing
 * and receives categories and the saved event. The presenter loads categories and publishes or
 * edits from a request.
 */
package com.evratix.thinksnsplus.modules.activities.create

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesCategoryBean
import com.evratix.thinksnsplus.data.beans.activities.PublishActivityRequestBean

interface CreateActivitiesContract {
    interface View : IBaseView<Presenter> {
        fun isEdit(): Boolean
        fun creatActivitySuccessed(data: ActivitiesBean)
        fun editActivitySuccessed(data: ActivitiesBean)
        /**
         * Accepts a mutable list of any subtype; the presenter passes a new ArrayList copied from
         * the repository's answer.
         */
        fun updateCategory(data: MutableList<out ActivitiesCategoryBean>)
    }

    interface Presenter : IBasePresenter {
        fun getCategories()
        fun publishActivity(request: PublishActivityRequestBean)
        fun editActivity(request: PublishActivityRequestBean, bean: ActivitiesBean)
    }
}
