/*
 * Contract of the video feed page. The view is a plain list view, and the presenter adds liking to
 * the list loading it inherits.
 */
package com.evratix.thinksnsplus.modules.dynamic.list.video;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;

/**
 * The feeds with a video, in two columns, newest first, a page at a time; each can be liked.
 */
public interface DynamicVideoListContract {

    interface View extends ITSListView<DynamicDetailBean, Presenter> {
    }

    interface Presenter extends ITSListPresenter<DynamicDetailBean> {
        /** Likes the feed at this position, or takes the like back. */
        void handleLike(int position, DynamicDetailBean dynamicBean);
    }
}
