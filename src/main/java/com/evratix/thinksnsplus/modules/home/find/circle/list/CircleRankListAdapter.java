/*
 * Binds each ranked circle entry into a recycler row, showing its rank, circle name, total and
 * logo, and makes the whole row open that circle's detail screen. convert hands every row to
 * bindItem, which reads all display data from the bean's topic. The logo is requested at a square
 * size that is fixed once when the adapter is constructed.
 */
package com.evratix.thinksnsplus.modules.home.find.circle.list;

import android.content.Context;

import com.bumptech.glide.load.model.GlideUrl;
import com.jakewharton.rxbinding.view.RxView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.circle_rank.CircleRankListBean;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CircleRankListAdapter extends CommonAdapter<CircleRankListBean> {

    /**
     * Edge length in pixels for the square logo request, read once from a dimension resource and
     * reused on every bind.
     */
    public int logoSize;

    public CircleRankListAdapter(Context context, int layoutId, List<CircleRankListBean> datas) {
        super(context, layoutId, datas);
        logoSize = context.getResources().getDimensionPixelOffset(R.dimen.circle_rank_list_item_logo_size);
    }

    @Override
    public void convert(final ViewHolder holder, final CircleRankListBean bean, int position) {
        //-----------------------------bind data---------------------------------//
        bindItem(holder, bean, position);
    }

    private void bindItem(ViewHolder holder, CircleRankListBean bean, int position) {
        // Prepending "" turns the numeric rank into a String so the text overload of setText is
        // used, e.g. rank 4 shows as "4".
        holder.setText(R.id.tv_rank, "" + bean.getRank());
        holder.setText(R.id.tv_name, bean.getTopic().getName());
        holder.setText(R.id.tv_gold, bean.getTotal());
        if (bean.getTopic().getLogo() != null) {
            // Builds a resized request from the logo's vendor and URL at logoSize by logoSize, so
            // the image is not fetched at full size.
            GlideUrl imageResizeGlideUrl = ImageUtils.getImageResizeGlideUrl(bean.getTopic().getLogo().getVendor(), bean
                            .getTopic().getLogo().getUrl(),
                    logoSize, logoSize, 100);
            ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_head), imageResizeGlideUrl);
        } else {
            // With no logo, an empty path goes to the same loader instead of a resized URL.
            ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_head), "");
        }
        //---------------------------jump to circle detail on click---------------------------//
        RxView.clicks(holder.getConvertView())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> CircleDetailActivity.startCircleDetailActivity(holder.getConvertView().getContext
                        (), bean.getTopic().getId()));
    }

}
