/*
 * Keeps searches in the local database, one row for each set of words and kind of search.
 * saveHistory looks up the row for the same words and kind, or makes a new one, stamps it with the
 * current time and writes it back. Because getHistory sorts by that time, searching again moves
 * the words to the top instead of adding a row. Writes go through getWDaoSession and reads through
 * getRDaoSession.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.SearchHistoryBean;
import com.evratix.thinksnsplus.data.beans.SearchHistoryBeanDao;

import java.util.List;

import javax.inject.Inject;

/**
 * The searches the user made, kept in the local database per kind of search, newest first; one
 * row per words.
 */
public class SearchHistoryBeanGreenDaoImpl extends CommonCacheImpl<SearchHistoryBean> {

    @Inject
    public SearchHistoryBeanGreenDaoImpl(Application context) {
        super(context);
    }

    /**
     * Keeps a search of this kind: the words searched before move to the top.
     */
    public void saveHistory(String content, int type) {
        SearchHistoryBeanDao dao = getWDaoSession().getSearchHistoryBeanDao();
        // unique() throws when more than one row matches. saveHistory never adds a second row for
        // the same words and kind, so rows must only be added through it.
        SearchHistoryBean bean = dao.queryBuilder()
                .where(SearchHistoryBeanDao.Properties.Content.eq(content), SearchHistoryBeanDao.Properties.Type.eq(type))
                .unique();
        if (bean == null) {
            bean = new SearchHistoryBean(null, content, type, 0);
        }
        // Set on old and new rows alike. Searching "cat" of kind 1 a second time replaces the
        // existing row under its id, so "cat" is listed first again.
        bean.setCreate_time(System.currentTimeMillis());
        dao.insertOrReplace(bean);
    }

    /**
     * The searches of this kind, newest first.
     */
    public List<SearchHistoryBean> getHistory(int type) {
        return getRDaoSession().getSearchHistoryBeanDao().queryBuilder()
                .where(SearchHistoryBeanDao.Properties.Type.eq(type))
                .orderDesc(SearchHistoryBeanDao.Properties.Create_time)
                .list();
    }

    public void deleteSingleCache(SearchHistoryBean dta) {
        getWDaoSession().getSearchHistoryBeanDao().delete(dta);
    }

    /**
     * Forgets every search of this kind.
     */
    public void clearHistory(int type) {
        SearchHistoryBeanDao dao = getWDaoSession().getSearchHistoryBeanDao();
        dao.queryBuilder().where(SearchHistoryBeanDao.Properties.Type.eq(type))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        // The bulk delete leaves entities this DAO already loaded in memory. Detaching them stops
        // later loads through it from handing back the deleted rows.
        dao.detachAll();
    }
}
