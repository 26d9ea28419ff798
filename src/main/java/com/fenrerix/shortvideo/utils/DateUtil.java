/*
 * Formats a second count as clock-style text.
 */
package com.fenrerix.shortvideo.utils;

import java.util.Locale;

public class DateUtil {
    /** A duration in seconds as "mm:ss" (65 → "01:05"), or "h:mm:ss" from an hour on. */
    public static String convertSecondsToTime(long seconds) {
        long hours = seconds / 3600;
        // For 3725 seconds, hours is 1, 3725 % 3600 / 60 is 2 and 3725 % 60 is 5, giving
        // "1:02:05".
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
