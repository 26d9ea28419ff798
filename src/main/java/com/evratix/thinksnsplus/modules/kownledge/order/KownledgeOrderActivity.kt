/*
 * Hosts the knowledge order fragment, wires its presenter through Dagger, and passes launch extras
 * and activity results down to the fragment.
 */
package com.evratix.thinksnsplus.modules.kownledge.order

import android.content.Intent
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.modules.kownledge.KownledgeOrderPresenterModule

class KownledgeOrderActivity : TSActivity<KownledgeOrderPresenter, KownledgeOrderFragment>() {

    override fun componentInject() {
        // Relies on the container fragment already existing, since it is cast to the contract view
        // and bound into the presenter module.
        DaggerKownledgeOrderComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .presenterModule(KownledgeOrderPresenterModule(mContanierFragment as KownledgeOrderContract.View))
                .build()
                .inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result so the fragment can handle results from screens it started.
        mContanierFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun getFragment(): KownledgeOrderFragment {
        return KownledgeOrderFragment.newInstance(intent.extras)
    }

}
