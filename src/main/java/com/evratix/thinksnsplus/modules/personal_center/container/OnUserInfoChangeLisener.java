/*
 * Callbacks from the user page's first tab to the page header. The tab loads the user and their
 * circles and pushes each result through these methods. When the load fails, the header hears
 * onLoadError instead of onUserInfoUpdate. The header also hands the avatar back as a bitmap when
 * the page is shared.
 */
package com.evratix.thinksnsplus.modules.personal_center.container;

import android.graphics.Bitmap;

import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.List;

/**
 * The user page's header: told by the page's first tab what it learned about the user.
 */
public interface OnUserInfoChangeLisener {
    /**
     * The user is loaded; the page adds the goods tab when {@code pushStrategicArticle} and the
     * knowledge tab when {@code show_kownledge}.
     */
    void onUserInfoUpdate(UserInfoBean userInfoBean, boolean pushStrategicArticle, boolean show_kownledge);

    /** The logged-in user followed or unfollowed the user. */
    void upDateUserFollowState(UserInfoBean userInfoBean);

    void upDateUserCover(UserInfoBean userInfoBean);

    /** The user's circles. */
    void updateCircles(List<CircleListBean> circleinfo, boolean myfollows, UserInfoBean userInfo, boolean isNeedAddMineBt);

    /** How many circles the user joined. */
    void updatecircleNums(int joinNum);

    /** The user could not be loaded. */
    void onLoadError();

    /** The user's avatar as a picture, for sharing the page. */
    Bitmap getUserHeadPic();
}
