package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.remote.UserInfoClient;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Accounts and users on the server: log-in, registration, third-party accounts and profiles.
 */
public class UserInfoRepository {
    @Inject
    AuthRepository mAuthRepository;

    private final UserInfoClient mUserInfoClient;

    @Inject
    public UserInfoRepository(ServiceManager serviceManager) {
        this.mUserInfoClient = serviceManager.getUserInfoClient();
    }

    private static <T> Observable<T> onMain(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Logs in with an account (phone, email or name) and its password.
     */
    public Observable<AuthBean> loginV2(String account, String password) {
        Map<String, Object> body = new HashMap<>();
        body.put("login", account);
        body.put("password", password);
        return onMain(mUserInfoClient.login(body));
    }

    /**
     * Logs in with a phone and the code sent to it.
     */
    public Observable<AuthBean> loginByVertifyCode(String phone, String vertifyCode) {
        Map<String, Object> body = new HashMap<>();
        body.put("login", phone);
        body.put("verifiable_code", vertifyCode);
        return onMain(mUserInfoClient.login(body));
    }

    public Observable<AuthBean> registerByPhone(String name, String phone, String vertifyCode, String password) {
        Map<String, Object> body = new HashMap<>();
        body.put("name", name);
        body.put("phone", phone);
        body.put("verifiable_code", vertifyCode);
        body.put("password", password);
        return onMain(mUserInfoClient.register(body));
    }

    public Observable<UserInfoBean> getCurrentLoginUserInfo() {
        return onMain(mUserInfoClient.getCurrentLoginUserInfo());
    }

    public Observable<Object> bindPhone(String phone, String vertifyCode) {
        Map<String, Object> body = new HashMap<>();
        body.put("phone", phone);
        body.put("verifiable_code", vertifyCode);
        return onMain(mUserInfoClient.bindPhone(body));
    }

    /**
     * Logs in with a third-party account; the server refuses one that no user is bound to.
     */
    public Observable<AuthBean> checkThridIsRegitser(String provider, String accessToken) {
        return onMain(mUserInfoClient.checkThridIsRegitser(provider, tokenBody(accessToken)));
    }

    public Observable<AuthBean> bindWithInput(String provider, String accessToken, String login, String password) {
        Map<String, Object> body = tokenBody(accessToken);
        body.put("login", login);
        body.put("password", password);
        return onMain(mUserInfoClient.bindWithInput(provider, body));
    }

    /**
     * With {@code check} the server only checks that {@code name} is free; without it, it creates
     * the user.
     */
    public Observable<AuthBean> checkUserOrRegisterUser(String provider, String accessToken, String name, Boolean check) {
        Map<String, Object> body = tokenBody(accessToken);
        body.put("name", name);
        if (check != null && check) {
            body.put("check", true);
        }
        return onMain(mUserInfoClient.checkUserOrRegisterUser(provider, body));
    }

    public Observable<AuthBean> thridRegisterOrBindByPhone(String provider, String accessToken, String phone, String vertifyCode) {
        Map<String, Object> body = tokenBody(accessToken);
        body.put("phone", phone);
        body.put("verifiable_code", vertifyCode);
        return onMain(mUserInfoClient.thridRegisterOrBindByPhone(provider, body));
    }

    public Observable<Object> bindThird(String provider, String accessToken) {
        return onMain(mUserInfoClient.bindThird(provider, tokenBody(accessToken)));
    }

    /**
     * Tells the server who invited the logged-in user: the invite code of another user, once.
     */
    public Observable<Object> fillInviteCode(String inviteCode) {
        Map<String, Object> body = new HashMap<>();
        body.put("invite_code", inviteCode);
        return onMain(mUserInfoClient.fillInviteCode(body));
    }

    private static Map<String, Object> tokenBody(String accessToken) {
        Map<String, Object> body = new HashMap<>();
        body.put("access_token", accessToken);
        return body;
    }
}
