package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.ReportResultBean;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

/**
 * Retrofit client of the server's Info endpoints.
 */
public interface InfoClient {

    /** Reports a news item; the body is the reason. */
    @POST("api/v2/news/{id}/report")
    Observable<ReportResultBean> reportInfo(@Path("id") String id, @Body String reason);
}
