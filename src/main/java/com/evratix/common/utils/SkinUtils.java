/*
 * Resolves colour resources against the running application, which is found by reflection, so
 * callers need no Context; colours follow the application's resources, not an activity's theme.
 */
package com.evratix.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Colours of the app's current skin, read from its resources without a context at hand.
 */
public class SkinUtils {

    private SkinUtils() {
    }

    /**
     * The colour value of a colour resource, taken from the running application.
     *
     * @throws IllegalStateException when no application is running yet
     */
    @ColorInt
    public static int getColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(application(), colorRes);
    }

    @SuppressLint({"PrivateApi", "DiscouragedPrivateApi"})
    private static Context application() {
        try {
            // ActivityThread.currentApplication is a hidden platform method, so it is looked up by
            // name and invoked statically, hence the null receiver.
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            // A null result, as before the application exists, fails this test and reaches the
            // exception at the end.
            if (app instanceof Context) {
                return (Context) app;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application to read colours from", e);
        }
        throw new IllegalStateException("No application to read colours from");
    }
}
