/*
 * Forwards messages to android.util.Log, passing each through String.valueOf so a null message is
 * logged as the text null.
 */
package com.evratix.common.utils.log;

import android.util.Log;

/**
 * Thin front of android.util.Log; messages without a tag go under {@link #DEFAULT_TAG}.
 */
public class LogUtils {

    /**
     * This tag is used by the overloads that take no tag: d, w and e with one argument.
     */
    public static final String DEFAULT_TAG = "LogUtils";

    private LogUtils() {
    }

    public static void d(String message) {
        d(DEFAULT_TAG, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void w(String message) {
        Log.w(DEFAULT_TAG, String.valueOf(message));
    }

    public static void e(String message) {
        e(DEFAULT_TAG, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
