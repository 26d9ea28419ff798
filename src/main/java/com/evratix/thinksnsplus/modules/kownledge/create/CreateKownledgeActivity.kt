/*
 * Hosts the create-or-edit knowledge fragment and injects its presenter, with the fragment as the
 * view. The knowledge item to edit, if any, arrives through the intent.
 */
package com.evratix.thinksnsplus.modules.kownledge.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean

/**
 * 创建或编辑知识
 */
class CreateKownledgeActivity : TSActivity<CreateKownledgePresenter, CreateKownledgeFragment>() {

    override fun componentInject() {
        DaggerCreateKownledgeComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .createKownledgePresenterModule(CreateKownledgePresenterModule(mContanierFragment))
                .build()
                .inject(this)
    }

    /**
     * The intent extras, which hold the item under BUNDLE_KOWNLEDGE, become the fragment's
     * arguments.
     */
    override fun getFragment(): CreateKownledgeFragment = CreateKownledgeFragment.newInstance(intent.extras)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is passed on to the container fragment after the base handling,
        // whatever its request code.
        mContanierFragment.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * @param kownledgeBean the item to edit, or null for a new one
         */
        @JvmStatic
        fun start(context: Context?, kownledgeBean: KownledgeBean?) {
            val intent = Intent(context, CreateKownledgeActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(CreateKownledgeFragment.BUNDLE_KOWNLEDGE, kownledgeBean)
            // A null item still goes into the bundle, and the fragment then works as a create
            // rather than an edit.
            intent.putExtras(bundle)
            context?.startActivity(intent)
        }
    }
}
