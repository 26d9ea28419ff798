/*
 * Shows the change-password form and keeps the confirm button enabled only while all three fields
 * hold text. On a tap it forwards the three strings to the presenter. showMessage is overridden to
 * write into an inline tip under the form, and an empty message hides that tip. Each tap first
 * clears the previous tip, so an old refusal does not linger while the new request runs.
 */
package com.evratix.thinksnsplus.modules.password.changepassword;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;

/**
 * The form of the change-password screen. Refusals show under the form; the button works once all
 * three fields are filled in.
 */
public class ChangePasswordFragment extends TSFragment<ChangePasswordContract.Presenter> implements ChangePasswordContract.View {
    private EditText mEtOldPassword;
    private EditText mEtNewPassword;
    private EditText mEtSurePassword;
    private TextView mTvErrorTip;
    private Button mBtSure;

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_change_password;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.change_password_title);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mEtOldPassword = rootView.findViewById(R.id.et_old_password);
        mEtNewPassword = rootView.findViewById(R.id.et_new_password);
        mEtSurePassword = rootView.findViewById(R.id.et_sure_new_password);
        mTvErrorTip = rootView.findViewById(R.id.tv_error_tip);
        mBtSure = rootView.findViewById(R.id.bt_sure);

        // One watcher is shared by all three fields, so an edit in any of them rechecks all three.
        // It only tests for emptiness and leaves the length and match checks to the presenter.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: old "abc", new "abcd" and an empty repeat give false, so the button
                // stays disabled until the repeat field gets a character.
                mBtSure.setEnabled(!TextUtils.isEmpty(mEtOldPassword.getText())
                        && !TextUtils.isEmpty(mEtNewPassword.getText())
                        && !TextUtils.isEmpty(mEtSurePassword.getText()));
            }
        };
        mEtOldPassword.addTextChangedListener(watcher);
        mEtNewPassword.addTextChangedListener(watcher);
        mEtSurePassword.addTextChangedListener(watcher);
        // Disabled at start because the watcher fires only on edits. Without this the button would
        // work on an empty form until the first keystroke.
        mBtSure.setEnabled(false);
        mBtSure.setOnClickListener(v -> {
            // Passing null takes showMessage's empty branch and hides the tip before the new
            // attempt.
            showMessage(null);
            mPresenter.changePassword(mEtOldPassword.getText().toString(),
                    mEtNewPassword.getText().toString(), mEtSurePassword.getText().toString());
        });
    }

    @Override
    public void initData() {
        mPresenter.onStart();
    }

    @Override
    public void showMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            // INVISIBLE rather than GONE keeps the tip's space, so the form does not shift when an
            // error appears or clears.
            mTvErrorTip.setVisibility(View.INVISIBLE);
        } else {
            mTvErrorTip.setVisibility(View.VISIBLE);
            mTvErrorTip.setText(message);
        }
    }
}
