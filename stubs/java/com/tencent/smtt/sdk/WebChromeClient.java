/*
 * Stand-in for the X5 web view's chrome client (see WebView).
 */
package com.tencent.smtt.sdk;

/**
 * This class is empty here, whereas the X5 chrome client has callbacks such as onProgressChanged,
 * and this stub never calls any.
 */
public class WebChromeClient {
}
