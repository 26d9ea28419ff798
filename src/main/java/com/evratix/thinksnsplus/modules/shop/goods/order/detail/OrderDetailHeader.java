/*
 * Builds and fills the header shown at the top of an order's detail view. The constructor inflates
 * the layout, finds each child view once and subscribes click handlers. setData then stores the
 * order and writes the address, buyer, goods, price, order number, time, remark, shipping hint and
 * source label into those views. The click handlers read the stored order only when they fire.
 * setData must therefore run before the name, avatar or goods area can be tapped, or orderBean is
 * still null.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.baseproject.widget.imageview.FilterImageView;
import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.evratix.thinksnsplus.utils.ShopUtils;

import java.util.concurrent.TimeUnit;

public class OrderDetailHeader {

    public TextView addressView;
    public TextView addressNameView;

    public UserAvatarView avatarView;
    public TextView nameView;

    public RelativeLayout goodsInfoLayout;
    public FilterImageView goodsImageView;
    public TextView goodsNameView;
    public TextView goodsOptionView;
    public TextView orderCountView;
    public TextView totalPriceView;

    public RelativeLayout orderInfoLayout;
    public TextView orderNumView;
    public TextView orderTimeView;
    public TextView orderMarkView;
    public TextView waitSalerSendView;

    public TextView orderMarkTitleView;

    public TextView fromView;

    public Context context;
    public View rootView;
    public GoodsOrderBean orderBean;

    public OrderDetailHeader(Context context) {
        this.context = context;
        // Inflating with a null parent means no layout params come from a parent. The next line
        // sets full width and content height explicitly.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_order_detail_header, null);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        addressView = (TextView) rootView.findViewById(R.id.tv_address);
        addressNameView = (TextView) rootView.findViewById(R.id.tv_address_name);
        avatarView = (UserAvatarView) rootView.findViewById(R.id.iv_headpic);
        nameView = (TextView) rootView.findViewById(R.id.tv_name);
        goodsInfoLayout = (RelativeLayout) rootView.findViewById(R.id.rl_goods_info);
        goodsImageView = (FilterImageView) rootView.findViewById(R.id.iv_goods_pic);
        goodsNameView = (TextView) rootView.findViewById(R.id.tv_goods_name);
        goodsOptionView = (TextView) rootView.findViewById(R.id.tv_goods_option);
        orderCountView = (TextView) rootView.findViewById(R.id.txt_order_count);
        totalPriceView = (TextView) rootView.findViewById(R.id.txt_total_price);
        orderInfoLayout = (RelativeLayout) rootView.findViewById(R.id.ll_order_info);
        orderNumView = (TextView) rootView.findViewById(R.id.txt_order_num);
        orderTimeView = (TextView) rootView.findViewById(R.id.txt_order_time);
        orderMarkView = (TextView) rootView.findViewById(R.id.txt_order_mark);
        waitSalerSendView = (TextView) rootView.findViewById(R.id.txt_wait_saler_send);
        orderMarkTitleView = (TextView) rootView.findViewById(R.id.txt_order_mark_title);
        fromView = (TextView) rootView.findViewById(R.id.txt_from);

        bindEvents();
    }

    private void bindEvents() {
        // throttleFirst keeps only the first click in each one-second window, so a quick double
        // tap opens the personal center once. The name, avatar and goods handlers each throttle on
        // their own.
        RxView.clicks(nameView).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> openUserCenter(context, orderBean.getUser()));
        RxView.clicks(avatarView).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> openUserCenter(context, orderBean.getUser()));
        RxView.clicks(goodsInfoLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> openGoodsDetail(context, orderBean.getCommodity()));
    }

    public View getView() {
        return rootView;
    }

    private void openUserCenter(Context context, UserInfoBean userInfoBean) {
        PersonalCenterFragment.startToPersonalCenter(context, userInfoBean);
    }

    private void openGoodsDetail(Context context, GoodsBean goodsBean) {
        GoodsDetailActivity.start(context, goodsBean);
    }

    /**
     * Returns true when the current user is the order's shopkeeper. setData uses this to hide the
     * waiting-for-shipment hint from the seller.
     */
    public Boolean isShopkeeper(GoodsOrderBean orderBean) {
        if (orderBean.getShopkeeper_id() == AppApplication.getMyUserId()) {
            return true;
        }
        return false;
    }


    public void setData(GoodsOrderBean data) {
        this.orderBean = data;
        // Null address parts become empty strings and are joined with no separator. For example,
        // province "A", city null, county "C" and detail "D" give "ACD". The address object itself
        // must not be null.
        addressView.setText((data.getAddress().getProvince() == null ? "" : data.getAddress().getProvince())
                        + (data.getAddress().getCity() == null ? "" : data.getAddress().getCity())
                        + (data.getAddress().getCounty() == null ? "" : data.getAddress().getCounty())
                        + (data.getAddress().getDetail() != null ? data.getAddress().getDetail() : "")
        );
        // Name and phone are joined with a single space. A null part is printed as the text "null"
        // by string concatenation.
        addressNameView.setText(data.getAddress().getName() + " " + data.getAddress().getPhone());

        nameView.setText(data.getUser().getName());
        ImageUtils.loadCircleUserHeadPicWithBorder(orderBean.getUser(), avatarView);

        // The catch covers a missing commodity, photos, image or url, and an empty photo list.
        try {
            ImageUtils.loadImageDefault(goodsImageView, data.getCommodity().getPhotos().get(0).getImage().getUrl());
        } catch (Exception e) {
            // The failure is only logged, and the rest of setData still runs.
            e.printStackTrace();
        }
        // Outside the try, the commodity must be non-null; it is read again here for the title and
        // later for its type.
        goodsNameView.setText(data.getCommodity().getTitle());
        // For example, a quantity of 3 displays as "x 3".
        orderCountView.setText("x " + data.getQuantity());
        // Only null hides the option. An empty string keeps the view visible but blank.
        if (data.getCommodity_option() == null) {
            goodsOptionView.setVisibility(View.GONE);
        } else {
            goodsOptionView.setVisibility(View.VISIBLE);
            goodsOptionView.setText(data.getCommodity_option());
        }
        totalPriceView.setText(ShopUtils.convertDisplayPriceWithColorForOrder(context, data.getTotal_amount(), data.getTotal_score(), SystemRepository.getPriceDisplayConfig(context), R.color.colorW3, R.color.important_for_content));
        // The creation time is converted from UTC to local time, formatted as a number, and
        // combined with the order id through the order_number_format string resource.
        orderNumView.setText(String.format(context.getString(R.string.order_number_format),
                TimeUtils.getStandardTimeWithNum(TimeUtils.utc2LocalLong(orderBean.getCreated_at())), orderBean.getId()));
        orderTimeView.setText(TimeUtils.getStandardTimeWithYeay(TimeUtils.utc2LocalLong(orderBean.getCreated_at())));

        // The remark title and body are shown or hidden together. A non-null empty remark still
        // shows both.
        if (data.getUser_remark() != null) {
            orderMarkTitleView.setVisibility(View.VISIBLE);
            orderMarkView.setVisibility(View.VISIBLE);
            orderMarkView.setText(data.getUser_remark());
        } else {
            orderMarkTitleView.setVisibility(View.GONE);
            orderMarkView.setVisibility(View.GONE);
        }
        // For example, a buyer with expresses_count 0 sees the hint, while a buyer with count 1
        // does not. The shopkeeper never sees it, whatever the count.
        if (!isShopkeeper(orderBean) && orderBean.getExpresses_count() == 0) {
            waitSalerSendView.setVisibility(View.VISIBLE);
        } else {
            waitSalerSendView.setVisibility(View.GONE);
        }
        // Putting the constant first means a null type takes the else branch instead of throwing.
        // Any type other than "member" gets the score-exchange label.
        if ("member".equals(orderBean.getCommodity().getType())) {
            fromView.setText(R.string.member_shop);
        } else {
            fromView.setText(R.string.scrore_exchange);
        }

    }
}
