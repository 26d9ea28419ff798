/*
 * Small view helpers: drawables come back with bounds set for TextView compound use, optionally
 * tinted on a mutated copy, and resource ids are looked up by name. isFastClick keeps one app-wide
 * last-click time.
 */
package com.evratix.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * View helpers: drawables ready for compound use, resource ids by name, double-click guard.
 */
public class UIUtils {

    /** Two calls closer than this count as one fast repeated click. */
    private static final long FAST_CLICK_INTERVAL_MS = 500;
    /**
     * Holds the time of the last call isFastClick let through, shared by every caller in the app;
     * 0 means none yet.
     */
    private static long sLastClickTime;

    private UIUtils() {
    }

    /**
     * The drawable resource with its bounds set to its own size, as
     * {@code TextView.setCompoundDrawables} needs; null when it does not exist.
     */
    public static Drawable getCompoundDrawables(Context context, @DrawableRes int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    /**
     * As {@link #getCompoundDrawables(Context, int)}, tinted with a colour (a colour value, not a
     * colour resource). The tint touches this copy only.
     */
    public static Drawable getCompoundDrawables(Context context, @DrawableRes int resId, @ColorInt int color) {
        Drawable drawable = getCompoundDrawables(context, resId);
        if (drawable == null) {
            return null;
        }
        // mutate gives this drawable its own state, so the tint doesn't reach other drawables
        // loaded from the same resource; wrap may return a new object, hence copying the bounds to
        // it.
        Drawable tinted = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(tinted, color);
        tinted.setBounds(drawable.getBounds());
        return tinted;
    }

    /**
     * Id of the app resource of a type ("id", "drawable", "string", ...) by its name; 0 when there
     * is none.
     */
    public static int getResourceByName(String name, String type, Context context) {
        // getIdentifier returns 0 when no resource of that name and type exists in the app's
        // package.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * True when called again within 500 ms of the last call that was let through; such calls are
     * meant to be dropped.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Rejected calls don't move the mark: calls at 0, 300 and 600 ms give false, true, false,
        // since 600 is 500 ms past 0.
        if (sLastClickTime != 0 && now - sLastClickTime < FAST_CLICK_INTERVAL_MS) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
