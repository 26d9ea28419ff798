package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.ReportResultBean;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

/**
 * Retrofit client of the server's QA endpoints.
 */
public interface QAClient {

    /** Reports a question; the body is the reason. */
    @POST("api/v2/questions/{id}/report")
    Observable<ReportResultBean> reportQA(@Path("id") String id, @Body String reason);
}
