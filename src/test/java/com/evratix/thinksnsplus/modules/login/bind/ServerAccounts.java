/*
 * Makes accounts on the test server over HTTP and stores them as the app's logged-in account, so
 * screen tests can start already logged in. login and thridUser each build a JSON body and send it
 * through call, which fails the test on a non-2xx reply and parses the reply as an AuthBean.
 * keepInApp writes that bean where the app keeps its account and user. host gives an activity from
 * which screens are started. TestServer must be running before any of these are called.
 */
package com.evratix.thinksnsplus.modules.login.bind;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Accounts on the server stand-in for the account screens' tests: a seeded user's log-in, or a new
 * user made through a third-party login (no phone, no password), kept in the app as its account.
 */
public final class ServerAccounts {
    /**
     * Static helpers only; no instances.
     */
    private ServerAccounts() {
    }

    /** Logs a seeded user in on the server. */
    public static AuthBean login(String login, String password) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("login", login);
        body.addProperty("password", password);
        return call("POST", "api/v2/auth/login", body);
    }

    /** Creates a user through a third-party login: it has a name only. */
    public static AuthBean thridUser(String provider, String accessToken, String name) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("access_token", accessToken);
        body.addProperty("name", name);
        // A PUT to the provider's socialite path creates the user. The token is what socialiteUser
        // looks it up by later.
        return call("PUT", "api/v2/socialite/" + provider, body);
    }

    /**
     * An activity to start the screens from, as the app's screens start each other (a start from
     * outside an activity would need a new task).
     */
    public static Activity host() {
        // setup drives the plain activity through create, start and resume, so it can start other
        // activities at once.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Keeps {@code auth} as the app's logged-in account and its user, as a log-in does. */
    public static void keepInApp(AuthBean auth) {
        // Both writes are needed. The auth bean goes to AuthRepository, and its user row goes to
        // the GreenDao user table, so auth.getUser() must not be null.
        new AuthRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager()).saveAuthBean(auth);
        new UserInfoBeanGreenDaoImpl(RuntimeEnvironment.getApplication()).insertOrReplace(auth.getUser());
    }

    /**
     * The path is appended to baseUrl exactly as given. try-with-resources closes the response
     * even when the assert fails, and the assert message carries the path and the reply body.
     */
    private static AuthBean call(String method, String path, JsonObject body) throws Exception {
        Request request = new Request.Builder()
                .url(TestServer.get().baseUrl() + path)
                .method(method, RequestBody.create(MediaType.get("application/json"), body.toString()))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String json = response.body().string();
            assertTrue(path + ": " + json, response.isSuccessful());
            return new Gson().fromJson(json, AuthBean.class);
        }
    }
}
