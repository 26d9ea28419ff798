package com.evratix.thinksnsplus.data.source.remote;

/**
 * Retrofit client of the server's Dynamic endpoints.
 */
public interface DynamicClient {
}
