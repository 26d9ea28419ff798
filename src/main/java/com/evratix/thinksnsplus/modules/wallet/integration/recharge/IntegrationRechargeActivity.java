/*
 * Hosts the recharge fragment made from the intent extras. It injects the activity with a
 * component whose module receives that fragment as the contract view.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Recharges points. Started with the points settings under {@link #BUNDLE_CONFIG}, or without
 * them (the screen then gets them from the server).
 */
public class IntegrationRechargeActivity extends TSActivity<IntegrationRechargePresenter, Fragment> {
    /**
     * Key of the Serializable IntegrationConfigBean; MineIntegrationFragment uses it for every
     * screen it opens.
     */
    public static final String BUNDLE_CONFIG = "data";

    @Override
    public void componentInject() {
        DaggerIntegrationRechargeComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .integrationRechargePresenterModule(new IntegrationRechargePresenterModule((IntegrationRechargeContract.View) mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public Fragment getFragment() {
        return IntegrationRechargeFragment.newInstance(getIntent().getExtras());
    }
}
