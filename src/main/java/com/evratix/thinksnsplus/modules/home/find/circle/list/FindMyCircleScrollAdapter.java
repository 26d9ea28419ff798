/*
 * Supplies item views for a LimitScrollerView from a list of CircleRankListBean. setBeans replaces
 * the list and getCount reports its size. getView inflates one row per position, showing the
 * circle's round logo and a highlighted line with its name and rank. Tapping either the name or
 * the logo opens that circle's detail screen by topic id.
 */
package com.evratix.thinksnsplus.modules.home.find.circle.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.widget.LimitScrollerView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.circle_rank.CircleRankListBean;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;
import com.evratix.thinksnsplus.modules.home.find.FindFragment;
import com.evratix.thinksnsplus.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FindMyCircleScrollAdapter implements LimitScrollerView.LimitScrollAdapter {

    public Context context;
    public List<CircleRankListBean> beans = new ArrayList<>();
    public String title;

    public FindMyCircleScrollAdapter(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not show here. An empty list leaves the count at zero.
     */
    public void setBeans(List<CircleRankListBean> beans) {
        this.beans.clear();
        this.beans.addAll(beans);
    }

    @Override
    public int getCount() {
        return beans == null?0:beans.size();
    }

    @Override
    public View getView(int position) {
        // A new view is inflated on every call with no parent and is not attached here, so nothing
        // is recycled between positions.
        View view = LayoutInflater.from(context).inflate(R.layout.find_limit_mycircle_scroller_item, null, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_head);
        TextView textView = (TextView) view.findViewById(R.id.tv_name);
        CircleRankListBean bean = beans.get(position);
        // The tag ties the returned view to the bean it shows.
        view.setTag(bean);
        // A missing logo passes an empty URL to the image loader instead of dereferencing null.
        ImageUtils.loadRoundImageDefault(imageView, bean.getTopic().getLogo() == null?"": bean.getTopic().getLogo().getUrl(),
                context.getResources().getDimensionPixelSize(R.dimen.spacing_tiny),
                context.getResources().getDimensionPixelSize(R.dimen.mengbang_bottom_icon_size),
                context.getResources().getDimensionPixelSize(R.dimen.mengbang_bottom_icon_size));
        // For example, with the name "Photography" and rank 3, the text passed on is
        // "<Photog...>周榜排名<3>名". The angle brackets mark the parts handed to formatHighlightText.
        String name = bean.getTopic().getName();
        // circle names longer than six characters are cut off and end with "..."
        textView.setText(FindFragment.formatHighlightText("<" + (name.length() > 6?name.substring(0, 6)+"...":name)+">周榜排名<"+bean.getRank()+">名"));

        // throttleFirst keeps the first tap and drops further taps for one second, so a quick
        // double tap opens the detail screen only once. The name and the logo are throttled
        // separately.
        RxView.clicks(textView).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> CircleDetailActivity.startCircleDetailActivity(context, bean.getTopic().getId()));

        RxView.clicks(imageView).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> CircleDetailActivity.startCircleDetailActivity(context, bean.getTopic().getId()));

        return view;
    }
}
