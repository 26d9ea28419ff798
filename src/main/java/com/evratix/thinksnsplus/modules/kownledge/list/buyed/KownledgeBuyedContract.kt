/*
 * Contract for the list of bought knowledge: a list view of orders whose presenter loads them,
 * with the view also giving the extras the request asks for.
 */
package com.evratix.thinksnsplus.modules.kownledge.list.buyed

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean

/**
 * The knowledge items the user bought (their paid orders).
 */
interface KownledgeBuyedContract {
    interface View : ITSListView<KownledgeOrderBean, Presenter> {
        /** The counts the order list asks the server for. */
        val withExtras: String?
    }

    interface Presenter : ITSListPresenter<KownledgeOrderBean>
}
