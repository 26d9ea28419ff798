/*
 * The points page. initView wires the four entries to checkIntegrationConfig with their tags,
 * shows the stored balance, and asks for the rules tip if it is due. onResume reloads the balance
 * from the server. integrationConfigCallBack then opens the chosen screen with the settings
 * bundled, or builds the tip popup. The popup is kept in a field so its button and onDestroyView
 * can close it.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.wallet.coins.rule.CoinsObtainRuleActivity;
import com.evratix.thinksnsplus.modules.wallet.integration.detail.IntegrationDetailActivity;
import com.evratix.thinksnsplus.modules.wallet.integration.recharge.IntegrationRechargeActivity;
import com.evratix.thinksnsplus.modules.wallet.integration.withdrawal.IntegrationWithdrawalsActivity;

/**
 * The points page: the balance, then detail (tag 0), recharge (1), withdraw (2) and the rules
 * (4); the rules tip (3) shows once to a user, on the first visit.
 */
public class MineIntegrationFragment extends TSFragment<MineIntegrationContract.Presenter>
        implements MineIntegrationContract.View {
    /**
     * Set in initView; updateBalance writes to it, so a balance callback before initView would
     * find it null.
     */
    private TextView mTvBalance;
    /**
     * Kept so the tip's button and onDestroyView can hide it.
     */
    private ActionPopupWindow mRulePop;

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_mine_integration;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.mine_integration_format, mPresenter.getGoldName());
    }

    @Override
    public int setLeftImg() {
        return R.drawable.ico_base_back;
    }

    @Override
    public void initView(View rootView) {
        mTvBalance = rootView.findViewById(R.id.tv_integration_balance);
        ((TextView) rootView.findViewById(R.id.tv_integration_name)).setText(mPresenter.getGoldName());
        // Entry clicks pass true, so a loading snack shows while the settings download.
        rootView.findViewById(R.id.tv_integration_detail).setOnClickListener(v -> mPresenter.checkIntegrationConfig(0, true));
        rootView.findViewById(R.id.tv_integration_recharge).setOnClickListener(v -> mPresenter.checkIntegrationConfig(1, true));
        rootView.findViewById(R.id.tv_integration_withdraw).setOnClickListener(v -> mPresenter.checkIntegrationConfig(2, true));
        rootView.findViewById(R.id.tv_integration_rule).setOnClickListener(v -> mPresenter.checkIntegrationConfig(4, true));
        // The stored balance shows at once; onResume then asks the server.
        mPresenter.updateUserinfoByLocal();
        // checkIsNeedTipPop records the tip as shown when it returns true, so a second call would
        // skip the tip.
        if (mPresenter.checkIsNeedTipPop()) {
            // The automatic tip shows no loading snack.
            mPresenter.checkIntegrationConfig(3, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the page comes back, so a balance changed by a recharge or withdrawal
        // appears on return.
        mPresenter.updateUserInfo();
    }

    @Override
    public void integrationConfigCallBack(SystemConfigBean.IntegrationConfigBean integrationConfigBean, int tag) {
        Bundle bundle = new Bundle();
        // Every screen opened below gets the same settings bundle under the recharge screen's key.
        bundle.putSerializable(IntegrationRechargeActivity.BUNDLE_CONFIG, integrationConfigBean);
        switch (tag) {
            case 0:
                startActivity(new Intent(mActivity, IntegrationDetailActivity.class).putExtras(bundle));
                break;
            case 1:
                startActivity(new Intent(mActivity, IntegrationRechargeActivity.class).putExtras(bundle));
                break;
            case 2:
                startActivity(new Intent(mActivity, IntegrationWithdrawalsActivity.class).putExtras(bundle));
                break;
            case 3:
                mRulePop = ActionPopupWindow.builder()
                        .with(mActivity)
                        .desStr(integrationConfigBean.getRule())
                        .bottomStr(getString(R.string.integration_rule_known))
                        .isOutsideTouch(true)
                        .isFocus(true)
                        .backgroundAlpha(0.8f)
                        .bottomClickListener(() -> mRulePop.hide())
                        .build();
                mRulePop.show();
                break;
            case 4:
                CoinsObtainRuleActivity.start(mActivity, null);
                break;
            // Unknown tags do nothing.
            default:
                break;
        }
    }

    @Override
    public void handleLoading(boolean isLoading) {
        if (isLoading) {
            showSnackLoadingMessage(getString(R.string.base_loading));
        } else {
            dismissSnackBar();
        }
    }

    @Override
    public void updateBalance(long amount) {
        mTvBalance.setText(String.valueOf(amount));
    }

    @Override
    public void onDestroyView() {
        // The tip is closed before the view goes away.
        dismissPop(mRulePop);
        super.onDestroyView();
    }
}
