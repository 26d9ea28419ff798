/*
 * Stand-in for the device's location service, which needs a device: no service is asked. The
 * position is the setting "app.location" ("latitude,longitude"), else 39.9042,116.4074; it is
 * handed on at once, on the main thread.
 */
package com.evratix.thinksnsplus.modules.findsomeone.contianer;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

public final class LocationStandIn {
    public static final String LOCATION_PROPERTY = "app.location";

    public interface OnLocationListener {
        void onLocation(LatLonPoint location);
    }

    private LocationStandIn() {
    }

    public static void requestLocation(OnLocationListener listener) {
        String[] parts = System.getProperty(LOCATION_PROPERTY, "39.9042,116.4074").split(",");
        LatLonPoint location = new LatLonPoint(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        new Handler(Looper.getMainLooper()).post(() -> listener.onLocation(location));
    }
}
