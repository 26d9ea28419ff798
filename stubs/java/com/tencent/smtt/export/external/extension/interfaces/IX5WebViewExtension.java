/*
 * Stand-in for the X5 core's extension (see com.tencent.smtt.sdk.WebView, which has none).
 */
package com.tencent.smtt.export.external.extension.interfaces;

import android.os.Bundle;

public interface IX5WebViewExtension {
    Object invokeMiscMethod(String method, Bundle data);
}
