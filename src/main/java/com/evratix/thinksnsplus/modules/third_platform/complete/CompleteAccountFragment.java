/*
 * Reads the ThridInfoBean from its arguments, pre-fills the name field with its name, and sends
 * the trimmed name to checkNameAndRegister on click. The presenter drives the form through
 * setLogining and setLoginState, and the button's loading flag stops the watcher from enabling it
 * mid-request.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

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
 * The form of the complete-account screen: the name of the new account, filled in with the name
 * the third-party login gave. The button works once a name is there.
 */
public class CompleteAccountFragment extends TSFragment<CompleteAccountContract.Presenter> implements CompleteAccountContract.View {
    public static final String BUNDLE_THIRD_INFO = "bundle_third_info";

    private EditText mEtName;
    private TextView mTvErrorTip;
    private LoadingButton mBtSure;

    private ThridInfoBean mThridInfo;

    public static CompleteAccountFragment newInstance(Bundle bundle) {
        CompleteAccountFragment fragment = new CompleteAccountFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Null when the arguments lack the bean; a click then shows the error tip instead of
            // calling the presenter.
            mThridInfo = getArguments().getParcelable(BUNDLE_THIRD_INFO);
        }
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_complete_account;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.complete_account_title);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mEtName = rootView.findViewById(R.id.et_name);
        mTvErrorTip = rootView.findViewById(R.id.tv_error_tip);
        mBtSure = rootView.findViewById(R.id.bt_complete_account);

        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!mBtSure.isLoading()) {
                    // A name of only spaces counts as empty: "  " trims to "" and leaves the
                    // button disabled.
                    mBtSure.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
                }
            }
        });
        // Disabled before the prefill, because setText below fires the watcher, which enables the
        // button when the third-party name is not blank.
        mBtSure.setEnabled(false);
        // Without a third-party name the field keeps its laid-out text, and the button stays
        // disabled until the user types.
        if (mThridInfo != null && !TextUtils.isEmpty(mThridInfo.getName())) {
            mEtName.setText(mThridInfo.getName());
        }
        mBtSure.setOnClickListener(v -> {
            if (mThridInfo == null) {
                showErrorTips(getString(R.string.bind_no_thrid_info));
                return;
            }
            // The name is trimmed here, so the server gets no spaces around it.
            mPresenter.checkNameAndRegister(mThridInfo, mEtName.getText().toString().trim());
        });
    }

    @Override
    public void setLogining() {
        // Hides any earlier refusal before the new attempt.
        showErrorTips(null);
        mBtSure.setEnabled(false);
        mBtSure.handleAnimation(true);
        mEtName.setEnabled(false);
    }

    @Override
    public void setLoginState(boolean success) {
        mBtSure.handleAnimation(false);
        mEtName.setEnabled(true);
        // Uses the same blank test as the watcher, so the button comes back in the state the
        // current text calls for.
        mBtSure.setEnabled(!TextUtils.isEmpty(mEtName.getText().toString().trim()));
        if (success) {
            // Reads the current login from AppApplication; the presenter stores the new account in
            // saveAuth before it calls setLoginState(true).
            LoginFragment.routeAfterLogin(mActivity, AppApplication.getmCurrentLoginAuth(), mThridInfo);
        }
    }

    @Override
    public void showErrorTips(String message) {
        if (TextUtils.isEmpty(message)) {
            // INVISIBLE keeps the tip's space, so the form does not move.
            mTvErrorTip.setVisibility(View.INVISIBLE);
        } else {
            mTvErrorTip.setVisibility(View.VISIBLE);
            mTvErrorTip.setText(message);
        }
    }

    @Override
    public void showMessage(String message) {
        showErrorTips(message);
    }
}
