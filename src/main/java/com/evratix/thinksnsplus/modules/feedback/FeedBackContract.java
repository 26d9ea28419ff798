/*
 * Defines the feedback screen's two sides: the view adds nothing to IBaseView, and the presenter
 * receives the text and the contact to submit.
 */
package com.evratix.thinksnsplus.modules.feedback;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * Feedback to the app's makers: a text and a way to reach the user.
 */
public interface FeedBackContract {

    /**
     * The outcome comes as a success or error message.
     */
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
        void submitFeedBack(String content, String contact);
    }
}
