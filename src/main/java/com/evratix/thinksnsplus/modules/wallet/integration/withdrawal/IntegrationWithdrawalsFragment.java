/*
 * Lets the user withdraw points. It shows the kept balance and the config's cash_min and cash_max,
 * accepts a whole positive number and passes it to the presenter's withdraw. Because it implements
 * the recharge contract's View, the same presenter drives it: setConfig and updateBalance are its
 * callbacks, and configSureBtn is switched around the request. As on the recharge screen, the
 * config is read from the arguments or fetched when they lack it.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.withdrawal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.wallet.WalletUsers;
import com.evratix.thinksnsplus.modules.wallet.integration.recharge.IntegrationRechargeActivity;
import com.evratix.thinksnsplus.modules.wallet.integration.recharge.IntegrationRechargeContract;

/**
 * Takes points out: how many, within the server's limits.
 */
public class IntegrationWithdrawalsFragment extends TSFragment<IntegrationRechargeContract.Presenter>
        implements IntegrationRechargeContract.View {
    private TextView mTvBalance;
    private TextView mTvLimit;
    private EditText mEtAmount;
    private View mBtSure;

    public static IntegrationWithdrawalsFragment newInstance(Bundle bundle) {
        IntegrationWithdrawalsFragment fragment = new IntegrationWithdrawalsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_integration_withdrawals;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.integration_withdraw_format, mPresenter.getGoldName());
    }

    @Override
    public int setLeftImg() {
        return R.drawable.ico_base_back;
    }

    @Override
    public void initView(View rootView) {
        mTvBalance = rootView.findViewById(R.id.tv_withdraw_balance);
        mTvLimit = rootView.findViewById(R.id.tv_withdraw_limit);
        mEtAmount = rootView.findViewById(R.id.et_withdraw_amount);
        mBtSure = rootView.findViewById(R.id.bt_withdraw_sure);
        mBtSure.setOnClickListener(v -> {
            String input = mEtAmount.getText().toString().trim();
            // The checks run in order and stop at the first failure, so Long.parseLong only sees
            // non-empty digit strings. "" fails the first check, "1.5" and "-3" fail the second,
            // and "0" fails the last.
            if (TextUtils.isEmpty(input) || !TextUtils.isDigitsOnly(input) || Long.parseLong(input) <= 0) {
                showSnackWarningMessage(getString(R.string.integration_withdraw_input, mPresenter.getGoldName()));
            } else {
                // The amount is not compared with cash_min or cash_max here. A refusal comes back
                // as the presenter's failure message.
                mPresenter.withdraw(Long.parseLong(input));
            }
        });
        // Shows the local points first; the presenter refreshes this value after a successful
        // withdrawal.
        updateBalance(WalletUsers.points());
        SystemConfigBean.IntegrationConfigBean config = getArguments() == null ? null
                : (SystemConfigBean.IntegrationConfigBean) getArguments().getSerializable(IntegrationRechargeActivity.BUNDLE_CONFIG);
        if (config != null) {
            setConfig(config);
        } else {
            mPresenter.getIntegrationConfig();
        }
    }

    @Override
    public void setConfig(SystemConfigBean.IntegrationConfigBean config) {
        // Only text is set, so a second call simply replaces the limits shown.
        mTvLimit.setText(getString(R.string.integration_withdraw_limit_format, config.getCash_min(), config.getCash_max(), mPresenter.getGoldName()));
    }

    @Override
    public void updateBalance(long points) {
        mTvBalance.setText(getString(R.string.integration_balance_format, mPresenter.getGoldName(), points));
    }

    @Override
    public void configSureBtn(boolean enable) {
        mBtSure.setEnabled(enable);
    }
}
