/*
 * Runs the log-in form. initView wires every button to a field check, a presenter call or another
 * screen, and initData fills the account field from the device's log-in history. The presenter
 * answers through the LoginContract.View methods, which disable and re-enable the log-in button,
 * show one error line and open the third-party choice panel. mIsCodeLogin picks which form doLogin
 * reads, and mThridInfo holds the third-party account between showThridBindChoice and the panel's
 * buttons. routeAfterLogin is static and takes the activity, so it needs no fragment.
 */
package com.evratix.thinksnsplus.modules.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.utils.ActivityHandler;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.AccountBean;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.ThridInfoBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.mine.invite.filinvitecode.FillInviteCodeActivity;
import com.evratix.thinksnsplus.modules.login.bind.BindPhoneActivity;
import com.evratix.thinksnsplus.modules.login.signin.ThridSignIn;
import com.evratix.thinksnsplus.modules.login.signin.ThridSignInStandIn;
import com.evratix.thinksnsplus.modules.register.RegisterActivity;
import com.evratix.thinksnsplus.modules.register.rule.UserRuleActivity;
import com.evratix.thinksnsplus.modules.third_platform.bind.BindOldAccountActivity;
import com.evratix.thinksnsplus.modules.third_platform.complete.CompleteAccountActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The log-in form: account and password, or phone and SMS code (the link under the form switches),
 * the accounts that logged in on this device as choices for the account field, third-party
 * log-in, and the links to register and to the agreements.
 */
public class LoginFragment extends TSFragment<LoginContract.Presenter> implements LoginContract.View {

    @BindView(R.id.et_login_account)
    public AutoCompleteTextView mEtLoginAccount;
    @BindView(R.id.tv_login_account_history)
    public TextView mTvAccountHistory;
    @BindView(R.id.et_login_password)
    public EditText mEtLoginPassword;
    @BindView(R.id.ll_login_password)
    public LinearLayout mLlLoginPassword;
    @BindView(R.id.ll_login_code)
    public LinearLayout mLlLoginCode;
    @BindView(R.id.et_login_phone)
    public EditText mEtLoginPhone;
    @BindView(R.id.et_login_code)
    public EditText mEtLoginCode;
    @BindView(R.id.bt_login_send_code)
    public TextView mBtSendCode;
    @BindView(R.id.tv_login_switch_mode)
    public TextView mTvSwitchMode;
    @BindView(R.id.tv_error_tip)
    public TextView mTvErrorTip;
    @BindView(R.id.bt_login)
    public Button mBtLogin;
    @BindView(R.id.tv_login_register)
    public TextView mTvRegister;
    @BindView(R.id.tv_login_qq)
    public TextView mTvLoginQq;
    @BindView(R.id.tv_login_weibo)
    public TextView mTvLoginWeibo;
    @BindView(R.id.tv_login_wechat)
    public TextView mTvLoginWechat;
    @BindView(R.id.tv_login_user_agreement)
    public TextView mTvUserAgreement;
    @BindView(R.id.tv_login_privacy_agreement)
    public TextView mTvPrivacyAgreement;
    @BindView(R.id.ll_thrid_bind_choice)
    public LinearLayout mLlThridBindChoice;
    @BindView(R.id.bt_thrid_bind_phone)
    public TextView mBtThridBindPhone;
    @BindView(R.id.bt_thrid_bind_old)
    public TextView mBtThridBindOld;
    @BindView(R.id.bt_thrid_complete)
    public TextView mBtThridComplete;
    @BindView(R.id.bt_thrid_cancel)
    public TextView mBtThridCancel;

