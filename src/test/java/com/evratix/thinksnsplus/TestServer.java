/*
 * Keeps one AppServer in a static field guarded by the class lock. It publishes the server's start
 * result as the system property the app reads for its API domain.
 */
package com.evratix.thinksnsplus;

import com.evratix.thinksnsplus.config.ApiConfig;

import stubserver.AppServer;

/**
 * Starts the server stand-in on a free port of 127.0.0.1 and points the app at it. Call
 * {@link #start()} from {@code @BeforeClass}: the app builds its network client when it starts.
 */
public final class TestServer {
    private static AppServer sServer;

    private TestServer() {
    }

    public static synchronized AppServer start() throws Exception {
        // Stopping first means calling start again never leaves an earlier server running.
        stop();
        sServer = new AppServer();
        System.setProperty(ApiConfig.API_DOMAIN_PROPERTY, sServer.start());
        return sServer;
    }

    public static synchronized AppServer get() {
        return sServer;
    }

    public static synchronized void stop() {
        if (sServer != null) {
            sServer.stop();
            sServer = null;
        }
    }
}
