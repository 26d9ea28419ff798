/*
 * Sends password changes and first-password setup to the server through the PasswordClient, which
 * is taken from ServiceManager at construction. Each method builds a form map, posts it, runs the
 * request on the IO scheduler and delivers the result on Android's main thread.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.PasswordClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The logged-in user's password.
 */
public class PasswordRepository {
    private final PasswordClient mPasswordClient;

    @Inject
    public PasswordRepository(ServiceManager serviceManager) {
        this.mPasswordClient = serviceManager.getPasswordClient();
    }

    /**
     * Changes the password, given the current one. The new password is sent twice, as password and
     * password_confirmation, so the confirmation always equals the value the user typed once.
     */
    public Observable<Object> changePasswordV2(String oldPassword, String newPassword) {
        Map<String, Object> body = new HashMap<>();
        body.put("old_password", oldPassword);
        body.put("password", newPassword);
        body.put("password_confirmation", newPassword);
        return mPasswordClient.changePasswordV2(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sets the first password of a user who logged in without one.
     */
    public Observable<Object> initPassword(String password) {
        Map<String, Object> body = new HashMap<>();
        // The same value fills both fields, as in changePasswordV2; no old_password is sent.
        body.put("password", password);
        body.put("password_confirmation", password);
        return mPasswordClient.initPassword(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
