/*
 * Lets the user recharge the wallet. It shows the balance, collects an amount in yuan and a pay
 * type, and calls the presenter's recharge with the amount in fen. The balance is taken from
 * WalletUsers at once and then requested from the server. The presenter answers through
 * updateBalance and switches the sure button around an order.
 */
package com.evratix.thinksnsplus.modules.wallet.recharge;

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
 * Recharges the wallet: the amount (yuan), Alipay or WeChat, then pay.
 */
public class RechargeFragment extends TSFragment<RechargeContract.Presenter> implements RechargeContract.View {
    private TextView mTvBalance;
    private EditText mEtAmount;
    private TextView mTvAlipay;
    private TextView mTvWxpay;
    private View mBtSure;
    /**
     * Null until a pay type is tapped, and the sure button will not go on while it is null.
     */
    private String mPayType;

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_recharge;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.wallet_recharge);
    }

    @Override
    public int setLeftImg() {
        return R.drawable.ico_base_back;
    }

    @Override
    public void initView(View rootView) {
        mTvBalance = rootView.findViewById(R.id.tv_recharge_balance);
        mEtAmount = rootView.findViewById(R.id.et_recharge_amount);
        mTvAlipay = rootView.findViewById(R.id.tv_pay_alipay);
        mTvWxpay = rootView.findViewById(R.id.tv_pay_wxpay);
        mBtSure = rootView.findViewById(R.id.bt_recharge_sure);
        mTvAlipay.setOnClickListener(v -> choosePayType(RechargePay.ALIPAY));
        mTvWxpay.setOnClickListener(v -> choosePayType(RechargePay.WECHAT));
        mBtSure.setOnClickListener(v -> {
            String input = mEtAmount.getText().toString().trim();
            // Any parse result of zero or less, including what parseAmount returns for unreadable
            // text, stops with a warning before the pay type is checked.
            double yuan = ConvertUtils.parseAmount(input);
            if (yuan <= 0) {
                showSnackWarningMessage(getString(R.string.recharge_input_amount));
            } else if (mPayType == null) {
                showSnackWarningMessage(getString(R.string.recharge_choose_pay_type));
            } else {
                // The (long) cast drops any fraction the fen conversion leaves.
                mPresenter.recharge((long) PayConfig.realCurrencyYuan2Fen(yuan), mPayType);
            }
        });
        updateBalance(WalletUsers.walletBalance());
        // Called after the local value is shown, so the balance is not blank while the request
        // runs.
        mPresenter.updateBalance();
    }

    private void choosePayType(String payType) {
        mPayType = payType;
        mTvAlipay.setSelected(RechargePay.ALIPAY.equals(payType));
        mTvWxpay.setSelected(RechargePay.WECHAT.equals(payType));
    }

    @Override
    public void updateBalance(long balance) {
        // The balance is in fen: 12345 becomes "123.45", 5 becomes "0.05" and -150 becomes
        // "-1.50". movePointLeft(2) already gives scale 2, so setScale(2) never has to round.
        mTvBalance.setText(getString(R.string.wallet_balance_format, new BigDecimal(balance).movePointLeft(2).setScale(2).toPlainString()));
    }

    @Override
    public void configSureBtn(boolean enable) {
        mBtSure.setEnabled(enable);
    }
}
