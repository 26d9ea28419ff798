/*
 * Reports the device's location to the server through the injected UserInfoRepository, and sends
 * no request when no user is logged in.
 */
package com.evratix.thinksnsplus.modules.findsomeone.contianer;

import com.amap.api.services.core.LatLonPoint;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import javax.inject.Inject;

public class FindSomeOneContainerPresenter extends AppBasePresenter<FindSomeOneContainerContract.View>
        implements FindSomeOneContainerContract.Presenter {


    /**
     * Set by the members injector after construction, so the constructor cannot use it.
     */
    @Inject
    public UserInfoRepository userInfoRepository;

    @Inject
    public FindSomeOneContainerPresenter(FindSomeOneContainerContract.View rootView) {
        super(rootView);
    }

    @Override
    public void updateUseLocation(LatLonPoint location) {
        // 仅在已登录时上报位置
        if (AppApplication.getMyUserId() > 0) {
            // Longitude is passed first, then latitude: a point with latitude 39.9 and longitude
            // 116.4 sends 116.4, 39.9. A null location throws here whenever a user is logged in.
            addSubscription(userInfoRepository.updateUserLocation(location.getLongitude(),location.getLatitude())
                    .subscribe(new BaseSubscribeForV2<Object>() {
                        @Override
                        public void onSuccess(Object data) {

                        }
                    }));
        }
    }
}
