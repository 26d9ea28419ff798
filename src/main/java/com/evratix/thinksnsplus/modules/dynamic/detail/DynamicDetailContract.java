/*
 * Declares what the feed detail screen and its presenter ask of each other: the presenter loads
 * the feed and answers the bar's actions, and the view redraws only the part that changed. A like
 * or a follow therefore touches just the bar, while buying or adopting leads to a full redraw.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import android.app.Activity;
import android.graphics.Bitmap;

import com.evratix.common.mvp.i.IBaseView;
import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.RewardsListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.List;

/**
 * A feed's detail: its text, pictures or video (a paid text or picture is bought with points), its
 * newest comments, who tipped it, and the bar to like, comment, tip, follow the author and share.
 */
public interface DynamicDetailContract {

    interface View extends IBaseView<Presenter> {
        /**
         * Redraws the whole feed; the view keeps this bean as the one that later actions act on.
         */
        void setDynamic(DynamicDetailBean dynamicBean);

        /** The newest comments, newest first. */
        void updateComments(List<DynamicCommentBean> comments);

        /** Who tipped the feed, newest first (a first page). */
        void updateRewards(List<RewardsListBean> rewards);

        /** The like and its count changed. */
        void updateLike(DynamicDetailBean dynamicBean);

        /** Whether the user follows the author changed. */
        void updateFollow(UserInfoBean user);
    }

    interface Presenter extends IBaseTouristPresenter {
        /**
         * Loads the feed by id; on success the view receives it, and then the feed's tips and
         * comments are loaded.
         */
        void getDynamicDetail(long feedId);

        /** Likes the feed, or takes the like back. */
        void handleLike(DynamicDetailBean dynamicBean);

        /** Buys a paid text or picture of the feed with points; the feed shows again. */
        void payNode(DynamicDetailBean dynamicBean, long node);

        /** Follows the author, or stops following. */
        void handleFollow(UserInfoBean user);

        /** Shares the picture of the feed to WeChat. */
        void shareDynamic(Activity activity, Bitmap bitmap);

        /** The question's author adopts this answer; the answer shows again. */
        void adoptAnswer(DynamicDetailBean answer);
    }
}
