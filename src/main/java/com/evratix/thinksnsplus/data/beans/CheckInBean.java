/*
 * Gson-filled check-in state. is_sign is the only field with a setter, so it alone can change
 * after parsing.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * The daily check-in: the week of rewards ({@link #getList()}), today's place in it ({@link
 * #getDay()}) and its reward, and whether the user checked in today.
 */
public class CheckInBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * day and get_integral have getters only and are filled by Gson from JSON keys of the same
     * names; a missing key leaves 0.
     */
    private int day;
    private int get_integral;
    private boolean is_sign;
    private List<CheckInListBean> list;

    public int getDay() {
        return day;
    }

    public int getGet_integral() {
        return get_integral;
    }

    public boolean isIs_sign() {
        return is_sign;
    }

    public void setIs_sign(boolean is_sign) {
        this.is_sign = is_sign;
    }

    public List<CheckInListBean> getList() {
        return list;
    }

    /** One day of the week of check-in rewards. */
    public static class CheckInListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Filled by Gson in the same way; each object is one entry of the list.
         */
        private int day;
        private int get_integral;

        public int getDay() {
            return day;
        }

        public int getGet_integral() {
            return get_integral;
        }
    }
}
