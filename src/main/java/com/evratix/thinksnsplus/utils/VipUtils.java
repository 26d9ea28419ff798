/*
 * Answers membership questions from a UserVipBean by turning its server end time into local
 * milliseconds with TimeUtils.
 */
package com.evratix.thinksnsplus.utils;

import android.text.TextUtils;

import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.data.beans.vip.UserVipBean;

/**
 * A user's membership: whether it holds now, and its end written for people.
 */
public class VipUtils {

    /** True when the user has a tier and its end is still to come. */
    public static boolean checkIsMember(UserVipBean vip) {
        // A null bean or an empty level is never a member, whatever the end time; an end time
        // equal to now also counts as expired.
        return vip != null && !TextUtils.isEmpty(vip.getLevel())
                && TimeUtils.utc2LocalLong(vip.getEnd_time()) > System.currentTimeMillis();
    }

    /** The membership's end (a server time) as local "yyyy-MM-dd". */
    public static String getVipEndTimeDisplay(String endTime) {
        return TimeUtils.getYeayMonthDay(TimeUtils.utc2LocalLong(endTime));
    }
}
