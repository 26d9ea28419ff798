/*
 * Contract between the question page and its presenter. The page starts with getCurrentQA(id), and
 * the presenter reports back through updateCurrentQA, updateCurrentQAFailed or qaHasBeDeleted. The
 * favourite, delete and answer actions end in handleCollectSuccessed, deleteQASuccess and
 * answerSuccess.
 */
package com.evratix.thinksnsplus.modules.qa.detail;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.qa.QABean;

/**
 * A question's page: the question, favourite, share and delete.
 */
public interface QADetailContanerContract {

    interface View extends IBaseView<Presenter> {
        /** The question shown. */
        QABean getCurrenQA();

        /**
         * Shows the loaded question and makes it the one getCurrenQA returns.
         */
        void updateCurrentQA(QABean data);

        void updateCurrentQAFailed(String message);

        /** The question is gone from the server (404). */
        void qaHasBeDeleted();

        void deleteQASuccess();

        /** The favourite state of {@link #getCurrenQA()} changed on the server. */
        void handleCollectSuccessed();

        /** The user's answer was made: it goes to the top of the answers. */
        void answerSuccess(com.evratix.thinksnsplus.data.beans.DynamicDetailBean answer);
    }

    interface Presenter extends IBasePresenter {
        void getCurrentQA(int id);

        void updateCurrentQA(QABean data);

        void collecteOrdisCollect();

        void deleteQA();

        void share(QABean qa);

        /** Answers the question shown. */
        void answerQA(String content);
    }
}
