/*
 * Sends the code through the user-info repository and maps each outcome onto the view. Success
 * goes home, a server refusal shows the server's message, and a network error shows a fixed
 * message. The form is put into its sending state first, and every outcome takes it out of that
 * state before doing anything else.
 */
package com.evratix.thinksnsplus.modules.home.mine.invite.filinvitecode

import android.app.Application
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2

/**
 * Sends the invite code to the server, which records who invited the logged-in user.
 */
class FillInviteCodePresenter(rootView: FillInviteCodeContract.View, application: Application) :
        AppBasePresenter<FillInviteCodeContract.View>(rootView), FillInviteCodeContract.Presenter {

    init {
        // The presenter is built by hand, not injected, so the application context is set here,
        // before any string lookup needs it.
        mContext = application
        setupListeners()
    }

    override fun fillInviteCode(inviteCode: String) {
        mRootView.setSubmitting(true)
        addSubscription(userInfoRepository.fillInviteCode(inviteCode)
                .subscribe(object : BaseSubscribeForV2<Any>() {
                    override fun onSuccess(data: Any?) {
                        mRootView.setSubmitting(false)
                        mRootView.goHome()
                    }

                    override fun onFailure(message: String?, code: Int) {
                        mRootView.setSubmitting(false)
                        // The server's message may be null; in that case showMessage just hides
                        // the tip line.
                        mRootView.showMessage(message)
                    }

                    override fun onException(throwable: Throwable?) {
                        mRootView.setSubmitting(false)
                        mRootView.showMessage(mContext.getString(R.string.err_net_not_work))
                    }
                }))
    }
}
