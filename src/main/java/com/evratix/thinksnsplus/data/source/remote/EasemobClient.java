package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.IMBean;
import com.evratix.thinksnsplus.data.beans.MessageConversationBean;

import java.util.List;

import retrofit2.http.GET;
import rx.Observable;

/**
 * Retrofit client of the server's Easemob endpoints.
 */
public interface EasemobClient {

    /** The logged-in user's conversations, the latest first. */
    @GET("api/v2/user/conversations")
    Observable<List<MessageConversationBean>> getConversationList();

    /** The logged-in user's IM account (user id and IM password). */
    @GET("api/v2/easemob/password")
    Observable<IMBean> getImInfo();
}
