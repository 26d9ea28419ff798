/*
 * Declares what the chapter-detail screen and its presenter ask of each other. The view supplies
 * the chapter, query options and author status, and it receives loaded data, the order and errors.
 * The presenter loads, publishes, deletes and shares chapters and marks them read.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.detail;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean;

/**
 * One chapter of a knowledge item: free and paid parts, prev/next, the read mark on the order.
 */
public interface ChapterDetailContract {

    interface View extends IBaseView<Presenter> {
        /**
         * Its result is passed, together with getWithExtras, as query options of the chapter
         * request.
         */
        Integer setQueryChapterStatus();

        void updateCurrentChapterData(ChapterBean chapterBean);

        String getWithExtras();

        ChapterBean getChapterBean();

        long getKownledgeId();

        void getKownledgeOrderSuccess(KownledgeOrderBean kownledgeOrderBean);

        boolean isAuthor();

        void showLeftTopLoading();

        void hideLeftTopLoading();

        /**
         * Called when loading the chapter fails with code 404.
         */
        void chapterHasBeDeleted();

        void onResponseError(Throwable throwable);
    }

    interface Presenter extends IBasePresenter {
        String getGoldName();

        long currency2Fen(long currency);

        void updateCurrentChapter(ChapterBean chapterBean);

        void getKownOrder(ChapterBean chapterBean);

        void updOrderChapterRead(KownledgeOrderBean orderBean);

        void publishChapter(ChapterBean chapterBean);

        void deleteChapter(ChapterBean chapterBean, boolean admin);

        void share(ChapterBean chapterBean);
    }
}
