/*
 * Splits the invite-code screen into a view, which shows the sending state and leaves for home,
 * and a presenter, which sends the code. Error text reaches the view through IBaseView's
 * showMessage.
 */
package com.evratix.thinksnsplus.modules.home.mine.invite.filinvitecode

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView

/**
 * Filling in the invite code of the user who invited the new user, or skipping it.
 */
interface FillInviteCodeContract {

    interface View : IBaseView<Presenter> {
        /** Whether the code is being sent (the form waits meanwhile). */
        fun setSubmitting(submitting: Boolean)

        /** The code was taken, or skipped: the app goes on to its home screen. */
        fun goHome()
    }

    interface Presenter : IBasePresenter {
        /** Sends the code; the server takes another user's code, once per user. */
        fun fillInviteCode(inviteCode: String)
    }
}
