/*
 * Stand-in for the third-party sign-in SDKs (QQ, Weibo, WeChat), which need the providers' apps
 * and servers: no provider is asked. Each provider "signs in" the one account this device has
 * there, whose access token has a fixed format: "<provider>-<device key>", the device key being
 * made once and kept in the app's preferences.
 */
package com.evratix.thinksnsplus.modules.login.signin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.evratix.thinksnsplus.data.beans.ThridInfoBean;

import java.util.UUID;

public class ThridSignInStandIn implements ThridSignIn {
    private static final String PREFERENCES = "thrid_sign_in_stand_in";
    private static final String KEY_DEVICE = "device_key";

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public ThridSignInStandIn(Context context) {
        this.mContext = context.getApplicationContext();
    }

    @Override
    public void authorize(Activity activity, final String provider, final Callback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!isKnown(provider)) {
                    callback.onError(provider, "不支持的登录方式");
                    return;
                }
                callback.onComplete(new ThridInfoBean(provider, accessToken(provider), name(provider)));
            }
        });
    }

    /**
     * The access token the provider gives this device's account.
     */
    public String accessToken(String provider) {
        return provider + "-" + deviceKey();
    }

    private String name(String provider) {
        String label = PROVIDER_QQ.equals(provider) ? "QQ" : PROVIDER_WEIBO.equals(provider) ? "微博" : "微信";
        return label + "用户" + deviceKey().substring(0, 4);
    }

    private static boolean isKnown(String provider) {
        return PROVIDER_QQ.equals(provider) || PROVIDER_WEIBO.equals(provider) || PROVIDER_WECHAT.equals(provider);
    }

    private synchronized String deviceKey() {
        SharedPreferences preferences = mContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String key = preferences.getString(KEY_DEVICE, null);
        if (key == null) {
            key = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY_DEVICE, key).apply();
        }
        return key;
    }
}
