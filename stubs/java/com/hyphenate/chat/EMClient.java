/*
 * Stand-in for EaseMob's IM SDK (native code and its own server, can't run here). Only the members
 * the app calls. The IM server is the server stand-in, at the app's API address (system property
 * app.api.domain): log-in with the IM account the app's server hands out, messages sent with
 * POST api/v2/im/messages and fetched every 300 ms, so two users' apps see each other's messages.
 */
package com.hyphenate.chat;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.EMCallBack;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    /** IM calls run one after another on this thread. */
    final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "EMClient");
        thread.setDaemon(true);
        return thread;
    });
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager(this);
    private volatile String currentUser;
    private volatile String token;
    /** The IM server the session is on. */
    private volatile String server;
    private Thread poller;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /**
     * True only while this process holds an IM token, so it is false again after the app restarts
     * until login runs; EaseMob's SDK also reports true for a login kept from an earlier run.
     */
    public boolean isLoggedInBefore() {
        return token != null;
    }

    /**
     * Logs the IM account in; the callback runs on the IM thread. The session before stays until
     * the new one is in, and its conversations too when it is the same account on the same server.
     */
    public void login(String username, String password, EMCallBack callBack) {
        executor.execute(() -> {
            JsonObject body = new JsonObject();
            body.addProperty("username", username);
            body.addProperty("password", password);
            try {
                String newToken = call("POST", "api/v2/im/login", body).getAsJsonObject().get("token").getAsString();
                boolean sameSession = username.equals(currentUser) && domain().equals(server);
                currentUser = username;
                server = domain();
                token = newToken;
                if (!sameSession) {
                    chatManager.reset();
                }
                chatManager.sync();
                startPolling();
                callBack.onSuccess();
            } catch (IOException e) {
                callBack.onError(202, e.getMessage());
            }
        });
    }

    private synchronized void startPolling() {
        if (poller != null) {
            return;
        }
        poller = new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    return;
                }
                if (token != null) {
                    executor.execute(() -> {
                        try {
                            chatManager.sync();
                        } catch (IOException ignored) {
                            // no connection: the next round tries again
                        }
                    });
                }
            }
        }, "EMClient-poll");
        poller.setDaemon(true);
        poller.start();
    }

    private static String domain() {
        String domain = System.getProperty("app.api.domain", "http://127.0.0.1:8080/");
        return domain.endsWith("/") ? domain : domain + "/";
    }

    /** One request to the IM server; the answer's JSON, or an IOException with the server's message. */
    JsonElement call(String method, String path, JsonObject body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(domain() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Accept", "application/json");
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = connection.getResponseCode();
        try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (code >= 400) {
                throw new IOException(code + " " + text);
            }
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
        }
    }
}
