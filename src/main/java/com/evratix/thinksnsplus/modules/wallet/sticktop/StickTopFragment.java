/*
 * Fragment for the pin screen. It shows the stored wallet balance and checks the typed day count
 * and amount. It converts the yuan amount to fen and calls stickTop, passing the comment id only
 * when a child id was given. topSuccess serves as the balance display both at start and after a
 * pin.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.config.PayConfig;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.wallet.WalletUsers;

import java.math.BigDecimal;

/**
 * How many days to pin for and what to pay (yuan), from the wallet.
 */
public class StickTopFragment extends TSFragment<StickTopContract.Presenter> implements StickTopContract.View {
    private TextView mTvBalance;
    private EditText mEtDay;
    private EditText mEtAmount;

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_stick_top;
    }

    @Override
    public String setCenterTitle() {
        return getString(isComment() ? R.string.stick_top_comment : R.string.stick_top_dynamic);
    }

    @Override
    public int setLeftImg() {
        return R.drawable.ico_base_back;
    }

    /**
     * A comment is meant whenever the key is present, even if the id stored under it is 0.
     */
    private boolean isComment() {
        return getArguments().containsKey(StickTopActivity.BUNDLE_CHILD_ID);
    }

    @Override
    public void initView(View rootView) {
        mTvBalance = rootView.findViewById(R.id.tv_top_balance);
        mEtDay = rootView.findViewById(R.id.et_top_day);
        mEtAmount = rootView.findViewById(R.id.et_top_amount);
        // Reuses topSuccess to show the stored balance before any pin is made.
        topSuccess(WalletUsers.walletBalance());
        rootView.findViewById(R.id.bt_top_sure).setOnClickListener(v -> {
            String day = mEtDay.getText().toString().trim();
            String amount = mEtAmount.getText().toString().trim();
            // isEmpty and isDigitsOnly run before parseInt, so "abc" or "-3" is refused without
            // parsing. "0" passes those two but fails the check for above zero.
            if (TextUtils.isEmpty(day) || !TextUtils.isDigitsOnly(day) || Integer.parseInt(day) <= 0) {
                showSnackWarningMessage(getString(R.string.stick_top_input_day));
            } else if (TextUtils.isEmpty(amount) || ConvertUtils.parseAmount(amount) <= 0) {
                showSnackWarningMessage(getString(R.string.stick_top_input_amount));
            } else {
                // A boxed child id or null tells the presenter which repository call to make. The
                // amount is turned into fen by PayConfig, which is the unit stickTop takes.
                mPresenter.stickTop(getArguments().getString(StickTopActivity.BUNDLE_TYPE), getArguments().getLong(StickTopActivity.BUNDLE_PARENT_ID),
                        isComment() ? getArguments().getLong(StickTopActivity.BUNDLE_CHILD_ID) : null,
                        PayConfig.realCurrencyYuan2Fen(Double.parseDouble(amount)), Integer.parseInt(day));
            }
        });
    }

    @Override
    public void topSuccess(long balance) {
        // The balance is in fen: 1234 shows as 12.34 and 0 as 0.00.
        mTvBalance.setText(getString(R.string.wallet_balance_format, new BigDecimal(balance).movePointLeft(2).setScale(2).toPlainString()));
    }
}
