/*
 * Passes each history operation straight to SearchHistoryBeanGreenDaoImpl. Nothing is cached or
 * scheduled here, so the reads and writes run on whichever thread calls the presenter, which is
 * the fragment's UI thread in the calls shown.
 */
package com.evratix.thinksnsplus.modules.search.history;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.SearchHistoryBean;
import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl;

import java.util.List;

import javax.inject.Inject;

/**
 * Reads, keeps and forgets the past searches in the local database.
 */
@FragmentScoped
public class SearchHistoryPresenter extends AppBasePresenter<SearchHistoryContract.View>
        implements SearchHistoryContract.Presenter {
    private final SearchHistoryBeanGreenDaoImpl mSearchHistoryBeanGreenDao;

    /**
     * DaggerSearchHistoryComponent builds this with the fragment as rootView and a DAO made from
     * the Application.
     */
    @Inject
    public SearchHistoryPresenter(SearchHistoryContract.View rootView, SearchHistoryBeanGreenDaoImpl searchHistoryBeanGreenDao) {
        super(rootView);
        this.mSearchHistoryBeanGreenDao = searchHistoryBeanGreenDao;
    }

    @Override
    public List<SearchHistoryBean> getSearchHistory(int type) {
        // Returns the DAO's list as it is; the fragment copies it into its own list.
        return mSearchHistoryBeanGreenDao.getHistory(type);
    }

    @Override
    public void saveHistory(String content, int type) {
        mSearchHistoryBeanGreenDao.saveHistory(content, type);
    }

    @Override
    public void deleteSearchHistory(SearchHistoryBean bean) {
        // Removes just this one stored entry.
        mSearchHistoryBeanGreenDao.deleteSingleCache(bean);
    }

    @Override
    public void cleanSearchHistory(int type) {
        mSearchHistoryBeanGreenDao.clearHistory(type);
    }
}
