/*
 * Part of the server stand-in (see AppServer): the advert spaces (boot screen, Q&A topics' header,
 * shop home's header, goods detail, news banner) with their adverts, seeded from
 * stub-server-adverts.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

class AdvertApi {
    private final AppServer server;
    private final JsonArray spaces;

    AdvertApi(AppServer server) {
        this.server = server;
        try (InputStream in = AdvertApi.class.getResourceAsStream("/stub-server-adverts.json")) {
            spaces = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void register() {
        // every advert space with its adverts; no log-in needed
        server.route("GET", "api/v2/advertisingspace", request -> spaces.deepCopy());
    }
}
