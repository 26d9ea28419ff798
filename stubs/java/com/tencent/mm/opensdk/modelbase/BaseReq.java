// Stand-in for the WeChat SDK (com.tencent.mm.opensdk), a billing service that can't be had here:
// a request sent to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
