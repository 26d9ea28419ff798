/*
 * The submit button is enabled only while the field holds non-blank text and no request is in
 * flight, and the presenter switches that state through setSubmitting. Errors appear in a tip line
 * that is cleared on each submit. Both a successful submit and the skip action leave through
 * goHome, which finishes the other activities and opens home.
 */
package com.evratix.thinksnsplus.modules.home.mine.invite.filinvitecode

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.widget.button.LoadingButton
import com.evratix.common.utils.ActivityHandler
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.AuthBean
import com.evratix.thinksnsplus.modules.home.HomeActivity

/**
 * The invite-code form: the code of the user who invited this one, or "skip" in the toolbar.
 */
class FillInviteCodeFragment : TSFragment<FillInviteCodeContract.Presenter>(), FillInviteCodeContract.View {

    private lateinit var mTvWelcome: TextView
    private lateinit var mEtInviteCode: EditText
    private lateinit var mTvErrorTip: TextView
    private lateinit var mBtSure: LoadingButton

    override fun getBodyLayoutId(): Int = R.layout.fragment_fill_invite_code

    override fun setCenterTitle(): String = getString(R.string.fill_invite_code_title)

    override fun setRightTitle(): String = getString(R.string.fill_invite_code_skip)

    override fun setRightClick() {
        goHome()
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        mTvWelcome = rootView.findViewById(R.id.tv_welcome)
        mEtInviteCode = rootView.findViewById(R.id.et_invite_code)
        mTvErrorTip = rootView.findViewById(R.id.tv_error_tip)
        mBtSure = rootView.findViewById(R.id.bt_sure)

        // The Activity's extras are these arguments, so BUNDLE_AUTH is read under the same key it
        // was written with.
        val authBean = arguments?.getSerializable(FillInviteCodeActivity.BUNDLE_AUTH) as AuthBean?
        val name = authBean?.user?.name
        // A missing or empty name falls back to the generic tip; otherwise the name is formatted
        // into the welcome string.
        mTvWelcome.text = if (name.isNullOrEmpty()) getString(R.string.fill_invite_code_tip)
        else getString(R.string.fill_invite_code_welcome, name)

        mEtInviteCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // While a request is running, text changes leave the button alone, so only
                // setSubmitting(false) turns it back on.
                if (!mBtSure.isLoading) {
                    mBtSure.isEnabled = !s.isNullOrBlank()
                }
            }
        })
        // The field starts empty and the watcher has not fired yet, so the button starts off.
        mBtSure.isEnabled = false
        mBtSure.setOnClickListener {
            // Hides any earlier error before the new attempt. Spaces around the code are trimmed
            // before it is sent.
            showMessage(null)
            mPresenter.fillInviteCode(mEtInviteCode.text.toString().trim())
        }
    }

    override fun setSubmitting(submitting: Boolean) {
        mBtSure.handleAnimation(submitting)
        // Enabled again only when not submitting and the field still holds non-blank text. For
        // example, after a failure that leaves the text in place, the button comes back on.
        mBtSure.isEnabled = !submitting && mEtInviteCode.text.isNotBlank()
        mEtInviteCode.isEnabled = !submitting
    }

    override fun goHome() {
        // All other activities are finished first so that back cannot return to them. Home then
        // starts and this activity closes.
        ActivityHandler.getInstance().finishAllActivityEcepteCurrent()
        startActivity(Intent(mActivity, HomeActivity::class.java))
        mActivity.finish()
    }

    override fun showMessage(message: String?) {
        if (message.isNullOrEmpty()) {
            // INVISIBLE, not GONE, keeps the tip's space, so the form does not shift when an error
            // shows.
            mTvErrorTip.visibility = View.INVISIBLE
        } else {
            mTvErrorTip.visibility = View.VISIBLE
            mTvErrorTip.text = message
        }
    }

    companion object {
        fun newInstance(bundle: Bundle?): FillInviteCodeFragment {
            val fragment = FillInviteCodeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
