/*
 * Pairs the nearby list with its presenter; rows are NearbyBean, and the view supplies the
 * position the presenter queries around.
 */
package com.evratix.thinksnsplus.modules.findsomeone.list.nearby;

import com.amap.api.services.core.LatLonPoint;
import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.NearbyBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * The users near the device's position, the nearest first, with a follow button on each row.
 */
public interface FindSomeOneNearbyListContract {

    interface View extends ITSListView<NearbyBean, Presenter> {
        /** The position the list is around. */
        LatLonPoint getLocation();
    }

    interface Presenter extends ITSListPresenter<NearbyBean> {
        /**
         * Both follow calls take the row index along with the user.
         */
        void followUser(int index, UserInfoBean user);

        void cancleFollowUser(int index, UserInfoBean user);
    }
}
