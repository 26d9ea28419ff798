package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.ReportResultBean;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

/**
 * Retrofit client of the server's Dynamic endpoints.
 */
public interface DynamicClient {

    /** Reports a feed; the body is the reason. */
    @POST("api/v2/feeds/{id}/report")
    Observable<ReportResultBean> reportDynamic(@Path("id") String id, @Body String reason);
}
