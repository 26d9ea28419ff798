/*
 * Lets the user turn money into points. It shows the locally kept points balance, the conversion
 * ratio and one button for each amount offered in the points config, then passes a typed amount
 * and a pay type to the presenter. The config comes from the arguments under
 * IntegrationRechargeActivity.BUNDLE_CONFIG; if it is not there, the presenter fetches it and
 * calls setConfig back, which rebuilds the option buttons either way. An option button only fills
 * the amount field, so the text in that field is always what gets charged. The presenter switches
 * the sure button through configSureBtn and sends new balances through updateBalance.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.config.PayConfig;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.wallet.WalletUsers;
import com.evratix.thinksnsplus.modules.wallet.recharge.RechargePay;

/**
 * Recharges points: an amount of money (an offered one or typed), Alipay or WeChat, then pay.
 */
public class IntegrationRechargeFragment extends TSFragment<IntegrationRechargeContract.Presenter>
        implements IntegrationRechargeContract.View {
    private TextView mTvBalance;
    private TextView mTvRatio;
    private LinearLayout mLlOptions;
    private EditText mEtAmount;
    private TextView mTvAlipay;
    private TextView mTvWxpay;
    private View mBtSure;
    /**
     * Null until the user taps a pay type, and recharge() will not go on while it is null.
     * Otherwise it holds RechargePay.ALIPAY or RechargePay.WECHAT.
     */
    private String mPayType;

    /**
     * The bundle may carry the points config under IntegrationRechargeActivity.BUNDLE_CONFIG. A
     * null bundle is allowed and makes initView ask the presenter for the config.
     */
    public static IntegrationRechargeFragment newInstance(Bundle bundle) {
        IntegrationRechargeFragment fragment = new IntegrationRechargeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_integration_recharge;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.integration_recharge_format, mPresenter.getGoldName());
    }

    @Override
    public int setLeftImg() {
        return R.drawable.ico_base_back;
    }

    @Override
    public void initView(View rootView) {
        mTvBalance = rootView.findViewById(R.id.tv_recharge_balance);
        mTvRatio = rootView.findViewById(R.id.tv_recharge_ratio);
        mLlOptions = rootView.findViewById(R.id.ll_recharge_options);
        mEtAmount = rootView.findViewById(R.id.et_recharge_amount);
        mTvAlipay = rootView.findViewById(R.id.tv_pay_alipay);
        mTvWxpay = rootView.findViewById(R.id.tv_pay_wxpay);
        mBtSure = rootView.findViewById(R.id.bt_recharge_sure);
        mTvAlipay.setOnClickListener(v -> choosePayType(RechargePay.ALIPAY));
        mTvWxpay.setOnClickListener(v -> choosePayType(RechargePay.WECHAT));
        mBtSure.setOnClickListener(v -> recharge());
        // Shows the locally kept points at once. The value changes only when the presenter calls
        // updateBalance after a paid order.
        updateBalance(WalletUsers.points());
        // getArguments() is checked first because newInstance may have been given a null bundle.
        SystemConfigBean.IntegrationConfigBean config = getArguments() == null ? null
                : (SystemConfigBean.IntegrationConfigBean) getArguments().getSerializable(IntegrationRechargeActivity.BUNDLE_CONFIG);
        if (config != null) {
            setConfig(config);
        } else {
            mPresenter.getIntegrationConfig();
        }
    }

    private void choosePayType(String payType) {
        mPayType = payType;
        // Both views are set on every call, so only the view matching payType shows as selected.
        mTvAlipay.setSelected(RechargePay.ALIPAY.equals(payType));
        mTvWxpay.setSelected(RechargePay.WECHAT.equals(payType));
    }

    private void recharge() {
        String input = mEtAmount.getText().toString().trim();
        // Whatever parseAmount returns for empty or unreadable text, any result of zero or less
        // stops here with a warning.
        double yuan = ConvertUtils.parseAmount(input);
        // The amount is checked before the pay type, so when both are missing only the amount
        // warning shows.
        if (yuan <= 0) {
            showSnackWarningMessage(getString(R.string.recharge_input_amount));
        } else if (mPayType == null) {
            showSnackWarningMessage(getString(R.string.recharge_choose_pay_type));
        } else {
            // The (long) cast drops any fraction the fen conversion leaves. The presenter then
            // disables the sure button until the order is settled.
            mPresenter.recharge((long) PayConfig.realCurrencyYuan2Fen(yuan), mPayType);
        }
    }

    @Override
    public void setConfig(SystemConfigBean.IntegrationConfigBean config) {
        // The ratio is multiplied by 100 before it fills the format.
        mTvRatio.setText(getString(R.string.integration_recharge_ratio_format, config.getRecharge_ratio() * 100, mPresenter.getGoldName()));
        // Old buttons are removed before the empty check, so a config without options leaves no
        // stale buttons behind.
        mLlOptions.removeAllViews();
        if (TextUtils.isEmpty(config.getRecharge_options())) {
            return;
        }
        // The options are a comma-separated list: "100, 500" splits into "100" and " 500", and
        // trim lets the second one parse. A non-numeric entry makes Long.parseLong throw
        // NumberFormatException.
        for (String option : config.getRecharge_options().split(",")) {
            // The converted value is cast to long, so only whole yuan are shown and written into
            // the amount field.
            String yuan = String.valueOf((long) PayConfig.realCurrencyFen2Yuan(Long.parseLong(option.trim())));
            TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_recharge_option, mLlOptions, false);
            view.setText(getString(R.string.yuan_format, yuan));
            // Tapping an option marks only that child as selected, comparing by identity. It also
            // writes the same whole-yuan text into the amount field, which recharge() reads.
            view.setOnClickListener(v -> {
                for (int i = 0; i < mLlOptions.getChildCount(); i++) {
                    mLlOptions.getChildAt(i).setSelected(mLlOptions.getChildAt(i) == v);
                }
                mEtAmount.setText(yuan);
            });
            mLlOptions.addView(view);
        }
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
