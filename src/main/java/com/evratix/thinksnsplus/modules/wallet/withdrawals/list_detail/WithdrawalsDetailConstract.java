/*
 * Binds the withdrawal history to the shared list view and presenter contracts, typed to
 * WithdrawalsListBean, and adds no members of its own.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals.list_detail;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.WithdrawalsListBean;

/**
 * The user's withdrawals, newest first.
 */
public interface WithdrawalsDetailConstract {
    interface View extends ITSListView<WithdrawalsListBean, Presenter> {
    }

    interface Presenter extends ITSListPresenter<WithdrawalsListBean> {
    }
}
