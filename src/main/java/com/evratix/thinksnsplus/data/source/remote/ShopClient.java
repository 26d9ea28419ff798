package com.evratix.thinksnsplus.data.source.remote;

/**
 * Retrofit client of the server's Shop endpoints.
 */
public interface ShopClient {
}
