/*
 * Resolves the server base URL from a system property, with a local default.
 */
package com.evratix.thinksnsplus.config;

/**
 * Where the app's server is. The address is a setting: the system property {@code app.api.domain}
 * (tests and ./start point it at the server stand-in on this machine).
 */
public final class ApiConfig {
    public static final String API_DOMAIN_PROPERTY = "app.api.domain";

    private ApiConfig() {
    }

    /** The server's base address, ending in '/'. */
    public static String getAppDomain() {
        String domain = System.getProperty(API_DOMAIN_PROPERTY, "http://127.0.0.1:8080/");
        // A trailing slash is added when missing; for example, a value ending in ":9000" gains
        // "/", as Retrofit's baseUrl requires.
        return domain.endsWith("/") ? domain : domain + "/";
    }
}
