package com.evratix.thinksnsplus.utils;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import android.content.Context;

import com.evratix.baseproject.config.PayConfig;
import com.evratix.common.utils.ColorPhrase;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Text helpers of the shop and wallet screens.
 */
public class ShopUtils {
    private ShopUtils() {
    }

    /**
     * The text with its parts between "&lt;" and "&gt;" in {@code innerColor}, the rest in
     * {@code outerColor}; the marks are dropped.
     */
    public static CharSequence getColorText(String text, @ColorRes int innerColor, @ColorRes int outerColor) {
        return ColorPhrase.from(text).withSeparator("<>")
                .innerColor(ContextCompat.getColor(AppApplication.getContext(), innerColor))
                .outerColor(ContextCompat.getColor(AppApplication.getContext(), outerColor))
                .format();
    }

    /** A knowledge item's price in points: the amount in {@code priceColor}, the points' name in {@code unitColor}. */
    public static CharSequence convertDisplayPriceWithColorForKownledge(Context context, long score, String goldName,
                                                                        @ColorRes int priceColor, @ColorRes int unitColor) {
        return getColorText("<" + score + ">" + goldName, priceColor, unitColor);
    }

    /**
     * An order's total: the money part ("¥12.50") and, when the order costs points, the points
     * part ("100积分"), joined by " + "; the amounts in {@code priceColor}, the rest in
     * {@code unitColor}.
     */
    public static CharSequence convertDisplayPriceWithColorForOrder(Context context, long amountFen, long score, String goldName,
                                                                    @ColorRes int priceColor, @ColorRes int unitColor) {
        String text = amountFen > 0 || score <= 0 ? "<" + convertPriceDisplay(context, amountFen) + ">" : "";
        if (score > 0) {
            text += (text.isEmpty() ? "" : " + ") + "<" + score + ">" + goldName;
        }
        return getColorText(text, priceColor, unitColor);
    }

    /** Fen to yuan with two decimals: 1250 -> "12.50". */
    public static String convertPriceToStr(Context context, long fen) {
        return String.format(Locale.getDefault(), "%.2f", PayConfig.realCurrencyFen2Yuan(fen));
    }

    public static String convertPriceDisplay(Context context, int fen) {
        return convertPriceDisplay(context, (long) fen);
    }

    /** A price as shown on the goods cards: 1250 -> "¥12.50". */
    public static String convertPriceDisplay(Context context, long fen) {
        return context.getString(R.string.goods_price_format, convertPriceToStr(context, fen));
    }

    /**
     * The goods' buy conditions in the order the screens check them: {required, done by the user,
     * tip}, only the conditions the goods set.
     */
    private static List<int[]> conditions(GoodsBean goods) {
        List<int[]> list = new ArrayList<>();
        GoodsBean.BuyConditions c = goods.buy_conditions;
        if (c == null) {
            return list;
        }
        GoodsBean.DoneStats d = goods.user_done_stats == null ? new GoodsBean.DoneStats() : goods.user_done_stats;
        Integer[] required = {c.checkin, c.comments, c.invite_users, c.share_commodities, c.share_topics, c.topic_feeds, c.topics};
        int[] done = {d.checkin, d.comments, d.invite_users, d.share_commodities, d.share_topics, d.topic_feeds, d.topics};
        int[] tips = {R.string.buy_condition_checkin, R.string.buy_condition_comments, R.string.buy_condition_invite_users,
                R.string.buy_condition_share_commodities, R.string.buy_condition_share_topics, R.string.buy_condition_topic_feeds,
                R.string.buy_condition_topics};
        for (int i = 0; i < required.length; i++) {
            if (required[i] != null) {
                list.add(new int[]{required[i], done[i], tips[i]});
            }
        }
        return list;
    }

    /** True while the goods have a buy condition the user has not met yet. */
    public static boolean checkGoodsConditionShow(GoodsBean goods) {
        for (int[] c : conditions(goods)) {
            if (c[1] < c[0]) {
                return true;
            }
        }
        return false;
    }

    /** What the user must do to buy, e.g. "签到满 3 天可购买". */
    public static String getBuyGoodsConditionTip(Context context, GoodsBean goods) {
        List<int[]> list = conditions(goods);
        return list.isEmpty() ? "" : context.getString(list.get(0)[2], list.get(0)[0]);
    }

    /** How far the user is, e.g. "已完成 1/3". */
    public static String getBuyGoodsConditionHadDoneTip(Context context, GoodsBean goods) {
        List<int[]> list = conditions(goods);
        return list.isEmpty() ? "" : context.getString(R.string.buy_condition_done, Math.min(list.get(0)[1], list.get(0)[0]), list.get(0)[0]);
    }

    /** Every condition with how far the user is, one a line. */
    public static String getBuyGoodsConditionWithDoneTip(Context context, GoodsBean goods) {
        StringBuilder sb = new StringBuilder();
        for (int[] c : conditions(goods)) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(context.getString(c[2], c[0])).append(' ')
                    .append(context.getString(R.string.buy_condition_done, Math.min(c[1], c[0]), c[0]));
        }
        return sb.toString();
    }
}
