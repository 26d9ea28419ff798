package com.evratix.thinksnsplus.widget.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evratix.common.utils.ConvertUtils;
import com.evratix.thinksnsplus.R;

/**
 * A sheet at the bottom of the screen offering only the share targets: a tip, WeChat (position 0),
 * Moments (position 1) and cancel.
 */
public class OnlySharePopWindwow extends PopupWindow {

    /**
     * Position 0 is WeChat and 1 is Moments, following the order of targets in the constructor.
     */
    public interface OnShareItemClickLisener {
        void onShareItemClick(int position, View view);
    }

    private final Activity mActivity;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Rows are stacked top to bottom: the tip (if any), the two share targets, then cancel.
     */
    private OnlySharePopWindwow(Builder builder) {
        super(builder.activity);
        mActivity = builder.activity;
        LinearLayout content = new LinearLayout(mActivity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // The tip row has no listener, and addRow skips it entirely when the tip is null or empty.
        addRow(content, builder.tip, Color.GRAY, null);
        String[] targets = {mActivity.getString(R.string.share_wechat), mActivity.getString(R.string.share_moments)};
        for (int i = 0; i < targets.length; i++) {
            // The loop index is copied into a final local so each lambda keeps its own position.
            final int position = i;
            // Share rows only notify the listener and leave the sheet open; the caller closes it
            // with hide().
            addRow(content, targets[i], Color.DKGRAY, v -> {
                if (builder.listener != null) {
                    builder.listener.onShareItemClick(position, v);
                }
            });
        }
        // Cancel only dismisses; the listener is not told.
        addRow(content, mActivity.getString(R.string.cancel), Color.DKGRAY, v -> dismiss());
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background makes outside taps reach the window, so setOutsideTouchable can dismiss
        // it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // Zero keeps the platform's default animation; any other value is used as a style
        // resource.
        if (builder.animationStyle != 0) {
            setAnimationStyle(builder.animationStyle);
        }
    }

    /**
     * Adds nothing for null or empty text, so the number of rows can vary while positions 0 and 1
     * stay fixed.
     */
    private void addRow(LinearLayout content, String text, int color, View.OnClickListener listener) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView row = new TextView(mActivity);
        row.setText(text);
        row.setTextColor(color);
        row.setGravity(Gravity.CENTER);
        int padding = ConvertUtils.dp2px(mActivity, 15);
        row.setPadding(padding, padding, padding, padding);
        if (listener != null) {
            row.setOnClickListener(listener);
        }
        // MATCH_PARENT width makes the whole row tappable, not just its text.
        content.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void show() {
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void hide() {
        dismiss();
    }

    public static class Builder {
        private Activity activity;
        private String tip;
        private int animationStyle;
        private OnShareItemClickLisener listener;

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder tip(String tip) {
            this.tip = tip;
            return this;
        }

        public Builder animationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder onShareItemClickLisener(OnShareItemClickLisener listener) {
            this.listener = listener;
            return this;
        }

        public OnlySharePopWindwow build() {
            return new OnlySharePopWindwow(this);
        }
    }
}
