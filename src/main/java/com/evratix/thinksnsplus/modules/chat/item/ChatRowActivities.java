/*
 * Renders a chat row for an activity card whose data sits in the message's "ts_features" attribute
 * as JSON, parsed with Gson into TSEMFeatures. onSetUpView uses the activity's send flag to choose
 * between two forms of the card: a send form with an interest/join summary and a send button, or a
 * detail form with date, place and fee. Tapping send parses the JSON again, clears the flag, and
 * passes the result with the row position to the listener. Tapping the bubble opens the activity
 * detail screen by id. Each handler parses the attribute on its own rather than sharing one parsed
 * object.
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
import com.evratix.baseproject.em.bean.TSEMFeatures;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean;
import com.evratix.thinksnsplus.modules.activities.detail.ActivitiesDetailActivity;
import com.evratix.thinksnsplus.utils.ShopUtils;

import java.util.concurrent.TimeUnit;

public class ChatRowActivities extends ChatBaseRow {

    public TextView titleView;
    public TextView descView;

    public TextView timeTipView;
    public TextView addressTipView;
    public TextView expenseTipView;
    public TextView timeView;
    public TextView addressView;
    public TextView expenseView;

    public TextView sendView;
    public ImageView coverView;
    /**
     * May be null, in which case send taps are ignored.
     */
    public ChatRowActivities.OnActivityCardSendClickLisenler listener;

    public ChatRowActivities(Context context, EMMessage message, int position, BaseAdapter adapter, ChatUserInfoBean chatUserInfoBean, ChatRowActivities.OnActivityCardSendClickLisenler listener) {
        super(context, message, position, adapter, chatUserInfoBean);
        this.listener = listener;
    }

    @Override
    public void onFindViewById() {
        super.onFindViewById();

        descView = (TextView) findViewById(R.id.tv_activities_des);

        timeTipView = (TextView) findViewById(R.id.tv_activities_time_tip);
        timeView = (TextView) findViewById(com.evratix.thinksnsplus.R.id.tv_activities_time);
        addressTipView = (TextView) findViewById(R.id.tv_activities_adress_tip);
        addressView = (TextView) findViewById(R.id.tv_activities_adress);
        expenseTipView = (TextView) findViewById(R.id.tv_activities_expense_tip);
        expenseView = (TextView) findViewById(com.evratix.thinksnsplus.R.id.tv_activities_expense);

        titleView = (TextView) findViewById(com.evratix.thinksnsplus.R.id.tv_activities_title);

        sendView = (TextView) findViewById(R.id.tv_activities_msg_send);

        coverView = (ImageView) findViewById(com.evratix.thinksnsplus.R.id.iv_activities_cover);


        // Send taps are throttled to at most one per second, and errors that reach the subscriber
        // are only printed.
        RxView.clicks(sendView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(view -> {
                    // Reads the row's message field at tap time rather than at subscription time.
                    String extStr = message.getStringAttribute("ts_features", "");
                    if (!TextUtils.isEmpty(extStr)) {
                        if (listener != null) {
                            TSEMFeatures featuers = new Gson().fromJson(extStr, TSEMFeatures.class);
                            // A null send flag makes shouldSend false in onSetUpView, so the copy
                            // passed on renders as the detail form, not as another send card.
                            featuers.getActivity().setSend(null);
                            listener.onActivityCardSendClick(featuers, position);
                        }
                    }
                }, Throwable::printStackTrace);
    }

    @Override
    public void onInflateView() {
        // One layout serves both directions, unlike the goods row, which picks its layout by
        // direction.
        inflater.inflate(R.layout.item_chat_list_activities, this);
    }

    @Override
    public void onSetUpView() {
        super.onSetUpView();
        // With an empty or missing attribute nothing below runs, and the views keep whatever they
        // already show.
        String extStr = message.getStringAttribute("ts_features", "");
        if (!TextUtils.isEmpty(extStr)) {
            TSEMFeatures featuers = new Gson().fromJson(extStr, TSEMFeatures.class);
            if (featuers != null) {
                titleView.setText(featuers.getActivity().getTitle());

                // A null Boolean counts as false, so a card without the flag shows the detail
                // form.
                boolean shouldSend = featuers.getActivity().getSend() != null && featuers.getActivity().getSend();

                // In the send form the send button and summary line are shown and the six time,
                // address and expense views are hidden. The detail form reverses each of these.
                bubbleLayout.setBackgroundResource(shouldSend ? R.drawable.shape_bg_chat_featuers_white : R.drawable.shape_bg_chat_features_gray_padding);
                sendView.setVisibility(shouldSend ? View.VISIBLE : View.GONE);

                descView.setVisibility(shouldSend ? View.VISIBLE : View.GONE);

                timeTipView.setVisibility(shouldSend ? View.GONE : View.VISIBLE);
                timeView.setVisibility(shouldSend ? View.GONE : View.VISIBLE);
                addressTipView.setVisibility(shouldSend ? View.GONE : View.VISIBLE);
                addressView.setVisibility(shouldSend ? View.GONE : View.VISIBLE);
                expenseTipView.setVisibility(shouldSend ? View.GONE : View.VISIBLE);
                expenseView.setVisibility(shouldSend ? View.GONE : View.VISIBLE);


                if (shouldSend) {
                    // A count above zero uses the format string with the number, for example 3
                    // interested gives the format filled with 3. Zero or a negative count uses the
                    // no-person text. The two parts are joined with "/".
                    String interpersonCount = featuers.getActivity().getInteresteds_count() > 0 ?
                            context.getString(R.string.activity_intrest_person_format, featuers.getActivity().getInteresteds_count()) :
                            context.getString(R.string.activity_intrest_noperson);
                    String wantJoinPersonCount = featuers.getActivity().getWant_joins_count() > 0 ?
                            context.getString(R.string.activity_want_join_person_format, featuers.getActivity().getWant_joins_count()) :
                            context.getString(R.string.activity_want_join_noperson);

                    descView.setText(interpersonCount + "/" + wantJoinPersonCount);
                } else {
                    // Strips a literal "00:00:00" from the date and trims it, so a value ending in
                    // a midnight time shows just the date part. A null date shows a fixed fallback
                    // text.
                    String time = featuers.getActivity().getDate() != null ?
                            featuers.getActivity().getDate().replace("00:00:00", "").trim() :
                            "暂无";
                    timeView.setText(time);

                    // Builds area, then a space, then address. With a null area and an address of
                    // "A" the result is " A" with a leading space, and with both null it is empty.
                    String adress = featuers.getActivity().getArea() != null ?
                            featuers.getActivity().getArea() + "" :
                            "";
                    adress = featuers.getActivity().getAddress() != null ?
                            adress + ' ' + featuers.getActivity().getAddress() :
                            adress;
                    addressView.setText(adress);

                    // A positive expense is formatted by ShopUtils with the yuan suffix. Zero or
                    // less shows the free text.
                    if (featuers.getActivity().getExpense() > 0) {
                        expenseView.setText(ShopUtils.convertPriceToStr(context, featuers.getActivity().getExpense()) + context.getString(R.string.yuan));
                    } else {
                        expenseView.setText(context.getString(R.string.free));
                    }

                }
                // The cover loads in both forms, with the default shape shown while loading and on
                // error.
                Glide.with(context)
                        .load(featuers.getActivity().getImage())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.shape_default_image)
                        .error(R.drawable.shape_default_image)
                        .into(coverView);
            }
        }
    }

    @Override
    public void setUpView(EMMessage message, int position, EaseChatMessageList.MessageListItemClickListener itemClickListener, EaseChatRow.EaseChatRowActionCallback callBack, EaseMessageListItemStyle itemShowType) {
        super.setUpView(message, position, itemClickListener, callBack, itemShowType);
        // The bubble tap is throttled to one per second and reads the message passed to this call,
        // not the field.
        RxView.clicks(bubbleLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(view -> {
                    String extStr = message.getStringAttribute("ts_features", "");
                    if (!TextUtils.isEmpty(extStr)) {

                        TSEMFeatures featuers = new Gson().fromJson(extStr, TSEMFeatures.class);
                        ActivitiesBean activitiesBean = new ActivitiesBean();
                        // Only the card's id is set on the new bean passed to the detail screen.
                        activitiesBean.setId(featuers.getId());

                        ActivitiesDetailActivity.Companion.startActivitiesDetailActivity(getContext(), activitiesBean);
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Gets the parsed features, with the activity's send flag cleared, and the row position.
     */
    public interface OnActivityCardSendClickLisenler {
        void onActivityCardSendClick(TSEMFeatures featuers, int position);
    }
}
