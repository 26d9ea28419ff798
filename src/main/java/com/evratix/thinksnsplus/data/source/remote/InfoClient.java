package com.evratix.thinksnsplus.data.source.remote;

/**
 * Retrofit client of the server's Info endpoints.
 */
public interface InfoClient {
}
