package com.evratix.thinksnsplus.data.source.remote;

/**
 * Retrofit client of the server's Easemob endpoints.
 */
public interface EasemobClient {
}
