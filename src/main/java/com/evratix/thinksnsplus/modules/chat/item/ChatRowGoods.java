/*
 * Renders a chat row for a goods card whose data sits in the message's "ts_features" attribute as
 * JSON, parsed with Gson into TSEMFeatures. The layout depends on message direction, and
 * onSetUpView fills in the title, the price (with points when present), the video icon and the
 * image. The goods send flag decides whether the send button shows and, for sent messages, which
 * bubble background is used. Tapping send passes a freshly parsed copy with the flag cleared to
 * the listener. Tapping the bubble opens the goods detail screen with only the id.
 */
package com.evratix.thinksnsplus.modules.chat.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.bean.ChatUserInfoBean;
import com.hyphenate.easeui.model.styles.EaseMessageListItemStyle;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.jakewharton.rxbinding.view.RxView;
import com.evratix.thinksnsplus.R;
import com.evratix.baseproject.em.bean.TSEMFeatures;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity;
import com.evratix.thinksnsplus.utils.ShopUtils;

import java.util.concurrent.TimeUnit;

public class ChatRowGoods extends ChatBaseRow {


    public TextView titleView;
    public TextView priceView;
    public TextView priceUnitView;
    public ImageView imageView;
    public ImageView videoIconView;

    public TextView sendView;
    /**
     * May be null, in which case send taps are ignored.
     */
    public OnGoodsCardSendClickLisenler listener;

    public ChatRowGoods(Context context, EMMessage message, int position, BaseAdapter adapter, ChatUserInfoBean chatUserInfoBean, OnGoodsCardSendClickLisenler listener) {
        super(context, message, position, adapter, chatUserInfoBean);
        this.listener = listener;
    }

    @Override
    public void onFindViewById() {
        super.onFindViewById();

        priceView = (TextView) findViewById(R.id.tv_goods_price);
        priceUnitView = (TextView) findViewById(com.evratix.thinksnsplus.R.id.tv_goods_price_unit);
        titleView = (TextView) findViewById(com.evratix.thinksnsplus.R.id.tv_goods_title);
        sendView = (TextView) findViewById(com.evratix.thinksnsplus.R.id.tv_goods_msg_send);
        imageView = (ImageView) findViewById(com.evratix.thinksnsplus.R.id.iv_goods_image);
        videoIconView = (ImageView) findViewById(com.evratix.thinksnsplus.R.id.iv_goods_video_icon);

        // Throttled to one tap per second, and errors that reach the subscriber are only printed.
        RxView.clicks(sendView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(view -> {
                    String extStr = message.getStringAttribute("ts_features", "");
                    if (!TextUtils.isEmpty(extStr)) {
                        if (listener != null) {
                            TSEMFeatures featuers = new Gson().fromJson(extStr, TSEMFeatures.class);
                            // Clears the goods send flag so the copy passed on reads as a plain
                            // card, since a null flag makes shouldSend false.
                            featuers.getData().setSend(null);
                            listener.onGoodsCardSendClick(featuers, position);
                        }
                    }
                }, Throwable::printStackTrace);
    }

    @Override
    public void onInflateView() {
        // Sent messages use the send layout, and every other direction uses the receive layout.
        inflater.inflate(message.direct() == EMMessage.Direct.SEND ? com.evratix.thinksnsplus.R.layout.item_chat_list_send_goods :
                com.evratix.thinksnsplus.R.layout.item_chat_list_receive_goods, this);
    }

    @Override
    public void onSetUpView() {
        super.onSetUpView();

        String extStr = message.getStringAttribute("ts_features", "");
        if (!TextUtils.isEmpty(extStr)) {
            TSEMFeatures featuers = new Gson().fromJson(extStr, TSEMFeatures.class);
            if (featuers != null) {
                titleView.setText(featuers.getData().getTitle());
                // With nonzero points the price shows as the converted price, "+", and the points,
                // for example price 100 and points 5 gives the converted 100 followed by "+5",
                // with the unit set to the configured gold name. With zero points only the price
                // shows and the unit is emptied.
                if (featuers.getData().getPoints().intValue() != 0) {
                    priceView.setText(ShopUtils.convertPriceDisplay(getContext(), featuers.getData().getPrice().intValue())
                            + "+" + featuers.getData().getPoints());
                    priceUnitView.setText(SystemRepository.getGoldName(getContext().getApplicationContext()));
                } else {
                    priceView.setText(ShopUtils.convertPriceDisplay(getContext(), featuers.getData().getPrice().intValue()));
                    priceUnitView.setText("");
                }
                // Null flags count as false for both send and video.
                boolean shouldSend = featuers.getData().getSend() != null && featuers.getData().getSend();
                boolean isVideo = featuers.getData().getVideo() != null && featuers.getData().getVideo();


                // Only sent messages switch background by the flag. Received ones keep their
                // layout's background.
                if (message.direct() == EMMessage.Direct.SEND) {
                    bubbleLayout.setBackgroundResource(shouldSend ? com.evratix.thinksnsplus.R.drawable.shape_bg_chat_featuers_white :
                            com.evratix.thinksnsplus.R.drawable.shape_bg_chat_features_gray_padding);
                }
                sendView.setVisibility(shouldSend ? View.VISIBLE : View.GONE);
                // The video icon shows only when the video flag is true.
                videoIconView.setVisibility(!isVideo ? View.GONE : View.VISIBLE);


                // The goods image shows the default shape while loading and on error.
                Glide.with(context)
                        .load(featuers.getData().getImage())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(com.evratix.thinksnsplus.R.drawable.shape_default_image)
                        .error(com.evratix.thinksnsplus.R.drawable.shape_default_image)
                        .into(imageView);
            }
        }
    }

    @Override
    public void setUpView(EMMessage message, int position, EaseChatMessageList.MessageListItemClickListener itemClickListener, EaseChatRow.EaseChatRowActionCallback callBack, EaseMessageListItemStyle itemShowType) {
        super.setUpView(message, position, itemClickListener, callBack, itemShowType);
        // The bubble tap is throttled to one per second and reads the message passed to this call.
        RxView.clicks(bubbleLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(view -> {
                    String extStr = message.getStringAttribute("ts_features", "");
                    if (!TextUtils.isEmpty(extStr)) {

                        TSEMFeatures featuers = new Gson().fromJson(extStr, TSEMFeatures.class);
                        GoodsBean goodsBean = new GoodsBean();
                        // Only the card's id is set on the new bean passed to the detail screen.
                        goodsBean.setId(featuers.getId());

                        GoodsDetailActivity.start(getContext(), goodsBean);
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Gets the parsed features, with the goods send flag cleared, and the row position.
     */
    public interface OnGoodsCardSendClickLisenler {
        void onGoodsCardSendClick(TSEMFeatures featuers, int position);
    }
}
