/*
 * View and presenter of a paged list of RechargeSuccessBean bills. The view adds only
 * getBillAction, which the presenter reads before each page request.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.detail;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.RechargeSuccessBean;

/**
 * The points bills, newest first.
 */
public interface IntegrationDetailContract {
    interface View extends ITSListView<RechargeSuccessBean, Presenter> {
        /** Which bills: 1 points in, -1 points out, null all. */
        Integer getBillAction();
    }

    interface Presenter extends ITSListPresenter<RechargeSuccessBean> {
    }
}
