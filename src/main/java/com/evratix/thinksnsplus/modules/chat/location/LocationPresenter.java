/*
 * Finds the device position once through LocationStandIn, keeps it, and uses it for every place
 * search through PlaceSearchStandIn. A search with an empty keyword gives the current place, which
 * is its first result. Any other keyword gives a result list for the view.
 */
package com.evratix.thinksnsplus.modules.chat.location;

import com.amap.api.services.core.LatLonPoint;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.modules.findsomeone.contianer.LocationStandIn;

import javax.inject.Inject;

/**
 * Where the user is (the device's position and the nearest place) and the places searched for.
 */
@FragmentScoped
public class LocationPresenter extends AppBasePresenter<LocationContract.View> implements LocationContract.Presenter {
    /**
     * Null until the location callback runs. searchPlaces returns early while it is null, so text
     * typed before the position is known is not searched and is not replayed later.
     */
    private LatLonPoint mPosition;

    @Inject
    public LocationPresenter(LocationContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestLocation() {
        LocationStandIn.requestLocation(position -> {
            mPosition = position;
            // The first result becomes the current place; no results send null, which the view
            // shows as no location.
            PlaceSearchStandIn.search("", position, places -> mRootView.showCurrentLocation(places.isEmpty() ? null : places.get(0)));
        });
    }

    @Override
    public void searchPlaces(String keyword) {
        if (mPosition == null) {
            return;
        }
        PlaceSearchStandIn.search(keyword, mPosition, places -> mRootView.showSearchResult(places));
    }
}