    /** Whether the form is the phone and code one. */
    public boolean mIsCodeLogin;
    /** The third-party account waiting for the user's choice. */
    public ThridInfoBean mThridInfo;
    /**
     * Runs the provider's authorization for the QQ, Weibo and WeChat buttons. It is set in
     * initView, before any of those buttons can be pressed.
     */
    private ThridSignIn mThridSignIn;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.login_title);
    }

    @Override
    public int setLeftImg() {
        return 0;
    }

    @Override
    public String setRightTitle() {
        return getString(R.string.login_register);
    }

    @Override
    public void setRightClick() {
        startActivity(new Intent(mActivity, RegisterActivity.class));
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mThridSignIn = new ThridSignInStandIn(mActivity);
        mBtLogin.setOnClickListener(v -> doLogin());
        // Each tap flips between the two forms and clears the error line.
        mTvSwitchMode.setOnClickListener(v -> setCodeLogin(!mIsCodeLogin));
        mBtSendCode.setOnClickListener(v -> {
            // The phone is trimmed and checked here, so an empty field shows a tip without sending
            // a request.
            String phone = mEtLoginPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showErrorTips(getString(R.string.login_phone_empty));
                return;
            }
            mPresenter.getVertifyCode(phone);
        });
        // Opens the account field's drop-down of past accounts, which initData filled; focus moves
        // to the field first.
        mTvAccountHistory.setOnClickListener(v -> {
            mEtLoginAccount.requestFocus();
            mEtLoginAccount.showDropDown();
        });
        mTvRegister.setOnClickListener(v -> setRightClick());
        mTvUserAgreement.setOnClickListener(v -> UserRuleActivity.startUserRuleActivity(mActivity, UserRuleActivity.TYPE_USER_AGREEMENT));
        mTvPrivacyAgreement.setOnClickListener(v -> UserRuleActivity.startUserRuleActivity(mActivity, UserRuleActivity.TYPE_PRIVACY_AGREEMENT));
        mTvLoginQq.setOnClickListener(v -> thridLogin(ThridSignIn.PROVIDER_QQ));
        mTvLoginWeibo.setOnClickListener(v -> thridLogin(ThridSignIn.PROVIDER_WEIBO));
        mTvLoginWechat.setOnClickListener(v -> thridLogin(ThridSignIn.PROVIDER_WECHAT));
        // The three choice buttons close the panel and hand mThridInfo, kept by
        // showThridBindChoice, to the screen that binds a phone, binds an existing account or
        // completes a new one. Cancel only closes the panel.
        mBtThridBindPhone.setOnClickListener(v -> {
            hideThridBindChoice();
            BindPhoneActivity.startWithThridInfo(mActivity, mThridInfo);
        });
        mBtThridBindOld.setOnClickListener(v -> {
            hideThridBindChoice();
            BindOldAccountActivity.start(mActivity, mThridInfo);
        });
        mBtThridComplete.setOnClickListener(v -> {
            hideThridBindChoice();
            CompleteAccountActivity.start(mActivity, mThridInfo);
        });
        mBtThridCancel.setOnClickListener(v -> hideThridBindChoice());
        // Starts on the password form. Calling setCodeLogin, rather than relying on the layout,
        // also sets the switch link's text and hides the error line.
        setCodeLogin(false);
    }

    @Override
    public void initData() {
        // the accounts that logged in here, the last one typed in already
        List<String> names = new ArrayList<>();
        // The history comes from the presenter's cache. names keeps that order, so names.get(0)
        // below is the first entry it returns.
        for (AccountBean account : mPresenter.getAccountHistory()) {
            names.add(account.getAccountName());
        }
        mEtLoginAccount.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_dropdown_item_1line, names));
        // With no past accounts the history link is hidden, since its drop-down would be empty.
        mTvAccountHistory.setVisibility(names.isEmpty() ? View.GONE : View.VISIBLE);
        if (!names.isEmpty()) {
            // Passing false sets the text without filtering, so the drop-down does not open by
            // itself.
            mEtLoginAccount.setText(names.get(0), false);
        }
    }

    /**
     * Switches between the password form and the SMS code form.
     */
    public void setCodeLogin(boolean codeLogin) {
        // doLogin reads this to pick the fields it checks.
        mIsCodeLogin = codeLogin;
        mLlLoginPassword.setVisibility(codeLogin ? View.GONE : View.VISIBLE);
        mLlLoginCode.setVisibility(codeLogin ? View.VISIBLE : View.GONE);
        mTvSwitchMode.setText(codeLogin ? R.string.login_by_password : R.string.login_by_code);
        // A tip about the other form's fields would no longer apply.
        showErrorTips(null);
    }

    /**
     * Checks the fields of the form shown, then logs in.
     */
    private void doLogin() {
        // Only the fields of the form shown are read, and the first missing one wins: with phone
        // and code both empty, the tip names the phone.
        if (mIsCodeLogin) {
            String phone = mEtLoginPhone.getText().toString().trim();
            String code = mEtLoginCode.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showErrorTips(getString(R.string.login_phone_empty));
            } else if (TextUtils.isEmpty(code)) {
                showErrorTips(getString(R.string.login_code_empty));
            } else {
                mPresenter.loginByVertifyCode(phone, code);
            }
        } else {
            String account = mEtLoginAccount.getText().toString().trim();
            // The password is sent untrimmed, unlike the account, so spaces around it count as
            // part of it.
            String password = mEtLoginPassword.getText().toString();
            if (TextUtils.isEmpty(account)) {
                showErrorTips(getString(R.string.login_account_empty));
            } else if (TextUtils.isEmpty(password)) {
                showErrorTips(getString(R.string.login_password_empty));
            } else {
                mPresenter.login(account, password);
            }
        }
    }

    private void thridLogin(String provider) {
        showErrorTips(null);
        // The callback may arrive after the user has left this screen, so onComplete forwards only
        // while the fragment is added and has a presenter.
        mThridSignIn.authorize(mActivity, provider, new ThridSignIn.Callback() {
            @Override
            public void onComplete(ThridInfoBean thridInfo) {
                if (mPresenter != null && isAdded()) {
                    mPresenter.thridLogin(thridInfo);
                }
            }

            // A cancelled authorization leaves the form as it is and shows nothing.
            @Override
            public void onCancel(String provider) {
            }

            @Override
            public void onError(String provider, String message) {
                showErrorTips(message);
            }
        });
    }

    @Override
    public void showErrorTips(String message) {
        // After unbind the views are null, so a late answer from the presenter ends here instead
        // of failing.
        if (mTvErrorTip == null) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            // INVISIBLE keeps the line's space in the layout while it is empty.
            mTvErrorTip.setVisibility(View.INVISIBLE);
        } else {
            mTvErrorTip.setVisibility(View.VISIBLE);
            mTvErrorTip.setText(message);
        }
    }

    @Override
    public void setLogining() {
        // The keyboard is hidden through the view that holds focus; with no focused view there is
        // nothing to hide.
        View focus = mActivity.getCurrentFocus();
        if (focus != null) {
            DeviceUtils.hideSoftKeyboard(mActivity, focus);
        }
        showErrorTips(null);
        // A disabled button keeps a second tap from starting another request while this one runs.
        mBtLogin.setEnabled(false);
        mBtLogin.setText(R.string.login_logining);
    }

    @Override
    public void setLoginState(boolean success, AuthBean authBean, ThridInfoBean thridInfo) {
        // This runs on both outcomes, so a failed request leaves the button usable again.
        mBtLogin.setEnabled(true);
        mBtLogin.setText(R.string.login_button);
        if (success) {
            routeAfterLogin(mActivity, authBean, thridInfo);
        }
    }

    @Override
    public void showThridBindChoice(ThridInfoBean thridInfo) {
        // Kept for the panel's buttons, which read it when tapped.
        mThridInfo = thridInfo;
        mLlThridBindChoice.setVisibility(View.VISIBLE);
    }

    private void hideThridBindChoice() {
        mLlThridBindChoice.setVisibility(View.GONE);
    }

    @Override
    public void setVerifyCodeBtText(String text) {
        mBtSendCode.setText(text);
    }

    @Override
    public void setVerifyCodeBtEnabled(boolean enabled) {
        mBtSendCode.setEnabled(enabled);
    }

    /**
     * Where a user goes once logged in (or registered): without a phone to binding one; with a
     * phone, a location and an avatar home; else on to the invite code and the rest of the profile.
     * The log-in screens close, so Back does not lead into them again.
     */
    public static void routeAfterLogin(Activity activity, AuthBean authBean, ThridInfoBean thridInfo) {
        // For example, a user with a phone and an avatar but an empty location goes to
        // FillInviteCodeActivity. A null user goes to BindPhoneActivity, like one with an empty
        // phone.
        UserInfoBean user = authBean.getUser();
        // Every other activity closes first, and activity.finish below closes this one after the
        // next screen has started, so only that screen stays.
        ActivityHandler.getInstance().finishAllActivityEcepteCurrent();
        if (user == null || TextUtils.isEmpty(user.getPhone())) {
            BindPhoneActivity.start(activity);
        } else if (user.getAvatar() != null && !TextUtils.isEmpty(user.getLocation())) {
            activity.startActivity(new Intent(activity, HomeActivity.class));
        } else {
            FillInviteCodeActivity.Companion.start(activity, authBean, thridInfo);
        }
        activity.finish();
    }
}
