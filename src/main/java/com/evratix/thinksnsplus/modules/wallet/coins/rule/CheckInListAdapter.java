/*
 * Renders a row of check-in days as square cells showing each day's reward points, sized so seven
 * cells fit across the screen. The constructor works out the widths once from dimension resources;
 * convert applies them to each cell, highlights the cell whose day equals currentDay, and shows
 * the check image only on earlier days. convert reads currentDay at bind time.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.rule;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evratix.common.utils.DeviceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CheckInBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CheckInListAdapter extends CommonAdapter<CheckInBean.CheckInListBean> {

    /**
     * Used for every cell's left line except the first, which gets centerLineWidth instead.
     */
    public int sideLineWidth;
    public int centerLineWidth;

    public int itemWidth;

    /**
     * Only stores the value; cells already bound keep their old state until they are bound again.
     */
    public void setCurrentDay(int currentDay) {
        this.currentDay = currentDay;
    }

    /**
     * 今天的序号
     */
    public int currentDay;

    public CheckInListAdapter(Context context, List<CheckInBean.CheckInListBean> datas) {
        super(context, R.layout.item_checkin_gold, datas);
        sideLineWidth = mContext.getResources().getDimensionPixelOffset(R.dimen.checkin_item_line_with_left_or_right);
        centerLineWidth = mContext.getResources().getDimensionPixelOffset(R.dimen.checkin_item_line_with_center);
        // Screen width minus four normal spacings, seven side lines and eight center lines,
        // divided across seven cells; e.g. 1080 px, spacing 16, side 10, center 6:
        // (1080-64-70-48)/7 = 898/7 = 128 px, truncated by integer division.
        itemWidth = (DeviceUtils.getScreenWidth(mContext) - mContext.getResources().getDimensionPixelOffset(R.dimen.spacing_normal) * 4 - sideLineWidth * 7 - centerLineWidth * 8) / 7;
    }

    @Override
    public void convert(ViewHolder holder, CheckInBean.CheckInListBean bean, int position) {
        View container = holder.getView(R.id.fl_gold_container);
        TextView gold = holder.getTextView(R.id.tv_gold);
        TextView day = holder.getTextView(R.id.tv_day);
        ImageView check = holder.getImageViwe(R.id.iv_gold);
        // Width and height both take itemWidth, so each cell is square.
        container.getLayoutParams().height = itemWidth;
        container.getLayoutParams().width = itemWidth;
        // Only position 0 gets centerLineWidth; requestLayout follows because the params were
        // changed in place.
        if (position == 0) {
            holder.getView(R.id.line_left).getLayoutParams().width = centerLineWidth;
        } else {
            holder.getView(R.id.line_left).getLayoutParams().width = sideLineWidth;
        }
        holder.getView(R.id.line_left).requestLayout();

        day.setText(mContext.getString(R.string.day_fromat, bean.getDay()));

        // Compares the bean's day, not its position: with currentDay 3, day 3 is highlighted, days
        // 1 and 2 show the check, and day 4 onward hides it.
        if (bean.getDay() == currentDay) {
            gold.setText("+" + bean.getGet_integral());
            container.setBackgroundResource(R.drawable.shape_bg_circle_theme);
            check.setVisibility(View.INVISIBLE);
        } else {
            gold.setText("+" + bean.getGet_integral());
            // the days before today's in the round are checked in
            check.setVisibility(bean.getDay() < currentDay ? View.VISIBLE : View.INVISIBLE);
            container.setBackgroundResource(R.drawable.bg_shapre_circle_checkin_normal);
        }
    }
}
