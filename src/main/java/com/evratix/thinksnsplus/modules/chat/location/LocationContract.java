/*
 * Contract between the location picker's view and its presenter. The presenter finds the user's
 * position and searches places. It calls the view back with the nearest place or with a result
 * list.
 */
package com.evratix.thinksnsplus.modules.chat.location;

import com.amap.api.services.core.PoiItem;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

import java.util.List;

/**
 * Choosing a location to send in a chat: where the user is, or a place searched for.
 */
public interface LocationContract {

    interface View extends IBaseView<Presenter> {
        /** The place the user is at (the nearest one), or null when none is known. */
        void showCurrentLocation(PoiItem place);

        /**
         * Each call carries one search's full result, which replaces the list already shown.
         */
        void showSearchResult(List<PoiItem> places);
    }

    interface Presenter extends IBasePresenter {
        /** Finds where the user is. */
        void requestLocation();

        /** Places matching the keyword, nearest to the user first. */
        void searchPlaces(String keyword);
    }
}
