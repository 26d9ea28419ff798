/*
 * Stand-in for the picker view library 3.x (com.bigkoo.pickerview), which is not served: the time
 * picker shows the page's own layout in a dialog, without wheels; the date handed back
 * (returnData) is the one it was opened on (setDate), kept within setRangDate.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder mBuilder;
    private Dialog mDialog;

    private TimePickerView(Builder builder) {
        mBuilder = builder;
    }

    public void show() {
        if (mDialog == null) {
            mDialog = new Dialog(mBuilder.context);
            View view = LayoutInflater.from(mBuilder.context).inflate(mBuilder.layoutRes, null);
            if (mBuilder.customListener != null) {
                mBuilder.customListener.customLayout(view);
            }
            mDialog.setContentView(view);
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

    /** Hands the chosen date to the listener. */
    public void returnData() {
        Calendar date = mBuilder.date == null ? Calendar.getInstance() : mBuilder.date;
        if (mBuilder.start != null && date.before(mBuilder.start)) {
            date = mBuilder.start;
        }
        if (mBuilder.end != null && date.after(mBuilder.end)) {
            date = mBuilder.end;
        }
        mBuilder.listener.onTimeSelect(date.getTime(), null);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Calendar date;
        private Calendar start;
        private Calendar end;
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

        public Builder setContentSize(int size) {
            return this;
        }

        public Builder setType(boolean[] type) {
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
