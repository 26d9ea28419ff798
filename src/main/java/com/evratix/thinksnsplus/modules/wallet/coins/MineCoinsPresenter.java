/*
 * Takes the coins screen's MineIntegrationContract.View through its constructor and gets
 * BillRepository injected into a field; beyond holding both, it adds nothing to AppBasePresenter.
 */
package com.evratix.thinksnsplus.modules.wallet.coins;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.source.repository.BillRepository;
import com.evratix.thinksnsplus.modules.wallet.integration.mine.MineIntegrationContract;

import javax.inject.Inject;

/**
 * A presenter over the coins screen's view with the bills repository; the coins screen itself is
 * served by MineIntegrationPresenter.
 */
public class MineCoinsPresenter extends AppBasePresenter<MineIntegrationContract.View> {
    @Inject
    public BillRepository mBillRepository;

    @Inject
    public MineCoinsPresenter(MineIntegrationContract.View rootView) {
        super(rootView);
    }
}
