// Stand-in for the WeChat SDK (com.tencent.mm.opensdk), a billing service that can't be had here.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    /** Opens WeChat; its answer comes back to the app's wxapi.WXPayEntryActivity. */
    boolean sendReq(BaseReq req);

    /** Hands WeChat's answer in {@code intent} to {@code handler}. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
