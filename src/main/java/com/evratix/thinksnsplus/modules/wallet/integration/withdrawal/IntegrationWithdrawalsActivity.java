/*
 * Opens the points withdrawal screen by reusing the recharge activity unchanged except for its
 * fragment, which gets the intent extras so a passed config reaches it.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.withdrawal;

import androidx.fragment.app.Fragment;

import com.evratix.thinksnsplus.modules.wallet.integration.recharge.IntegrationRechargeActivity;

/**
 * Takes points out; it shares the recharge screen's presenter and wiring.
 */
public class IntegrationWithdrawalsActivity extends IntegrationRechargeActivity {

    @Override
    public Fragment getFragment() {
        return IntegrationWithdrawalsFragment.newInstance(getIntent().getExtras());
    }
}
