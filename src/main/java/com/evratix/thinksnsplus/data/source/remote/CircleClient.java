package com.evratix.thinksnsplus.data.source.remote;

/**
 * Retrofit client of the server's Circle endpoints.
 */
public interface CircleClient {
}
