/*
 * Shows a short toast through the application context so no activity is kept alive; Toast needs a
 * thread with a Looper, normally the main thread.
 */
package com.evratix.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts.
 */
public class ToastUtils {

    private ToastUtils() {
    }

    /**
     * Shows a short toast; nothing without a context or a message.
     */
    public static void showToast(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
