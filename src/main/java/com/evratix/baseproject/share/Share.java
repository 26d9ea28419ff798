/*
 * UmengSharePolicyImpl sends shareMoment to WEIXIN_CIRCLE and shareWechat to WEIXIN.
 */
package com.evratix.baseproject.share;

/**
 * The places content can be shared to.
 */
public enum Share {
    WEIXIN,
    WEIXIN_CIRCLE
}
