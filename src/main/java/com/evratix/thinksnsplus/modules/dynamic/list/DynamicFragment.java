package com.evratix.thinksnsplus.modules.dynamic.list;

import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment;

/**
 * The feed list. Only what its hosts use is here so far: how a list asks its host to show a
 * feed's comments.
 */
public class DynamicFragment {

    /** The host of a feed list: it shows a feed's comments in its bottom sheet. */
    public interface OnCommentClickListener {
        void showCommentView(DynamicDetailBean dynamicBean, int position, CommentFragment.OnCommentCountUpdateListener onCommentCountUpdateListener);
    }
}
