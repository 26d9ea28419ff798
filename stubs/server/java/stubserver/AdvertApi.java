/*
 * Part of the server stand-in (see AppServer): the advert spaces (boot screen, Q&A topics' header,
 * shop home's header, goods detail, news banner) with their adverts, seeded from
 * stub-server-adverts.json.
 */
package stubserver;

import com.google.gson.JsonArray;

class AdvertApi {
    private final AppServer server;
    private final JsonArray spaces;

    AdvertApi(AppServer server) {
        this.server = server;
        spaces = AppServer.seed("/stub-server-adverts.json").getAsJsonArray();
    }

    void register() {
        // every advert space with its adverts; no log-in needed
        server.route("GET", "api/v2/advertisingspace", request -> spaces.deepCopy());
    }
}
