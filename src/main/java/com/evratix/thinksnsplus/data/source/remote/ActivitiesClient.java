package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.ReportResultBean;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

/**
 * Retrofit client of the server's Activities endpoints.
 */
public interface ActivitiesClient {

    /** Reports an activity; the body is the reason. */
    @POST("api/v2/activities/{id}/report")
    Observable<ReportResultBean> reportActivity(@Path("id") String id, @Body String reason);
}
