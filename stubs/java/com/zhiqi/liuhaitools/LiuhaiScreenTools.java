/*
 * Stand-in for the notch-screen helper (com.zhiqi.liuhaitools, not served by any registry): lets
 * a page draw under the notch. Here no device has a notch, so it leaves the window as it is. Only
 * the members the app calls, under the names it calls them by.
 */
package com.zhiqi.liuhaitools;

import android.app.Activity;
import android.view.Window;

public class LiuhaiScreenTools {
    private static final LiuhaiScreenTools INSTANCE = new LiuhaiScreenTools();

    public static LiuhaiScreenTools b() {
        return INSTANCE;
    }

    public void c(Window window, Activity activity) {
    }
}
