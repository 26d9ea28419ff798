package com.evratix.thinksnsplus.data.source.remote;

/**
 * Retrofit client of the server's Kownledge endpoints.
 */
public interface KownledgeClient {
}
