/*
 * Immutable holder of a single payment result code, fixed at construction.
 */
package com.evratix.thinksnsplus.data.beans;

/**
 * WeChat's answer to a payment, posted under "event_wx_pay_result": 0 paid, -2 cancelled by the
 * user, anything else failed.
 */
public class WXPayResult {
    private final int code;

    public WXPayResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
