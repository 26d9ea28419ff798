/*
 * Pairs the find-people container with its presenter; the view adds nothing to IBaseView, and the
 * presenter only takes the device's position as an AMap LatLonPoint.
 */
package com.evratix.thinksnsplus.modules.findsomeone.contianer;

import com.amap.api.services.core.LatLonPoint;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * The find-people screen: it tells the server where the device is.
 */
public interface FindSomeOneContainerContract {

    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
        /** Sends the logged-in user's position to the server. */
        void updateUseLocation(LatLonPoint location);
    }
}
