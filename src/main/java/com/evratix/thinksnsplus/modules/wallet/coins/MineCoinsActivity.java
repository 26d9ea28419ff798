/*
 * Opens CoinsFragment built with newInstance(false) as its own page; componentInject is empty, so
 * nothing is injected into the activity here.
 */
package com.evratix.thinksnsplus.modules.wallet.coins;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.modules.wallet.coins.v2.CoinsFragment;
import com.evratix.thinksnsplus.modules.wallet.integration.mine.MineIntegrationPresenter;

/**
 * The coins screen (ways to earn, exchange, bills) on its own; the page injects itself.
 */
public class MineCoinsActivity extends TSActivity<MineIntegrationPresenter, CoinsFragment> {

    @Override
    public void componentInject() {
    }

    @Override
    public CoinsFragment getFragment() {
        return CoinsFragment.newInstance(false);
    }
}
