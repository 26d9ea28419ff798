/*
 * Gives Dagger the contract view held by this module, for injection into
 * KownOrderMsgListPresenter's constructor.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg

import dagger.Module
import dagger.Provides

@Module
class KownOrderMsgListPresenterModule(private val mView: KownOrderMsgListContract.View) {

    @Provides
    fun getView(): KownOrderMsgListContract.View{
        return mView
    }
}
