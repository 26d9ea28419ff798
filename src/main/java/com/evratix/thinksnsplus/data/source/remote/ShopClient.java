package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.ReportResultBean;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

/**
 * Retrofit client of the server's Shop endpoints.
 */
public interface ShopClient {

    /**
     * The reason string is the entire request body, encoded by the configured converter, not a
     * named form field.
     */
    @POST("api/v2/mall/commodities/{id}/report")
    Observable<ReportResultBean> reportGoods(@Path("id") String id, @Body String reason);
}
