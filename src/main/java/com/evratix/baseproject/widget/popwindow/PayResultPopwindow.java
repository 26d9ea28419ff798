/*
 * Builds a centred result popup in code from a Builder: an optional picture, a caption that is
 * always present, an error line only when given, then two text buttons that are always added.
 * show() dims the host activity's window to the builder's alpha and centres the popup on the decor
 * view, and the dismiss listener restores full opacity. Button clicks only forward to the given
 * listeners and never close the popup, so listeners must dismiss it themselves.
 */
package com.evratix.baseproject.widget.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evratix.common.utils.ConvertUtils;

/**
 * The result of a payment in the middle of the screen: a picture, its caption (in its colour), an
 * optional error line and two buttons.
 */
public class PayResultPopwindow extends PopupWindow {

    private final Activity mActivity;
    /**
     * Window alpha applied by show(); 1 means no dimming.
     */
    private final float mAlpha;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * with() must have been called, since the activity builds every view and owns the dimmed
     * window.
     */
    private PayResultPopwindow(Builder builder) {
        super(builder.activity);
        mActivity = builder.activity;
        mAlpha = builder.alpha;
        int padding = ConvertUtils.dp2px(mActivity, 15);
        LinearLayout content = new LinearLayout(mActivity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setBackgroundColor(Color.WHITE);
        content.setPadding(padding, padding, padding, padding);
        // A resource id of 0 means no picture, so that view is left out.
        if (builder.imageRes != 0) {
            ImageView image = new ImageView(mActivity);
            image.setImageResource(builder.imageRes);
            content.addView(image);
        }
        TextView tip = new TextView(mActivity);
        // Added even without a caption; a null imageTip leaves an empty line.
        tip.setText(builder.imageTip);
        // imageTipColor is a colour resource id resolved through ContextCompat, not an ARGB value;
        // 0 keeps the default text colour.
        if (builder.imageTipColor != 0) {
            tip.setTextColor(ContextCompat.getColor(mActivity, builder.imageTipColor));
        }
        content.addView(tip);
        // Both null and empty skip the error line.
        if (builder.errorTip != null && !builder.errorTip.isEmpty()) {
            TextView error = new TextView(mActivity);
            error.setText(builder.errorTip);
            content.addView(error);
        }
        // Buttons are always added in this order, even with null text.
        content.addView(button(builder.oneText, builder.oneListener));
        content.addView(button(builder.twoText, builder.twoListener));
        setContentView(content);
        // A fixed width of 300 passed through ConvertUtils.dp2px, with the height wrapping the
        // content.
        setWidth(ConvertUtils.dp2px(mActivity, 300));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(builder.isOutsideTouch);
        setFocusable(builder.isFocus);
        // Resets the alpha set in show() whenever the popup closes.
        setOnDismissListener(() -> setWindowAlpha(1f));
    }

    /**
     * Wraps the listener so a null one gives a button that does nothing on tap.
     */
    private TextView button(String text, View.OnClickListener listener) {
        TextView view = new TextView(mActivity);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // Buttons use 12 as padding, against 15 for the whole content.
        int padding = ConvertUtils.dp2px(mActivity, 12);
        view.setPadding(padding, padding, padding, padding);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
        });
        return view;
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = alpha;
        mActivity.getWindow().setAttributes(params);
    }

    /**
     * Dims before showing; CENTER with zero offsets puts the popup in the middle of the screen.
     */
    public void show() {
        setWindowAlpha(mAlpha);
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Setters store one value each and return this for chaining; unset fields stay null, 0 or
     * false.
     */
    public static class Builder {
        private Activity activity;
        private boolean isFocus;
        private boolean isOutsideTouch;
        /**
         * Default 1 leaves the screen behind undimmed.
         */
        private float alpha = 1f;
        private int imageRes;
        private int imageTipColor;
        private String oneText;
        private String twoText;
        private String errorTip;
        private String imageTip;
        private View.OnClickListener oneListener;
        private View.OnClickListener twoListener;

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder isFocus(boolean isFocus) {
            this.isFocus = isFocus;
            return this;
        }

        public Builder isOutsideTouch(boolean isOutsideTouch) {
            this.isOutsideTouch = isOutsideTouch;
            return this;
        }

        public Builder backgroundAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public Builder imageRes(int imageRes) {
            this.imageRes = imageRes;
            return this;
        }

        public Builder imageTipColor(int imageTipColor) {
            this.imageTipColor = imageTipColor;
            return this;
        }

        public Builder oneText(String oneText) {
            this.oneText = oneText;
            return this;
        }

        public Builder twoText(String twoText) {
            this.twoText = twoText;
            return this;
        }

        public Builder errorTip(String errorTip) {
            this.errorTip = errorTip;
            return this;
        }

        public Builder imageTip(String imageTip) {
            this.imageTip = imageTip;
            return this;
        }

        /**
         * Listener for the first button, the one labelled by oneText; the second pairs with
         * twoText the same way.
         */
        public Builder onOneClickLisenter(View.OnClickListener listener) {
            this.oneListener = listener;
            return this;
        }

        public Builder onTwoClickLisenter(View.OnClickListener listener) {
            this.twoListener = listener;
            return this;
        }

        public PayResultPopwindow build() {
            return new PayResultPopwindow(this);
        }
    }
}
