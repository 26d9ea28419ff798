package com.evratix.thinksnsplus.modules.home.find.circle.list;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.circle_rank.CircleRankListBean;

import java.util.List;

/**
 * One circle ranking board (24 hours, week, month or city).
 */
public interface CircleRankListContract {

    interface View extends ITSListView<CircleRankListBean, Presenter> {
        /** 24hours, week, month or city. */
        String getPageType();

        CircleRankListFragment.onDataLoadedListener getOnloadListener();

        /** The places of the user's own circles on this board. */
        void updateMyCatList(List<CircleRankListBean> myTopics);
    }

    interface Presenter extends ITSListPresenter<CircleRankListBean> {
    }
}
