/*
 * Builds a bottom sheet of text rows in code from a Builder: an optional description row, up to
 * seven action rows and a bottom row, each shown only when its text is non-empty. show() dims the
 * host activity's whole window to the builder's alpha before anchoring the sheet at the bottom of
 * the decor view, and the dismiss listener set in the constructor restores full opacity however
 * the sheet closes. Row clicks only call the given listener, so closing the sheet after an action
 * is up to that listener, for example by calling hide().
 */
package com.evratix.baseproject.widget.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evratix.common.utils.ConvertUtils;

/**
 * A sheet of actions at the bottom of the screen: an optional description, the items, and a
 * bottom item (cancel). While it shows, the screen behind is dimmed to {@code backgroundAlpha}.
 */
public class ActionPopupWindow extends PopupWindow {

    /**
     * Callback for one row; it takes no arguments, so each row needs its own listener to know
     * which was clicked.
     */
    public interface ItemClickListener {
        void onItemClicked();
    }

    private final Activity mActivity;
    /**
     * Window alpha applied by show(); 1 leaves the screen behind undimmed.
     */
    private final float mBackgroundAlpha;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Needs with() to have been called, since the activity is used for every view and for the
     * window dimming.
     */
    private ActionPopupWindow(Builder builder) {
        super(builder.activity);
        mActivity = builder.activity;
        mBackgroundAlpha = builder.backgroundAlpha;
        LinearLayout content = new LinearLayout(mActivity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // Rows are added in a fixed order, description first; it has no listener and a lighter
        // colour than the action rows.
        addRow(content, builder.desStr, Color.GRAY, null);
        addRow(content, builder.item1Str, Color.DKGRAY, builder.item1ClickListener);
        addRow(content, builder.item2Str, Color.DKGRAY, builder.item2ClickListener);
        addRow(content, builder.item3Str, Color.DKGRAY, builder.item3ClickListener);
        addRow(content, builder.item4Str, Color.DKGRAY, builder.item4ClickListener);
        addRow(content, builder.item5Str, Color.DKGRAY, builder.item5ClickListener);
        addRow(content, builder.item6Str, Color.DKGRAY, builder.item6ClickListener);
        addRow(content, builder.item7Str, Color.DKGRAY, builder.item7ClickListener);
        addRow(content, builder.bottomStr, Color.DKGRAY, builder.bottomClickListener);
        setContentView(content);
        // Full screen width and only as tall as its rows.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(builder.isOutsideTouch);
        setFocusable(builder.isFocus);
        // Restores the alpha set in show() on any dismiss, including outside taps when enabled and
        // calls to hide().
        setOnDismissListener(() -> setWindowAlpha(1f));
    }

    private void addRow(LinearLayout content, String text, int color, final ItemClickListener listener) {
        // Null or empty text skips the row and drops its listener, so a listener set without its
        // text is never called.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView row = new TextView(mActivity);
        row.setText(text);
        row.setTextColor(color);
        // Size 15 in scaled pixels, the TextView default unit.
        row.setTextSize(15);
        row.setGravity(Gravity.CENTER);
        int padding = ConvertUtils.dp2px(mActivity, 15);
        row.setPadding(padding, padding, padding, padding);
        if (listener != null) {
            // The lambda keeps the listener passed here, so changing the builder afterwards does
            // not affect a built sheet.
            row.setOnClickListener(v -> listener.onItemClicked());
        }
        // Full width, so each row is tappable across the whole sheet.
        content.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void setWindowAlpha(float alpha) {
        // Changes the activity window's own attributes, so the dim covers everything behind the
        // popup rather than a separate overlay.
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = alpha;
        mActivity.getWindow().setAttributes(params);
    }

    /**
     * Dims first, then shows; BOTTOM gravity with zero offsets puts the sheet flush at the bottom
     * edge.
     */
    public void show() {
        setWindowAlpha(mBackgroundAlpha);
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void hide() {
        dismiss();
    }

    /**
     * Every setter stores one value and returns this for chaining; unset strings stay null and
     * both flags start false.
     */
    public static class Builder {
        private Activity activity;
        private String desStr;
        private String item1Str;
        private String item2Str;
        private String item3Str;
        private String item4Str;
        private String item5Str;
        private String item6Str;
        private String item7Str;
        private String bottomStr;
        private boolean isOutsideTouch;
        private boolean isFocus;
        /**
         * Default 1 means no dimming unless backgroundAlpha is called.
         */
        private float backgroundAlpha = 1f;
        private ItemClickListener item1ClickListener;
        private ItemClickListener item2ClickListener;
        private ItemClickListener item3ClickListener;
        private ItemClickListener item4ClickListener;
        private ItemClickListener item5ClickListener;
        private ItemClickListener item6ClickListener;
        private ItemClickListener item7ClickListener;
        private ItemClickListener bottomClickListener;

        /**
         * Required before build(); the activity hosts the popup and owns the window that is
         * dimmed.
         */
        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder desStr(String desStr) {
            this.desStr = desStr;
            return this;
        }

        public Builder item1Str(String item1Str) {
            this.item1Str = item1Str;
            return this;
        }

        public Builder item2Str(String item2Str) {
            this.item2Str = item2Str;
            return this;
        }

        public Builder item3Str(String item3Str) {
            this.item3Str = item3Str;
            return this;
        }

        public Builder item4Str(String item4Str) {
            this.item4Str = item4Str;
            return this;
        }

        public Builder item5Str(String item5Str) {
            this.item5Str = item5Str;
            return this;
        }

        public Builder item6Str(String item6Str) {
            this.item6Str = item6Str;
            return this;
        }

        public Builder item4ClickListener(ItemClickListener listener) {
            this.item4ClickListener = listener;
            return this;
        }

        public Builder item5ClickListener(ItemClickListener listener) {
            this.item5ClickListener = listener;
            return this;
        }

        public Builder item6ClickListener(ItemClickListener listener) {
            this.item6ClickListener = listener;
            return this;
        }

        public Builder item7Str(String item7Str) {
            this.item7Str = item7Str;
            return this;
        }

        public Builder item7ClickListener(ItemClickListener listener) {
            this.item7ClickListener = listener;
            return this;
        }

        public Builder item3ClickListener(ItemClickListener listener) {
            this.item3ClickListener = listener;
            return this;
        }

        public Builder bottomStr(String bottomStr) {
            this.bottomStr = bottomStr;
            return this;
        }

        public Builder isOutsideTouch(boolean isOutsideTouch) {
            this.isOutsideTouch = isOutsideTouch;
            return this;
        }

        public Builder isFocus(boolean isFocus) {
            this.isFocus = isFocus;
            return this;
        }

        public Builder backgroundAlpha(float backgroundAlpha) {
            this.backgroundAlpha = backgroundAlpha;
            return this;
        }

        public Builder item1ClickListener(ItemClickListener listener) {
            this.item1ClickListener = listener;
            return this;
        }

        public Builder item2ClickListener(ItemClickListener listener) {
            this.item2ClickListener = listener;
            return this;
        }

        public Builder bottomClickListener(ItemClickListener listener) {
            this.bottomClickListener = listener;
            return this;
        }

        /**
         * Each build makes a new window from the builder's current values.
         */
        public ActionPopupWindow build() {
            return new ActionPopupWindow(this);
        }
    }
}
