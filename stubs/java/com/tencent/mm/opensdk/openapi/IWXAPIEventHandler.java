// Stand-in for the WeChat SDK (com.tencent.mm.opensdk), a billing service that can't be had here:
// what the app's WeChat entry activity is handed.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
