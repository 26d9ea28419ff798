/*
 * The set-password form. Two fields feed a TextWatcher that turns the submit button on only when
 * both are filled. A click clears the error line and passes both strings to the presenter. The
 * presenter's answers switch the loading state, show errors in mTvErrorTip, or lock the form and
 * show a success snack. The activity closes when that snack times out.
 */
package com.evratix.thinksnsplus.modules.settings.init_password;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.button.LoadingButton;
import com.evratix.thinksnsplus.R;
import com.trycatch.mysnackbar.Prompt;

/**
 * The form of the set-password screen: the password twice. Refusals show under the form; once the
 * password is set a success message shows and the screen closes when it goes.
 */
public class InitPasswordFragment extends TSFragment<InitPasswordContract.Presenter> implements InitPasswordContract.View {
    private EditText mEtPassword;
    private EditText mEtSurePassword;
    private TextView mTvErrorTip;
    private LoadingButton mBtSure;

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_init_password;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.init_password_title);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mEtPassword = rootView.findViewById(R.id.et_password);
        mEtSurePassword = rootView.findViewById(R.id.et_sure_password);
        mTvErrorTip = rootView.findViewById(R.id.tv_error_tip);
        mBtSure = rootView.findViewById(R.id.bt_sure);

        // Runs on every edit in either field, re-checking the button against canSubmit. It is
        // skipped while the button is loading, so typing cannot re-enable it during a request.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!mBtSure.isLoading()) {
                    mBtSure.setEnabled(canSubmit());
                }
            }
        };
        mEtPassword.addTextChangedListener(watcher);
        mEtSurePassword.addTextChangedListener(watcher);
        // Starts off because both fields are empty when the form opens.
        mBtSure.setEnabled(false);
        mBtSure.setOnClickListener(v -> {
            // Hides any earlier error before the new attempt. The presenter may put a new one
            // back.
            showMessage(null);
            mPresenter.initPassword(mEtPassword.getText().toString(), mEtSurePassword.getText().toString());
        });
    }

    /**
     * Only checks that neither field is empty. Length and whether the two match are left to the
     * presenter.
     */
    private boolean canSubmit() {
        return !TextUtils.isEmpty(mEtPassword.getText()) && !TextUtils.isEmpty(mEtSurePassword.getText());
    }

    @Override
    public void setSureBtEnabled(boolean enabled) {
        // Loading runs exactly while the button is disabled. When re-enabled after a failure, the
        // button still stays off if a field has been emptied in the meantime.
        mBtSure.handleAnimation(!enabled);
        mBtSure.setEnabled(enabled && canSubmit());
    }

    @Override
    public void initPasswordSuccess() {
        // Everything is locked after success, so nothing can be sent again before the screen
        // closes.
        mBtSure.handleAnimation(false);
        mBtSure.setEnabled(false);
        mEtPassword.setEnabled(false);
        mEtSurePassword.setEnabled(false);
        showSnackSuccessMessage(getString(R.string.init_password_success));
    }

    @Override
    public void snackViewDismissWhenTimeOut(Prompt prompt) {
        // Only the success snack closes the screen. mActivity may be null once the fragment is
        // detached.
        if (prompt == Prompt.SUCCESS && mActivity != null) {
            mActivity.finish();
        }
    }

    @Override
    public void showMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            // INVISIBLE rather than GONE, so the error line keeps its space and the form does not
            // jump.
            mTvErrorTip.setVisibility(View.INVISIBLE);
        } else {
            mTvErrorTip.setVisibility(View.VISIBLE);
            mTvErrorTip.setText(message);
        }
    }
}
