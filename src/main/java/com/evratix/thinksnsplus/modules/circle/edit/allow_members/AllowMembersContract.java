/*
 * Couples the member-permission list with its presenter. The view says which rows to load, what is
 * searched and which members changed; the presenter loads pages and sends the permission change.
 */
package com.evratix.thinksnsplus.modules.circle.edit.allow_members;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.List;

/**
 * The members of a circle, each with the right to post in it or not; the changed rows are granted
 * (1) or taken (0) the right together.
 */
public interface AllowMembersContract {

    interface View extends ITSListView<UserInfoBean, Presenter> {
        /** Whether the founder's row is listed. */
        boolean needFounder();

        /** Whether the plain members are listed. */
        boolean needMember();

        long getCIrcleId();

        /**
         * The members whose right was toggled; setPubPermission sends only those whose new value
         * matches the permission asked for.
         */
        List<UserInfoBean> getChangedMembers();

        CircleListBean getCircleData();

        List<UserInfoBean> getCircleMembers();

        android.view.View getRightViewOfMusicWindow();

        /** The name searched for, empty for all. */
        String getSearchContent();

        /**
         * Called once the server accepts a permission change.
         */
        void setPermissionSuccess();

        void updMembers(int permission, int position);
    }

    interface Presenter extends ITSListPresenter<UserInfoBean> {
        /** Grants (1) or takes (0) the right to post from the changed members of the view. */
        void setPubPermission(long circleId, int permission);
    }
}
