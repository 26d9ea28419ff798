/*
 * Contract between the comment-toll screen and its presenter. The view needs nothing beyond
 * IBaseView.
 */
package com.evratix.thinksnsplus.modules.dynamic.tollcomment;

import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * The toll (points) on commenting on one's feed; the outcome shows as a message.
 */
public interface DynamicCommentTollContract {

    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBaseTouristPresenter {
        /**
         * Sets the comment toll for the feed with this id, in whole points.
         */
        void setDynamicCommentToll(Long dynamicId, int toll);
    }
}
