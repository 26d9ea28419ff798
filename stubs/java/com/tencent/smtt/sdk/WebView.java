/*
 * Stand-in for the Tencent X5 (tbssdk) web view, a device browser core: a frame holding the
 * platform android.webkit.WebView, with the members the app calls. A page handed to it counts as
 * loaded at once (onPageFinished is posted), as there is no browser core to load it here.
 */
package com.tencent.smtt.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;

public class WebView extends FrameLayout {
    private final android.webkit.WebView mWebView;
    private final WebSettings mSettings;
    private WebViewClient mClient;
    private WebChromeClient mChromeClient;

    public WebView(Context context) {
        this(context, null, 0);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mWebView = new android.webkit.WebView(context);
        mSettings = new WebSettings(mWebView.getSettings());
        addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * This does nothing here, whereas the X5 WebView's method turns on remote debugging of web
     * contents.
     */
    public static void setWebContentsDebuggingEnabled(boolean enabled) {
    }

    /** The platform web view inside. */
    public android.webkit.WebView getView() {
        return mWebView;
    }

    public IX5WebViewExtension getX5WebViewExtension() {
        return null;
    }

    public WebSettings getSettings() {
        return mSettings;
    }

    public WebViewClient getWebViewClient() {
        return mClient;
    }

    /**
     * The client is kept only for the posted onPageFinished, and the platform view inside never
     * receives it, so no other WebViewClient callback, such as a load error or a URL override, is
     * ever made, unlike in the X5 view.
     */
    public void setWebViewClient(WebViewClient client) {
        mClient = client;
    }

    public WebChromeClient getWebChromeClient() {
        return mChromeClient;
    }

    /**
     * The chrome client is stored but never called, unlike in the X5 view, which forwards progress
     * and title changes to it.
     */
    public void setWebChromeClient(WebChromeClient client) {
        mChromeClient = client;
    }

    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(Object object, String name) {
        mWebView.addJavascriptInterface(object, name);
    }

    public void evaluateJavascript(String script, android.webkit.ValueCallback<String> callback) {
        mWebView.evaluateJavascript(script, callback);
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
        if (!url.startsWith("javascript:")) {
            finished(url);
        }
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        mWebView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        finished(baseUrl == null ? "about:blank" : baseUrl);
    }

    private void finished(String url) {
        post(() -> {
            if (mClient != null) {
                mClient.onPageFinished(this, url);
            }
        });
    }

    public void stopLoading() {
        mWebView.stopLoading();
    }

    public void clearHistory() {
        mWebView.clearHistory();
    }

    public void destroy() {
        mWebView.destroy();
    }

    public void onResume() {
        mWebView.onResume();
    }

    public void onPause() {
        mWebView.onPause();
    }

    public void resumeTimers() {
        mWebView.resumeTimers();
    }

    public void pauseTimers() {
        mWebView.pauseTimers();
    }
}
