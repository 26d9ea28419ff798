/*
 * Part of the server stand-in (see AppServer): the advert spaces (boot screen, Q&A topics' header,
 * shop home's header, goods detail, news banner) with their adverts, seeded from
 * stub-server-adverts.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class AdvertApi {
    private final AppServer server;
    private final JsonArray spaces;

    AdvertApi(AppServer server) {
        this.server = server;
        spaces = AppServer.seed("/stub-server-adverts.json").getAsJsonArray();
    }

    void register() {
        // every advert space with its adverts (the seed's pictures at their served address); no log-in needed
        server.route("GET", "api/v2/advertisingspace", request -> {
            JsonArray all = spaces.deepCopy();
            for (JsonElement space : all) {
                for (JsonElement advert : space.getAsJsonObject().getAsJsonArray("adverts")) {
                    JsonObject image = advert.getAsJsonObject().getAsJsonObject("advertFormat").getAsJsonObject("image");
                    image.addProperty("image", server.store.baseUrl + image.get("image").getAsString());
                }
            }
            return all;
        });
    }
}
