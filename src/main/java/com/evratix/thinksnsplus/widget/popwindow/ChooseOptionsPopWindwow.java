/*
 * Builds a bottom sheet in code, with one row per option followed by a confirm button. Each row
 * shows the option's name and the price with the option's extra added. Taps change mChoosed and
 * repaint every row. Confirm hands the listener a copy of the chosen options. The rows in mRows
 * and the options in builder.data share indices; the repaint loop depends on this.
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
import com.evratix.thinksnsplus.data.beans.shop.GoodsOptionBean;
import com.evratix.thinksnsplus.utils.ShopUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet at the bottom listing the goods' options (SKU) with their price; a tap picks an option
 * (or toggles it when several may be chosen), "确定" hands the picked ones on.
 */
public class ChooseOptionsPopWindwow extends PopupWindow {

    public interface OnSureClickListener {
        void onSureClick(List<GoodsOptionBean> data);
    }

    /**
     * Chosen options in the order they were picked. In single choice it never holds more than one.
     */
    private final List<GoodsOptionBean> mChoosed = new ArrayList<>();
    /**
     * Row i shows builder.data.get(i), because rows are added in the data's order.
     */
    private final List<TextView> mRows = new ArrayList<>();
    private final Activity mActivity;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * with(...) must have been called first: the activity is used right away for the window, the
     * padding and the views.
     */
    private ChooseOptionsPopWindwow(Builder builder) {
        super(builder.activity);
        mActivity = builder.activity;
        int padding = ConvertUtils.dp2px(mActivity, 15);
        LinearLayout content = new LinearLayout(mActivity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        if (builder.data != null) {
            for (GoodsOptionBean option : builder.data) {
                TextView row = new TextView(mActivity);
                row.setText(mActivity.getString(R.string.goods_option_format, option.getName(),
                        ShopUtils.convertPriceDisplay(mActivity, builder.currentPrice + option.getExtra())));
                row.setPadding(padding, padding, padding, padding);
                // Options with an inventory of 0 or less are disabled, and a disabled view ignores
                // taps, so they can never be chosen.
                row.setEnabled(option.getInventory() > 0);
                row.setOnClickListener(v -> {
                    // Tapping a chosen option removes it, even in single choice, which leaves
                    // nothing chosen.
                    if (mChoosed.contains(option)) {
                        mChoosed.remove(option);
                    } else {
                        // In single choice the previous pick is dropped before the new one is
                        // added.
                        if (!builder.isMultipleChoose) {
                            mChoosed.clear();
                        }
                        mChoosed.add(option);
                    }
                    // Every row is repainted, not only the tapped one, because clearing in single
                    // choice can unmark a different row.
                    for (int i = 0; i < mRows.size(); i++) {
                        mRows.get(i).setBackgroundColor(mChoosed.contains(builder.data.get(i)) ? Color.parseColor("#FFE0E0") : Color.WHITE);
                    }
                });
                mRows.add(row);
                content.addView(row);
            }
        }
        TextView sure = new TextView(mActivity);
        sure.setText(R.string.goods_option_sure);
        sure.setGravity(Gravity.CENTER);
        sure.setTextColor(Color.WHITE);
        sure.setBackgroundColor(Color.parseColor("#F4504D"));
        sure.setPadding(padding, padding, padding, padding);
        sure.setOnClickListener(v -> {
            if (builder.listener != null) {
                // A copy is passed, so the listener cannot change mChoosed. Nothing here dismisses
                // the window.
                builder.listener.onSureClick(new ArrayList<>(mChoosed));
            }
        });
        content.addView(sure);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable lets the window receive touches outside it, so setOutsideTouchable
        // makes a tap outside dismiss the sheet.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    public void show() {
        // Anchored to the activity's decor view, across the full width at the bottom.
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public static class Builder {
        private Activity activity;
        private List<GoodsOptionBean> data;
        /**
         * In the same units as each option's getExtra; the two are added before formatting.
         */
        private long currentPrice;
        private boolean isMultipleChoose;
        private OnSureClickListener listener;

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder bindData(List<GoodsOptionBean> data) {
            this.data = data;
            return this;
        }

        public Builder currentPrice(long currentPrice) {
            this.currentPrice = currentPrice;
            return this;
        }

        /**
         * Defaults to false, which means single choice.
         */
        public Builder isMultipleChoose(boolean isMultipleChoose) {
            this.isMultipleChoose = isMultipleChoose;
            return this;
        }

        public Builder setOnSureClickListener(OnSureClickListener listener) {
            this.listener = listener;
            return this;
        }

        public ChooseOptionsPopWindwow build() {
            return new ChooseOptionsPopWindwow(this);
        }
    }
}
