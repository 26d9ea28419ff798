/*
 * Screen that shows one knowledge item's detail. start packs the item into the intent, getFragment
 * hands those extras to the container fragment, and componentInject wires that fragment to its
 * presenter.
 */
package com.evratix.thinksnsplus.modules.kownledge.detail.container

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean

/**
 * 知识详情
 */
class KownledgeDetailActivity : TSActivity<KownledgeDetailContanerPresenter, KownledgeDetailContainerFragment>() {

    /**
     * The container fragment is passed in as the presenter's view.
     */
    override fun componentInject() {
        DaggerKownledgeDetailConaterComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .kownledgeDetailContaerPresenterModule(KownledgeDetailContaerPresenterModule(mContanierFragment))
                .build()
                .inject(this)
    }

    /**
     * The extras go through unchanged, so the item start stored under bundleKey reaches the
     * fragment.
     */
    override fun getFragment(): KownledgeDetailContainerFragment = KownledgeDetailContainerFragment.newInstance(intent.extras)

    /**
     * Results are forwarded so the fragment, not only the activity, sees what the screens it
     * opened returned.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mContanierFragment.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * With a null context nothing starts; a null item is still put under bundleKey.
         */
        @JvmStatic
        fun start(context: Context?, kownledgeBean: KownledgeBean?) {
            val intent = Intent(context, KownledgeDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(KownledgeDetailContainerFragment.bundleKey, kownledgeBean)
            intent.putExtras(bundle)
            context?.startActivity(intent)
        }
    }
}
