/*
 * The withdrawal form. initView shows the balance and the server's minimum, then wires the confirm
 * button, which checks that all three fields are filled and passes them to the presenter. The
 * presenter answers through the View methods: a rules popup, an error naming the minimum, the
 * button's enabled state, or a result that clears the amount. mPresenter must be injected before
 * initView, because the minimum is read from its configuration there.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.config.PayConfig;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.WithdrawResultBean;
import com.evratix.thinksnsplus.modules.wallet.WalletUsers;
import com.evratix.thinksnsplus.modules.wallet.withdrawals.list_detail.WithdrawalsDetailActivity;

import java.math.BigDecimal;

/**
 * Withdraws wallet money: the amount (whole yuan, at least the server's minimum), the real name
 * and the Alipay account. The history is the toolbar's right button.
 */
public class WithdrawalsFragment extends TSFragment<WithDrawalsConstract.Presenter> implements WithDrawalsConstract.View {
    private EditText mEtMoney;
    private EditText mEtRealName;
    private EditText mEtAccount;
    private View mBtSure;
    private ActionPopupWindow mInstructionsPop;

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_withdrawals;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.withdraw);
    }

    @Override
    public int setLeftImg() {
        return R.drawable.ico_base_back;
    }

    @Override
    public String setRightTitle() {
        return getString(R.string.withdraw_detail);
    }

    @Override
    public void setRightClick() {
        WithdrawalsDetailActivity.start(mActivity);
    }

    @Override
    public void initView(View rootView) {
        ((TextView) rootView.findViewById(R.id.tv_withdraw_balance)).setText(getString(R.string.wallet_balance_format,
                new BigDecimal(WalletUsers.walletBalance()).movePointLeft(2).setScale(2).toPlainString()));
        ((TextView) rootView.findViewById(R.id.tv_withdraw_min)).setText(getString(R.string.withdraw_min_format, minYuan()));
        mEtMoney = rootView.findViewById(R.id.et_withdraw_money);
        mEtRealName = rootView.findViewById(R.id.et_withdraw_realname);
        mEtAccount = rootView.findViewById(R.id.et_withdraw_account);
        mBtSure = rootView.findViewById(R.id.bt_withdraw_sure);
        // Only emptiness is checked here, after trimming. The amount is parsed and passed on, and
        // no range check happens in this class.
        mBtSure.setOnClickListener(v -> {
            String money = mEtMoney.getText().toString().trim();
            String realName = mEtRealName.getText().toString().trim();
            String account = mEtAccount.getText().toString().trim();
            if (TextUtils.isEmpty(money) || TextUtils.isEmpty(realName) || TextUtils.isEmpty(account)) {
                showSnackWarningMessage(getString(R.string.withdraw_input_all));
                return;
            }
            mPresenter.withdraw(ConvertUtils.parseAmount(money), realName, account);
        });
    }

    /** The smallest withdrawal, in yuan. */
    private String minYuan() {
        // A missing wallet or cash section counts as a minimum of 0. The fen value is turned into
        // yuan and its trailing zeros are stripped, so 1.0 yuan shows as "1" and 0.5 shows as
        // "0.5".
        SystemConfigBean.WalletConfig wallet = mPresenter.getSystemConfigBean().getWallet();
        long minFen = wallet == null || wallet.getCash() == null ? 0 : wallet.getCash().getMinAmount();
        return BigDecimal.valueOf(PayConfig.realCurrencyFen2Yuan(minFen)).stripTrailingZeros().toPlainString();
    }

    @Override
    public void initWithdrawalsInstructionsPop(int resId) {
        // A new popup is built on each call. The button's lambda reads the field only when
        // clicked, so it hides the popup built last.
        mInstructionsPop = ActionPopupWindow.builder()
                .with(mActivity)
                .desStr(getString(resId))
                .bottomStr(getString(R.string.integration_rule_known))
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .bottomClickListener(() -> mInstructionsPop.hide())
                .build();
        mInstructionsPop.show();
    }

    @Override
    public void minMoneyLimit() {
        showSnackErrorMessage(getString(R.string.withdraw_min_format, minYuan()));
    }

    @Override
    public void configSureBtn(boolean enable) {
        // mBtSure is set in initView, so this must not be called before that.
        mBtSure.setEnabled(enable);
    }

    @Override
    public void withdrawResult(WithdrawResultBean data) {
        // The name and account stay filled, so the user can send another amount to the same
        // account.
        mEtMoney.setText("");
    }

    @Override
    public void onDestroyView() {
        // The popup is dismissed before the base class tears the view down, so it does not outlive
        // the screen.
        dismissPop(mInstructionsPop);
        super.onDestroyView();
    }
}
