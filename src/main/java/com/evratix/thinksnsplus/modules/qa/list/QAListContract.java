/*
 * Paged list of questions built on the shared list view and presenter. Besides the list type, the
 * view supplies the search words or the creator's id when that type needs them.
 */
package com.evratix.thinksnsplus.modules.qa.list;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.qa.QABean;

/**
 * A list of questions; the presenter asks the page which list it shows on every request.
 */
public interface QAListContract {

    interface View extends ITSListView<QABean, Presenter> {
        /** One of QAListFragment's TYPE_ values. */
        int getCurrenType();

        /** The words searched for (search list only). */
        String getCurrenKeyWords();

        /** The user whose questions are listed (creator lists only). */
        Long creatorId();
    }

    interface Presenter extends ITSListPresenter<QABean> {
    }
}
