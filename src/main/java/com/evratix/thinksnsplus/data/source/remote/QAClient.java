package com.evratix.thinksnsplus.data.source.remote;

/**
 * Retrofit client of the server's QA endpoints.
 */
public interface QAClient {
}
