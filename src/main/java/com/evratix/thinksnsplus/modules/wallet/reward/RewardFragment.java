/*
 * Fragment for the tip screen. initView shows the wallet balance, wires three preset amounts into
 * the amount field, and hides the password field unless the presenter asks for a password. The
 * confirm button checks the input, disables itself and calls reward with the type and source id
 * taken from the arguments. paySuccess then locks the button for good, and payFailed clears the
 * password and shows the error. Tearing down the view asks the presenter to cancel the payment.
 */
package com.evratix.thinksnsplus.modules.wallet.reward;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.wallet.WalletUsers;

import java.math.BigDecimal;

/**
 * Tips a post or a user: an offered amount or a typed one (yuan), and the pay password when the
 * server asks for it.
 */
public class RewardFragment extends TSFragment<RewardContract.Presenter> implements RewardContract.View {
    /**
     * Preset tip amounts in yuan, matched by index to the three option views in initView, so the
     * array needs at least three entries.
     */
    private static final int[] AMOUNTS = {1, 5, 10};

    private EditText mEtAmount;
    private EditText mEtPassword;
    private TextView mBtSure;

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_reward;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.reward);
    }

    @Override
    public int setLeftImg() {
        return R.drawable.ico_base_back;
    }

    /**
     * The balance is in fen: movePointLeft(2) turns 1234 into 12.34 and 5 into 0.05, already at
     * two decimals, so setScale(2) never has to round.
     */
    @Override
    public void initView(View rootView) {
        ((TextView) rootView.findViewById(R.id.tv_reward_balance)).setText(getString(R.string.wallet_balance_format,
                new BigDecimal(WalletUsers.walletBalance()).movePointLeft(2).setScale(2).toPlainString()));
        mEtAmount = rootView.findViewById(R.id.et_reward_amount);
        mEtPassword = rootView.findViewById(R.id.et_reward_password);
        mBtSure = rootView.findViewById(R.id.bt_reward_sure);
        int[] options = {R.id.tv_reward_option1, R.id.tv_reward_option2, R.id.tv_reward_option3};
        for (int i = 0; i < options.length; i++) {
            String amount = String.valueOf(AMOUNTS[i]);
            TextView option = rootView.findViewById(options[i]);
            option.setText(getString(R.string.yuan_format, amount));
            // Each listener captures its own amount string, so tapping the second option fills the
            // field with "5".
            option.setOnClickListener(v -> mEtAmount.setText(amount));
        }
        // usePayPassword is asked again on every click below, so both the field's visibility and
        // the password check follow the presenter.
        mEtPassword.setVisibility(mPresenter.usePayPassword() ? View.VISIBLE : View.GONE);
        mBtSure.setOnClickListener(v -> {
            String amount = mEtAmount.getText().toString().trim();
            String password = mEtPassword.getText().toString();
            // Any amount whose parsed value is not above zero is refused with a warning before
            // anything is sent.
            double yuan = ConvertUtils.parseAmount(amount);
            if (yuan <= 0) {
                showSnackWarningMessage(getString(R.string.reward_input_amount));
            } else if (mPresenter.usePayPassword() && TextUtils.isEmpty(password)) {
                showSnackWarningMessage(getString(R.string.reward_input_password));
            } else {
                // The button stays disabled until the presenter calls setSureBtEnable(true), which
                // blocks a second tip from a double tap while one is in flight.
                setSureBtEnable(false);
                // The password is sent only when the presenter asks for one and is null otherwise.
                // The type is cast back from the Serializable extra that RewardActivity put in.
                mPresenter.reward(yuan, (RewardType) getArguments().getSerializable(RewardActivity.BUNDLE_REWARD_TYPE),
                        getArguments().getLong(RewardActivity.BUNDLE_SOURCE_ID), mPresenter.usePayPassword() ? password : null);
            }
        });
    }

    @Override
    public void paySuccess() {
        // After a tip succeeds, the button shows the done text and drops its listener, so this
        // screen cannot send another tip.
        mBtSure.setText(R.string.reward_done);
        mBtSure.setEnabled(false);
        mBtSure.setOnClickListener(null);
    }

    @Override
    public void payFailed(String message) {
        // Clearing the password field means the user has to type it again before retrying.
        mEtPassword.setText("");
        showSnackErrorMessage(message);
    }

    @Override
    public void setSureBtEnable(boolean enable) {
        mBtSure.setEnabled(enable);
    }

    @Override
    public void onDestroyView() {
        // The presenter is told to stop the tip on every view teardown, even when no tip was
        // started, and before the base class runs its own teardown.
        mPresenter.canclePay();
        super.onDestroyView();
    }
}
