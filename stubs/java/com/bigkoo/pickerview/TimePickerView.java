/*
 * Stand-in for the picker view library 3.x (com.bigkoo.pickerview), which is not served: the time
 * picker shows the page's own layout in a dialog above the platform's date picker (year, month,
 * day) and time picker (hours, minutes), as the type set asks, opened on setDate and kept within
 * setRangDate. The date handed back (returnData) is the one the user picked, kept within the range.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder mBuilder;
    private Dialog mDialog;
    private DatePicker mDatePicker;
    private TimePicker mTimePicker;

    private TimePickerView(Builder builder) {
        mBuilder = builder;
    }

    public void show() {
        if (mDialog == null) {
            Context context = mBuilder.context;
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            View view = LayoutInflater.from(context).inflate(mBuilder.layoutRes, content, false);
            if (mBuilder.customListener != null) {
                mBuilder.customListener.customLayout(view);
            }
            content.addView(view);
            Calendar date = within(mBuilder.date == null ? Calendar.getInstance() : mBuilder.date);
            if (mBuilder.type[0] || mBuilder.type[1] || mBuilder.type[2]) {
                mDatePicker = new DatePicker(context);
                if (mBuilder.start != null) {
                    mDatePicker.setMinDate(mBuilder.start.getTimeInMillis());
                }
                if (mBuilder.end != null) {
                    mDatePicker.setMaxDate(mBuilder.end.getTimeInMillis());
                }
                mDatePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
                content.addView(mDatePicker);
            }
            // type[5] is never read, so no seconds are shown, unlike the library's seconds wheel.
            if (mBuilder.type[3] || mBuilder.type[4]) {
                mTimePicker = new TimePicker(context);
                mTimePicker.setIs24HourView(true);
                mTimePicker.setHour(date.get(Calendar.HOUR_OF_DAY));
                mTimePicker.setMinute(date.get(Calendar.MINUTE));
                content.addView(mTimePicker);
            }
            mDialog = new Dialog(context);
            mDialog.setContentView(content);
        }
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    /** Hands the date the user picked to the listener. */
    public void returnData() {
        Calendar date = (Calendar) (mBuilder.date == null ? Calendar.getInstance() : mBuilder.date).clone();
        if (mDatePicker != null) {
            date.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        }
        if (mTimePicker != null) {
            date.set(Calendar.HOUR_OF_DAY, mTimePicker.getHour());
            date.set(Calendar.MINUTE, mTimePicker.getMinute());
            date.set(Calendar.SECOND, 0);
        }
        mBuilder.listener.onTimeSelect(within(date).getTime(), null);
    }

    private Calendar within(Calendar date) {
        if (mBuilder.start != null && date.before(mBuilder.start)) {
            return mBuilder.start;
        }
        if (mBuilder.end != null && date.after(mBuilder.end)) {
            return mBuilder.end;
        }
        return date;
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Calendar date;
        private Calendar start;
        private Calendar end;
        /** Year, month, day, hours, minutes, seconds shown. */
        private boolean[] type = {true, true, true, true, true, true};
        private int layoutRes;
        private CustomListener customListener;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public Builder setLayoutRes(int res, CustomListener listener) {
            this.layoutRes = res;
            this.customListener = listener;
            return this;
        }

        /**
         * setContentSize, setLabel, setLineSpacingMultiplier and isCenterLabel keep nothing here.
         * The library applies the text size, unit labels, spacing and label placement to its
         * wheels.
         */
        public Builder setContentSize(int size) {
            return this;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        public Builder setLineSpacingMultiplier(float multiplier) {
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
