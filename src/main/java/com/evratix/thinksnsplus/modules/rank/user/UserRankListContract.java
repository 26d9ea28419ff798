/*
 * Contract for one user-rank board on top of the shared list view and presenter. The view also
 * exposes which board it is and the pager's load listener, which is null when the board's parent
 * is not a listener.
 */
package com.evratix.thinksnsplus.modules.rank.user;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.UserRankBean;
import com.evratix.thinksnsplus.modules.home.find.circle.list.CircleRankListFragment;

/**
 * One board of the user rank (24 hours, week, month or city).
 */
public interface UserRankListContract {

    interface View extends ITSListView<UserRankBean, Presenter> {
        /** The board: 24hours, week, month or city. */
        String getPageType();

        /** The rank pager, told when the first board loaded or failed. */
        CircleRankListFragment.onDataLoadedListener getOnloadListener();
    }

    interface Presenter extends ITSListPresenter<UserRankBean> {
    }
}
