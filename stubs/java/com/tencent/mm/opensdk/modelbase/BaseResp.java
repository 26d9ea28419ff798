// Stand-in for the WeChat SDK (com.tencent.mm.opensdk), a billing service that can't be had here:
// WeChat's answer to a request.
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    public int errCode;

    /**
     * The SDK lists more codes than these three, such as ERR_SENT_FAILED and ERR_AUTH_DENIED.
     */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }
}
