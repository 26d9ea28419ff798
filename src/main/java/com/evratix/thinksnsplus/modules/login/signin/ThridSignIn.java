/*
 * Declares the contract for signing in through an outside provider. A caller passes an activity,
 * one of the provider keys below and a callback. The outcome arrives through the callback:
 * completion with a ThridInfoBean, a cancel or an error, and the last two name the provider by its
 * key.
 */
package com.evratix.thinksnsplus.modules.login.signin;

import android.app.Activity;

import com.evratix.thinksnsplus.data.beans.ThridInfoBean;

/**
 * Signs the user in with a third-party provider (QQ, Weibo, WeChat) and hands back the provider's
 * access token, which the app's server then checks.
 */
public interface ThridSignIn {
    /**
     * Values for the provider argument of authorize.
     */
    String PROVIDER_QQ = "qq";
    String PROVIDER_WEIBO = "weibo";
    String PROVIDER_WECHAT = "wechat";

    /**
     * Asks the provider to sign the user in; the answer comes to {@code callback} on the main thread.
     */
    void authorize(Activity activity, String provider, Callback callback);

    /**
     * onCancel and onError carry only the provider and a message, while onComplete gets the whole
     * ThridInfoBean.
     */
    interface Callback {
        /**
         * Signed in: the provider, its access token and the name it gave.
         */
        void onComplete(ThridInfoBean thridInfo);

        void onCancel(String provider);

        void onError(String provider, String message);
    }
}
