/*
 * Pairs a list view of CircleListBean rows with its presenter; besides the usual list calls, the
 * view supplies the words that each page request searches for.
 */
package com.evratix.thinksnsplus.modules.circle.search;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.CircleListBean;

/**
 * The circles whose name holds the words searched for.
 */
public interface SearchCircleContract {

    interface View extends ITSListView<CircleListBean, Presenter> {
        String getSearchKeyWords();
    }

    interface Presenter extends ITSListPresenter<CircleListBean> {
    }
}
