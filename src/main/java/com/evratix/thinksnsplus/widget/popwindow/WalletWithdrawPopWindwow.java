/*
 * Builds a bottom sheet in code with four rows: a title, the balance, a withdraw action and
 * cancel. Showing it first lowers the activity window's alpha to the builder's value. Every kind
 * of dismissal (outside tap, cancel, withdraw) goes through the dismiss listener, which restores
 * alpha 1.0. Calls must therefore come in the order show, then dismiss, for the screen to be
 * dimmed and then restored.
 */
package com.evratix.thinksnsplus.widget.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evratix.common.utils.ConvertUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.wallet.withdrawals.WithdrawalsActivity;

/**
 * A sheet at the bottom of the screen with the balance that can be withdrawn, a withdraw button
 * (the wallet's withdraw page) and cancel; the screen behind is dimmed to the given alpha.
 */
public class WalletWithdrawPopWindwow extends PopupWindow {

    private final Activity mActivity;
    /**
     * The alpha the activity window is set to while the sheet shows; 1.0 means no dimming.
     */
    private final float mAlpha;

    public static Builder builder() {
        return new Builder();
    }

    private WalletWithdrawPopWindwow(Builder builder) {
        super(builder.activity);
        mActivity = builder.activity;
        mAlpha = builder.alpha;
        LinearLayout content = new LinearLayout(mActivity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        addRow(content, mActivity.getString(R.string.withdraw_total_title), Color.GRAY, null);
        // Unlike the share sheet's addRow, this one adds a row even for null or empty text, so a
        // missing total leaves an empty line.
        addRow(content, builder.total, Color.BLACK, null);
        // Dismiss runs before the withdraw page opens, so the dismiss listener has already
        // restored the window's alpha.
        addRow(content, mActivity.getString(R.string.withdraw), Color.parseColor("#59B6D7"), v -> {
            dismiss();
            WithdrawalsActivity.start(mActivity);
        });
        addRow(content, mActivity.getString(R.string.cancel), Color.DKGRAY, v -> dismiss());
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // Focusable, so the window takes key events such as back while it is shown.
        setFocusable(true);
        if (builder.animationStyle != 0) {
            setAnimationStyle(builder.animationStyle);
        }
        // Registered once here and reached by every path that dismisses, so the dimming never
        // outlives the sheet.
        setOnDismissListener(() -> setWindowAlpha(1.0f));
    }

    private void addRow(LinearLayout content, String text, int color, View.OnClickListener listener) {
        TextView row = new TextView(mActivity);
        row.setText(text);
        row.setTextColor(color);
        row.setGravity(Gravity.CENTER);
        int padding = ConvertUtils.dp2px(mActivity, 15);
        row.setPadding(padding, padding, padding, padding);
        if (listener != null) {
            row.setOnClickListener(listener);
        }
        content.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * This changes the alpha of the whole activity window, not just the area behind the sheet; the
     * attributes are written back for the change to apply.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = alpha;
        mActivity.getWindow().setAttributes(params);
    }

    public void show() {
        // Dimming happens before showing, so the sheet appears over an already dimmed screen.
        setWindowAlpha(mAlpha);
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public static class Builder {
        private Activity activity;
        private String total;
        private int animationStyle;
        /**
         * Defaults to 1.0, so without backgroundAlpha(...) the screen is not dimmed.
         */
        private float alpha = 1.0f;

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder total(String total) {
            this.total = total;
            return this;
        }

        public Builder animationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder backgroundAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public WalletWithdrawPopWindwow build() {
            return new WalletWithdrawPopWindwow(this);
        }
    }
}
