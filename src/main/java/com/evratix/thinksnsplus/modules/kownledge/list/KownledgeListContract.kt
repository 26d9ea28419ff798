/*
 * Pairs a knowledge-list view with its presenter. The view supplies query values (user, status,
 * collect flag, category, keywords, list type) and takes new search keywords through doSearch.
 */
package com.evratix.thinksnsplus.modules.kownledge.list

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean

interface KownledgeListContract {
    interface View : ITSListView<KownledgeBean, KownledgeListContract.Presenter> {
        fun getUserId(): Long?
        fun getStatus(): String?
        fun getCollect(): String? {
            return "check"
        }
        fun getCurrenCategoryId(): Long?
        fun getKeyWords(): String?
        fun getType(): Int
        fun doSearch(str: String)
    }

    interface Presenter : ITSListPresenter<KownledgeBean> {
    }
}
