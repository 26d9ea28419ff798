/*
 * Pairs the events home's view, which builds its tabs from a category list, with the presenter
 * that fetches that list.
 */
package com.evratix.thinksnsplus.modules.activities.container

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesCategoryBean

/**
 * 活动主页：推荐、各分类、收藏的分页
 */
interface ActivitiesMainContract {
    interface ContainerView : IBaseView<ContainerPresenter> {
        fun updateCategories(categories: List<ActivitiesCategoryBean>)
    }

    interface ContainerPresenter : IBasePresenter {
        fun getCategories()
    }
}
