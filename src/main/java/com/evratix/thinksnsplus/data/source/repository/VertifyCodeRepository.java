/*
 * Asks the server to text a verification code to a phone, sending the phone in a single-key body.
 * There is one endpoint for phones no user has yet and one for phones that belong to users. Both
 * calls run on an IO thread and deliver their results on the Android main thread.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.CommonClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Asks the server to send a verification code by SMS.
 */
public class VertifyCodeRepository {
    private final CommonClient mCommonClient;

    @Inject
    public VertifyCodeRepository(ServiceManager serviceManager) {
        this.mCommonClient = serviceManager.getCommonClient();
    }

    /**
     * For a phone that no user has yet (register, bind a new phone).
     */
    public Observable<Object> getNonMemberVertifyCode(String phone) {
        return mCommonClient.getNonMemberVertifyCode(phoneBody(phone))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * For the phone of a user (log in by code).
     */
    public Observable<Object> getMemberVertifyCode(String phone) {
        return mCommonClient.getMemberVertifyCode(phoneBody(phone))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Both endpoints get this same body; a null phone is put as a null value instead of being left
     * out.
     */
    private static Map<String, Object> phoneBody(String phone) {
        Map<String, Object> body = new HashMap<>();
        body.put("phone", phone);
        return body;
    }
}
