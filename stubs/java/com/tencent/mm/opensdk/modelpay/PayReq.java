// Stand-in for the WeChat SDK (com.tencent.mm.opensdk), a billing service that can't be had here:
// a payment request, as the app fills it from the server's pay data.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * The SDK's PayReq also has extData and checks its fields before sending, which this stub does not
 * do.
 */
public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
