/*
 * Builds a fixed-width dialog-like window in code: the notes text sits above a row of two equal
 * buttons. Either button dismisses the window first and then calls the matching listener method.
 * Whether an outside tap or focus applies comes from the builder; both are off unless set.
 */
package com.evratix.thinksnsplus.widget.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evratix.common.utils.ConvertUtils;
import com.evratix.thinksnsplus.R;

/**
 * A window in the middle of the screen with the goods' buying notes and two buttons: cancel
 * (left) and agree (right).
 */
public class PayReadingPopWindow extends PopupWindow {

    public interface CenterPopWindowItemClickListener {
        void onLeftClicked();

        void onRightClicked();
    }

    private final Activity mActivity;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * with(...) must be called first, because the activity is used at once for the window, sizes
     * and views.
     */
    private PayReadingPopWindow(Builder builder) {
        super(builder.activity);
        mActivity = builder.activity;
        int padding = ConvertUtils.dp2px(mActivity, 15);
        LinearLayout content = new LinearLayout(mActivity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        TextView des = new TextView(mActivity);
        // A null desStr shows as an empty text.
        des.setText(builder.desStr);
        des.setPadding(padding, padding, padding, padding);
        content.addView(des);
        // A LinearLayout is horizontal by default, so the two buttons sit side by side.
        LinearLayout buttons = new LinearLayout(mActivity);
        TextView left = button(mActivity.getString(R.string.cancel));
        TextView right = button(mActivity.getString(R.string.goods_buying_read_agree));
        // The window is dismissed before the listener runs, so a listener that shows another
        // window does not stack it on this one.
        left.setOnClickListener(v -> {
            dismiss();
            if (builder.listener != null) {
                builder.listener.onLeftClicked();
            }
        });
        right.setOnClickListener(v -> {
            dismiss();
            if (builder.listener != null) {
                builder.listener.onRightClicked();
            }
        });
        // Width 0 with weight 1 on both buttons splits the row into two equal halves whatever the
        // text lengths.
        buttons.addView(left, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(right, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        content.addView(buttons);
        setContentView(content);
        // Fixed at 300dp wide; the height follows the content.
        setWidth(ConvertUtils.dp2px(mActivity, 300));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Both flags default to false in the Builder, so by default an outside tap does not
        // dismiss the window and it takes no focus.
        setOutsideTouchable(builder.isOutsideTouch);
        setFocusable(builder.isFocus);
    }

    /**
     * Used for both buttons, so they share gravity and the 12dp padding.
     */
    private TextView button(String text) {
        TextView view = new TextView(mActivity);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int padding = ConvertUtils.dp2px(mActivity, 12);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    public void show() {
        // Centred in the activity's window, unlike the bottom sheets.
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public static class Builder {
        private Activity activity;
        private String desStr;
        private boolean isOutsideTouch;
        private boolean isFocus;
        private CenterPopWindowItemClickListener listener;

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder desStr(String desStr) {
            this.desStr = desStr;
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

        /**
         * Without this, both buttons still dismiss the window and notify no one.
         */
        public Builder buildCenterPopWindowItem1ClickListener(CenterPopWindowItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public PayReadingPopWindow build() {
            return new PayReadingPopWindow(this);
        }
    }
}
