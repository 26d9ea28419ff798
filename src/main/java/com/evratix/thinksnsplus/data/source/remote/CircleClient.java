package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.ReportResultBean;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

/**
 * Retrofit client of the server's Circle endpoints.
 */
public interface CircleClient {

    /** Reports a circle; the body is the reason. */
    @POST("api/v2/circles/{id}/report")
    Observable<ReportResultBean> reportTopic(@Path("id") String id, @Body String reason);
}
