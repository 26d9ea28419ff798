/*
 * Stand-in for the map's place search (AMap's search service can't be reached here): the places
 * come from the server stand-in (GET api/v2/places, nearest first), with their province, city and
 * district, handed on on the main thread.
 * The position itself comes from LocationStandIn (the setting "app.location").
 */
package com.evratix.thinksnsplus.modules.chat.location;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class PlaceSearchStandIn {
    public interface OnPlacesListener {
        /** The places found, nearest first; empty when none or the search failed. */
        void onPlaces(List<PoiItem> places);
    }

    private PlaceSearchStandIn() {
    }

    public static void search(String keyword, LatLonPoint around, OnPlacesListener listener) {
        new Thread(() -> {
            List<PoiItem> places = new ArrayList<>();
            try {
                String domain = System.getProperty("app.api.domain", "http://127.0.0.1:8080/");
                String url = (domain.endsWith("/") ? domain : domain + "/") + "api/v2/places?keyword="
                        + URLEncoder.encode(keyword == null ? "" : keyword, "UTF-8")
                        + "&lat=" + around.getLatitude() + "&lng=" + around.getLongitude();
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    for (JsonElement e : JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray()) {
                        JsonObject o = e.getAsJsonObject();
                        PoiItem place = new PoiItem(o.get("id").getAsString(), new LatLonPoint(o.get("lat").getAsDouble(), o.get("lng").getAsDouble()),
                                o.get("name").getAsString(), o.get("address").getAsString());
                        place.setProvinceName(o.get("province").getAsString());
                        place.setCityName(o.get("city").getAsString());
                        place.setAdName(o.get("district").getAsString());
                        places.add(place);
                    }
                }
            } catch (Exception e) {
                places.clear();
            }
            new Handler(Looper.getMainLooper()).post(() -> listener.onPlaces(places));
        }, "PlaceSearchStandIn").start();
    }
}
