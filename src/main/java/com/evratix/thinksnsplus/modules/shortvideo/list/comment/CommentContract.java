/*
 * Ties the sheet's view and presenter together: the presenter asks the view for the feed whenever
 * it loads or sends, and hands a sent comment back through onCommentSent. Paging and list
 * callbacks come from the ITS list base types.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.comment;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;

/**
 * The comments of a feed in a bottom sheet: a list, newest first, paged, and a box to write one
 * (or an answer to one).
 */
public interface CommentContract {

    /**
     * Implemented by CommentFragment, which reaches the presenter through CommentPresenterModule.
     */
    interface View extends ITSListView<DynamicCommentBean, Presenter> {
        /** The feed whose comments show. */
        DynamicDetailBean getDynamicDetailBean();

        /** The server has the comment: it goes to the list. */
        void onCommentSent(DynamicCommentBean comment);
    }

    /**
     * Implemented by CommentPresenter; a replyUserId of 0 sends a plain comment.
     */
    interface Presenter extends ITSListPresenter<DynamicCommentBean> {
        /** Comments on the feed, as an answer to replyUserId when it is above 0. */
        void sendComment(String content, long replyUserId);
    }
}
