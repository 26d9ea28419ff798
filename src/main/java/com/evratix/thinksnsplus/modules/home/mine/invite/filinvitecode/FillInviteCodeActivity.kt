/*
 * Opens the invite-code screen with the login result and any third-party info packed as extras.
 * Those extras become the fragment's arguments unchanged. The presenter is made by hand around
 * that fragment and the application.
 */
package com.evratix.thinksnsplus.modules.home.mine.invite.filinvitecode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.data.beans.AuthBean
import com.evratix.thinksnsplus.data.beans.ThridInfoBean

/**
 * After a new account is made (or a phone bound): the user may fill in who invited them, or skip;
 * then the app goes on to its home screen.
 */
class FillInviteCodeActivity : TSActivity<FillInviteCodePresenter, FillInviteCodeFragment>() {

    override fun componentInject() {
        // No Dagger graph is used here: the presenter gets the container fragment as its view and
        // the Application for string lookups.
        mPresenter = FillInviteCodePresenter(mContanierFragment, application)
    }

    override fun getFragment(): FillInviteCodeFragment = FillInviteCodeFragment.newInstance(intent.extras)

    companion object {
        const val BUNDLE_AUTH = "bundle_auth"
        const val BUNDLE_THRID_INFO = "bundle_thrid_info"

        // Both beans may be null. A null AuthBean makes the fragment show its generic tip instead
        // of a welcome by name.
        fun start(context: Context, authBean: AuthBean?, thridInfoBean: ThridInfoBean?) {
            val intent = Intent(context, FillInviteCodeActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_AUTH, authBean)
            bundle.putParcelable(BUNDLE_THRID_INFO, thridInfoBean)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
