/*
 * Declares the exchange between the chapter editor and its presenter: the view supplies the
 * chapter and knowledge id, the presenter sends the text, and the view learns the outcome.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.publish;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean;

/**
 * Publishing, saving as draft or editing a chapter of a knowledge item.
 */
public interface PublishChapterContract {

    interface View extends IBaseView<Presenter> {
        /** The chapter being edited, or null for a new one. */
        ChapterBean getChapterBean();

        Long getKownledgeId();

        void sendChapterSuccess(Boolean published, ChapterBean bean);

        /** The pop-up telling what free and paid content are. */
        void showWithdrawalsInstructionsPop();
    }

    interface Presenter extends IBasePresenter {
        /**
         * isPublished chooses between publishing and saving as a draft.
         */
        void sendChapter(String title, String freeContent, String payContent, Boolean isPublished);
    }
}
