/*
 * Receives WeChat's payment callback in a window that is never seen, forwards the result code on
 * the event bus, and finishes immediately.
 */
package com.evratix.thinksnsplus.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.evratix.thinksnsplus.data.beans.WXPayResult;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

/**
 * Where WeChat returns after a payment: its answer is posted as a {@link WXPayResult} under
 * "event_wx_pay_result" for the presenter that paid.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null, true).handleIntent(getIntent(), this);
        // Finishing in onCreate means the activity never stays on screen.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only errCode is forwarded. Subscribers must use the same tag string to receive it.
        EventBus.getDefault().post(new WXPayResult(resp.errCode), "event_wx_pay_result");
    }
}
