package com.evratix.thinksnsplus.data.source.remote;

/**
 * Retrofit client of the server's Activities endpoints.
 */
public interface ActivitiesClient {
}
