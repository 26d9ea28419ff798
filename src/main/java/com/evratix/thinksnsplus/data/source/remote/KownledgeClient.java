package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.ReportResultBean;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

/**
 * Retrofit client of the server's Kownledge endpoints.
 */
public interface KownledgeClient {

    /** Reports a knowledge item; the body is the reason. */
    @POST("api/v2/knowledge/{id}/report")
    Observable<ReportResultBean> reportKownledge(@Path("id") String id, @Body String reason);

    /** Reports a chapter of a knowledge item; the body is the reason. */
    @POST("api/v2/knowledge/chapters/{id}/report")
    Observable<ReportResultBean> reportChapter(@Path("id") String id, @Body String reason);
}
