/*
 * Splits the stored searches between a presenter that does all the reading and writing and a view
 * with no callbacks of its own, because results come back as return values.
 */
package com.evratix.thinksnsplus.modules.search.history;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.SearchHistoryBean;

import java.util.List;

/**
 * The past searches of one kind ({@link com.evratix.thinksnsplus.data.beans.SearchModel}), kept
 * on the device.
 */
public interface SearchHistoryContract {

    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
        /** The searches of this kind, newest first. */
        List<SearchHistoryBean> getSearchHistory(int type);

        void saveHistory(String content, int type);

        void deleteSearchHistory(SearchHistoryBean bean);

        /**
         * Removes every search of the given type, and only that type.
         */
        void cleanSearchHistory(int type);
    }
}
