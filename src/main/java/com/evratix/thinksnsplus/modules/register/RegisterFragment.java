/*
 * Reads and trims the fields on each tap, then either shows the first problem in the error line or
 * passes the values to the presenter. The presenter answers through the view methods below. They
 * disable and re-enable the register and send-code buttons and show server messages. On success,
 * the log-in routing takes the new user onward.
 */
package com.evratix.thinksnsplus.modules.register;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.modules.login.LoginFragment;
import com.evratix.thinksnsplus.modules.register.rule.UserRuleActivity;

/**
 * The register form: name, phone, the SMS code sent to it and a password. The form checks that
 * nothing is empty and that the password is long enough before asking the server.
 */
public class RegisterFragment extends TSFragment<RegisterContract.Presenter> implements RegisterContract.View {

    @BindView(R.id.et_register_name)
    public EditText mEtRegisterName;
    @BindView(R.id.et_register_phone)
    public EditText mEtRegisterPhone;
    @BindView(R.id.et_register_code)
    public EditText mEtRegisterCode;
    @BindView(R.id.bt_register_send_code)
    public TextView mBtSendCode;
    @BindView(R.id.et_register_password)
    public EditText mEtRegisterPassword;
    @BindView(R.id.tv_error_tip)
    public TextView mTvErrorTip;
    @BindView(R.id.bt_register)
    public Button mBtRegister;
    @BindView(R.id.tv_register_user_agreement)
    public TextView mTvUserAgreement;

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.login_register);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Sending a code checks only that the phone is not empty. The phone's format is left to
        // the server.
        mBtSendCode.setOnClickListener(v -> {
            String phone = mEtRegisterPhone.getText().toString().trim();
            // Input such as three spaces trims to empty, so it shows the empty-phone tip and sends
            // no request.
            if (TextUtils.isEmpty(phone)) {
                showErrorTips(getString(R.string.login_phone_empty));
                return;
            }
            mPresenter.getVertifyCode(phone);
        });
        mBtRegister.setOnClickListener(v -> doRegister());
        mTvUserAgreement.setOnClickListener(v -> UserRuleActivity.startUserRuleActivity(mActivity, UserRuleActivity.TYPE_USER_AGREEMENT));
    }

    /**
     * Checks run in the form's order and stop at the first failure, so only one tip shows. For
     * example, an empty name and an empty phone show only the name message.
     */
    private void doRegister() {
        String name = mEtRegisterName.getText().toString().trim();
        String phone = mEtRegisterPhone.getText().toString().trim();
        String code = mEtRegisterCode.getText().toString().trim();
        // The password is not trimmed, so surrounding spaces count toward its length and are sent
        // exactly as typed.
        String password = mEtRegisterPassword.getText().toString();
        // The minimum comes from resources and is also put into the message. With a minimum of 6,
        // a five-character password shows the too-short tip containing 6.
        int minLength = getResources().getInteger(R.integer.password_min_length);
        if (TextUtils.isEmpty(name)) {
            showErrorTips(getString(R.string.login_name_empty));
        } else if (TextUtils.isEmpty(phone)) {
            showErrorTips(getString(R.string.login_phone_empty));
        } else if (TextUtils.isEmpty(code)) {
            showErrorTips(getString(R.string.login_code_empty));
        } else if (TextUtils.isEmpty(password)) {
            showErrorTips(getString(R.string.login_password_empty));
        } else if (password.length() < minLength) {
            showErrorTips(getString(R.string.login_password_too_short, minLength));
        } else {
            mPresenter.register(name, phone, code, password);
        }
    }

    @Override
    public void showErrorTips(String message) {
        // After unbind, this field is null. A server answer that arrives after the view is gone
        // then does nothing instead of throwing.
        if (mTvErrorTip == null) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            // INVISIBLE keeps the line's space, so the form does not jump when a tip comes or
            // goes.
            mTvErrorTip.setVisibility(View.INVISIBLE);
        } else {
            mTvErrorTip.setVisibility(View.VISIBLE);
            mTvErrorTip.setText(message);
        }
    }

    @Override
    public void setRegistering() {
        // The keyboard is hidden only if some view holds focus, because there is nothing to hide
        // otherwise.
        View focus = mActivity.getCurrentFocus();
        if (focus != null) {
            DeviceUtils.hideSoftKeyboard(mActivity, focus);
        }
        // Clears a tip left by an earlier attempt before the new request starts.
        showErrorTips(null);
        mBtRegister.setEnabled(false);
        mBtRegister.setText(R.string.login_registering);
    }

    @Override
    public void setRegisterState(boolean success, AuthBean authBean) {
        // Both outcomes re-enable the button. On failure, the presenter shows its message after
        // this call.
        mBtRegister.setEnabled(true);
        mBtRegister.setText(R.string.login_register);
        if (success) {
            // Routes onward with the new auth, the same way a log-in does. The third argument is
            // null.
            LoginFragment.routeAfterLogin(mActivity, authBean, null);
        }
    }

    @Override
    public void setVerifyCodeBtText(String text) {
        mBtSendCode.setText(text);
    }

    @Override
    public void setVerifyCodeBtEnabled(boolean enabled) {
        mBtSendCode.setEnabled(enabled);
    }
}
