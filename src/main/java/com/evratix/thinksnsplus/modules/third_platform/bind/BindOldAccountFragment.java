/*
 * Reads the ThridInfoBean from its arguments in onCreate and wires both fields to one watcher that
 * enables the bind button. A click passes the trimmed account and the raw password to the
 * presenter. The presenter drives the form through setLogining and setLoginState, and the button's
 * loading flag stops the watcher from enabling it while a request runs.
 */
package com.evratix.thinksnsplus.modules.third_platform.bind;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.button.LoadingButton;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.ThridInfoBean;
import com.evratix.thinksnsplus.modules.login.LoginFragment;

/**
 * The form of the bind-old-account screen: the account (phone, e-mail or name) and its password.
 * The bind button works once both are filled in.
 */
public class BindOldAccountFragment extends TSFragment<BindOldAccountContract.Presenter> implements BindOldAccountContract.View {
    public static final String BUNDLE_THIRD_INFO = "bundle_third_info";

    private EditText mEtLoginAccount;
    private EditText mEtLoginPassword;
    private TextView mTvErrorTip;
    private LoadingButton mBtBind;

    private ThridInfoBean mThridInfo;

    public static BindOldAccountFragment newInstance(Bundle bundle) {
        BindOldAccountFragment fragment = new BindOldAccountFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stays null when the arguments lack the bean; the click handler checks for that.
            mThridInfo = getArguments().getParcelable(BUNDLE_THIRD_INFO);
        }
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_bind_old_account;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.bind_old_account_title);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mEtLoginAccount = rootView.findViewById(R.id.et_login_account);
        mEtLoginPassword = rootView.findViewById(R.id.et_login_password);
        mTvErrorTip = rootView.findViewById(R.id.tv_error_tip);
        mBtBind = rootView.findViewById(R.id.bt_bind_old_account);

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // While a request runs, the button stays disabled even if the text changes.
                if (!mBtBind.isLoading()) {
                    mBtBind.setEnabled(canBind());
                }
            }
        };
        mEtLoginAccount.addTextChangedListener(watcher);
        mEtLoginPassword.addTextChangedListener(watcher);
        // The watcher fires only on a change, so the button starts disabled until an edit makes
        // canBind true.
        mBtBind.setEnabled(false);
        mBtBind.setOnClickListener(v -> {
            if (mThridInfo == null) {
                showErrorTips(getString(R.string.bind_no_thrid_info));
                return;
            }
            // Spaces around the account are dropped; the password is sent exactly as typed, spaces
            // included.
            mPresenter.bindAccount(mThridInfo, mEtLoginAccount.getText().toString().trim(),
                    mEtLoginPassword.getText().toString());
        });
    }

    private boolean canBind() {
        // Only the account is trimmed: an account of three spaces counts as empty, but a password
        // of three spaces counts as filled in.
        return !TextUtils.isEmpty(mEtLoginAccount.getText().toString().trim())
                && !TextUtils.isEmpty(mEtLoginPassword.getText());
    }

    @Override
    public void setLogining() {
        // Clears an earlier refusal before the new request.
        showErrorTips(null);
        mBtBind.setEnabled(false);
        mBtBind.handleAnimation(true);
        mEtLoginAccount.setEnabled(false);
        mEtLoginPassword.setEnabled(false);
    }

    @Override
    public void setLoginState(boolean success) {
        mBtBind.handleAnimation(false);
        mEtLoginAccount.setEnabled(true);
        mEtLoginPassword.setEnabled(true);
        // Recomputed from the fields, so the button comes back enabled only if both fields are
        // still filled in.
        mBtBind.setEnabled(canBind());
        if (success) {
            // Reads the current login from AppApplication, so the account must be stored before
            // setLoginState(true) is called.
            LoginFragment.routeAfterLogin(mActivity, AppApplication.getmCurrentLoginAuth(), mThridInfo);
        }
    }

    @Override
    public void showErrorTips(String message) {
        if (TextUtils.isEmpty(message)) {
            // INVISIBLE, not GONE, keeps the tip's space, so the form does not shift when a
            // message appears.
            mTvErrorTip.setVisibility(View.INVISIBLE);
        } else {
            mTvErrorTip.setVisibility(View.VISIBLE);
            mTvErrorTip.setText(message);
        }
    }

    @Override
    public void showMessage(String message) {
        // General messages go to the same tip under the form.
        showErrorTips(message);
    }
}
