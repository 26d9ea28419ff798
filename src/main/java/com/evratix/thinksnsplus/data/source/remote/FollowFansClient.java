package com.evratix.thinksnsplus.data.source.remote;

/**
 * Retrofit client of the server's FollowFans endpoints.
 */
public interface FollowFansClient {
}
