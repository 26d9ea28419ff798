/*
 * Turns server time texts into instants, and instants into texts in the device's time zone.
 * utc2LocalLong tries the server pattern, then the ISO forms, then a bare date, each read as UTC
 * and each required to match the whole text. utc2LocalStr and getTimeFriendlyNormal build on it
 * and fall back to the input when it yields 0. Every call builds its own SimpleDateFormat, since
 * that class keeps parse state and isn't safe to share between threads.
 */
package com.evratix.common.utils;

import android.text.TextUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Times from the server (UTC texts) to local times, and times written for people, in Chinese.
 */
public class TimeUtils {

    /** How the server writes its times, in UTC. */
    private static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /**
     * These are tried in order: fraction with offset, offset alone, fraction alone, plain; a text
     * with no offset is read as UTC.
     */
    private static final String[] ISO_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
    };
    private static final String DATE_PATTERN = "yyyy-MM-dd";

    private TimeUtils() {
    }

    private static SimpleDateFormat format(String pattern, TimeZone zone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setTimeZone(zone);
        // Non-lenient parsing rejects out-of-range fields such as month 13 or minute 61 instead of
        // rolling them into the next unit.
        format.setLenient(false);
        return format;
    }

    /**
     * Milliseconds since the epoch of a server time: "yyyy-MM-dd HH:mm:ss" in UTC, an ISO 8601
     * time (UTC unless it names its offset) or a bare "yyyy-MM-dd"; 0 for null or a text that is
     * none of these.
     */
    public static long utc2LocalLong(String utcTime) {
        if (TextUtils.isEmpty(utcTime)) {
            return 0;
        }
        String text = utcTime.trim();
        if (text.endsWith("Z")) {
            // A trailing Z is rewritten as an explicit offset for the XXX patterns, so
            // ...T10:00:00Z becomes ...T10:00:00+00:00.
            text = text.substring(0, text.length() - 1) + "+00:00";
        }
        // Micro- or nanoseconds would be read as that many milliseconds: keep three digits.
        text = text.replaceFirst("(\\.\\d{3})\\d+", "$1");
        TimeZone utc = TimeZone.getTimeZone("UTC");
        Date date = parse(text, SERVER_PATTERN, utc);
        for (int i = 0; date == null && i < ISO_PATTERNS.length; i++) {
            date = parse(text, ISO_PATTERNS[i], utc);
        }
        if (date == null) {
            date = parse(text, DATE_PATTERN, utc);
        }
        // 0 doubles as the failure value, so the callers below treat any 0 as unreadable text.
        return date == null ? 0 : date.getTime();
    }

    private static Date parse(String text, String pattern, TimeZone zone) {
        try {
            ParsePosition position = new ParsePosition(0);
            // parse with a ParsePosition returns null instead of throwing on failure, and leaves
            // the index just past what it consumed.
            Date date = format(pattern, zone).parse(text, position);
            // The whole text must match, or "2018-01-02 10:00:00" would pass as a bare date.
            return date != null && position.getIndex() == text.length() ? date : null;
        } catch (IllegalArgumentException e) {
            // The SimpleDateFormat constructor throws IllegalArgumentException for a pattern
            // letter the platform doesn't support, and that counts as no match.
            return null;
        }
    }

    /**
     * A server time as local "yyyy-MM-dd HH:mm:ss"; the text itself when it can't be read.
     */
    public static String utc2LocalStr(String utcTime) {
        long millis = utc2LocalLong(utcTime);
        if (millis == 0) {
            return utcTime;
        }
        // Example: 10:00:00 UTC reads as 18:00:00 on a device set to UTC+8.
        return format(SERVER_PATTERN, TimeZone.getDefault()).format(new Date(millis));
    }

    /**
     * A server time as people read it: 刚刚 (under a minute, or in the future), N分钟前, N小时前
     * (today), 昨天 HH:mm, MM-dd (this year), else yyyy-MM-dd. The text itself when it can't be
     * read.
     */
    public static String getTimeFriendlyNormal(String utcTime) {
        long time = utc2LocalLong(utcTime);
        if (time == 0) {
            // Null gives an empty text; any other unreadable text comes back as it was given.
            return utcTime == null ? "" : utcTime;
        }
        return getTimeFriendlyNormal(time, System.currentTimeMillis());
    }

    private static String getTimeFriendlyNormal(long time, long now) {
        long diff = now - time;
        // A negative difference, from a time slightly ahead of the device clock, also lands here.
        if (diff < TimeUnit.MINUTES.toMillis(1)) {
            return "刚刚";
        }
        if (diff < TimeUnit.HOURS.toMillis(1)) {
            // toMinutes truncates, so 90 seconds gives 1分钟前.
            return TimeUnit.MILLISECONDS.toMinutes(diff) + "分钟前";
        }
        Calendar today = startOfDay(now);
        // Today's older times show whole hours, truncated. A time before midnight goes to the next
        // branch however recent it is: at 00:30, a time of 23:00 shows as 昨天 23:00.
        if (time >= today.getTimeInMillis()) {
            return TimeUnit.MILLISECONDS.toHours(diff) + "小时前";
        }
        // Going back one calendar day reaches yesterday's midnight even across a daylight-saving
        // change, where subtracting 24 hours would not.
        today.add(Calendar.DAY_OF_MONTH, -1);
        TimeZone local = TimeZone.getDefault();
        if (time >= today.getTimeInMillis()) {
            return "昨天 " + format("HH:mm", local).format(new Date(time));
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(now);
        if (then.get(Calendar.YEAR) == current.get(Calendar.YEAR)) {
            return format("MM-dd", local).format(new Date(time));
        }
        return format(DATE_PATTERN, local).format(new Date(time));
    }

    private static Calendar startOfDay(long millis) {
        // Calendar.getInstance uses the device's default time zone, so this is local midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Calendar days between two times, in local time, never negative: today and tomorrow are 1
     * apart whatever the hours.
     */
    public static int getifferenceDays(long time1, long time2) {
        // Example: 23:00 one day and 01:00 the next have midnights one day apart, giving 1; abs
        // makes the argument order irrelevant.
        long day1 = startOfDay(time1).getTimeInMillis();
        long day2 = startOfDay(time2).getTimeInMillis();
        // Rounded, since a day with a daylight-saving change is not 24 hours long.
        return (int) Math.abs(Math.round((day2 - day1) / (double) TimeUnit.DAYS.toMillis(1)));
    }

    /**
     * A time as local "yyyy-MM-dd".
     */
    public static String getYeayMonthDay(long millis) {
        return format(DATE_PATTERN, TimeZone.getDefault()).format(new Date(millis));
    }

    /**
     * A time as local digits only, "yyyyMMddHHmmss" (as in order numbers).
     */
    public static String getStandardTimeWithNum(long millis) {
        return format("yyyyMMddHHmmss", TimeZone.getDefault()).format(new Date(millis));
    }

    /**
     * A time as local "yyyy-MM-dd HH:mm".
     */
    public static String getStandardTimeWithYeay(long millis) {
        return format("yyyy-MM-dd HH:mm", TimeZone.getDefault()).format(new Date(millis));
    }
}
