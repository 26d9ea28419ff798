/*
 * Renders one row per coin-earning task. convert builds the reward text, a total-versus-cap
 * counter and an icon from a task bean, then passes them to bindRuleView, which sets the texts,
 * the finished mark and an animated progress bar. highlightBrackets colours the parts of the text
 * wrapped in square brackets, which is why convert builds amounts like "[+2]". Clicks on the
 * warning view go to the single WarnClickListener set by the owner, so it must be set before that
 * view is tapped.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.rule;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding.view.RxView;
import com.evratix.common.utils.ColorPhrase;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CydatraTaskBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class TaskRuleAdapter extends CommonAdapter<CydatraTaskBean> {

    /**
     * Holds the application context, so the adapter keeps no Activity reference; it is used for
     * strings and colours.
     */
    public Context context;
    /**
     * Currency name passed as the first argument of every rule description string.
     */
    public String goldName;
    public WarnClickListener warnClickListener;

    public interface WarnClickListener {
        void warnClick();
    }

    public void setWarnClickListener(WarnClickListener warnClickListener) {
        this.warnClickListener = warnClickListener;
    }

    public TaskRuleAdapter(Context context, int layoutId, List<CydatraTaskBean> taskList, @NotNull String goldName) {
        super(context, layoutId, taskList);
        this.goldName = goldName;
        this.context = context.getApplicationContext();
    }

    @Override
    public void convert(ViewHolder holder, CydatraTaskBean taskBean, int position) {

        String des;
        // Counter text, with both sides multiplied by the per-hit reward: how_increment 2, current
        // 3 and max 5 give "6/10".
        String per = taskBean.getHow_increment() * taskBean.getCurrent() + "/" + taskBean.getMax() * taskBean.getHow_increment();
        // Per-hit reward in brackets so it gets highlighted. With how_increment 2 and
        // hit_increment 3 the result is "[+2]/3", while a hit_increment of 1 or less leaves
        // "[+2]/".
        String totalTip = "[+" + taskBean.getHow_increment() + "]/";

        if (taskBean.getHit_increment() > 1) {
            totalTip = totalTip + taskBean.getHit_increment();
        }
        String limitTip;
        // A positive max means a daily cap, shown as "每日上限[+10]" for max 5 and increment 2; a max
        // of zero or less shows "无上限" (no limit).
        if (taskBean.getMax() > 0) {
            limitTip = "每日上限[+" + taskBean.getMax() * taskBean.getHow_increment() + "]";
        } else {
            limitTip = "无上限";
        }
        // Only the first tap per second gets through, and a new subscription is made each time the
        // row is bound.
        RxView.clicks(holder.getTextView(R.id.task_tv_warn)).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    warnClickListener.warnClick();
                });

        // Only the comments task shows the warning view. Every other type hides it explicitly,
        // because a recycled row may still show it from before.
        if (taskBean.getType().equals("task:comments")) {
            holder.getTextView(R.id.task_tv_warn).setVisibility(View.VISIBLE);
        } else {
            holder.getTextView(R.id.task_tv_warn).setVisibility(View.GONE);
        }
        // The login icon is the fallback: an unknown type keeps it and gets an empty description.
        int ico = R.mipmap.ico_catcoin_login;
        switch (taskBean.getType()) {
            case "task:login":
                ico = R.mipmap.ico_catcoin_login;
                des = context.getString(R.string.coins_rule_login, goldName, totalTip, limitTip);
                break;
            case "task:follow-topic":
                ico = R.mipmap.ico_catcoin_ximao;
                des = context.getString(R.string.coins_rule_follow, goldName, totalTip, limitTip);
                break;
            case "task:comments":
                ico = R.mipmap.ico_catcoin_comment;
                des = context.getString(R.string.coins_rule_comment, goldName, totalTip, limitTip);
                break;
            case "task:shares":
                ico = R.mipmap.ico_catcoin_share;
                des = context.getString(R.string.coins_rule_share, goldName, totalTip, limitTip);
                break;
            case "task:theme-discuss":
                ico = R.mipmap.ico_catcoin_topic;
                des = context.getString(R.string.coins_rule_add_discuss, goldName, totalTip, limitTip);
                break;
            case "task:commodity-comments":
                ico = R.mipmap.ico_catcoin_goods;
                des = context.getString(R.string.coins_rule_goods_comment, goldName, totalTip, limitTip);
                break;
            case "task:likes":
                ico = R.mipmap.ico_catcoin_zan;
                des = context.getString(R.string.coins_rule_like, goldName, totalTip, limitTip);
                break;
            case "task:knowledge-comments":
                ico = R.mipmap.ico_catcoin_knowledge;
                des = context.getString(R.string.coins_rule_kown_comment, goldName, totalTip, limitTip);
                break;
            default:
                des = "";
        }
        holder.setImageResource(R.id.task_iv_icon, ico);
        // Always animated here, since needAnim is passed as true.
        bindRuleView(per, taskBean, highlightBrackets(des), holder.getTextView(R.id.task_tv_des), holder.getTextView(R.id.task_tv_count),
                holder.getImageViwe(R.id.task_iv_compelete), holder.getView(R.id.task_pb), true);

        // Capped tasks show the progress bar and counter container. Uncapped ones hide them and
        // show the running total instead: current 4 times increment 5 shows "20".
        if (taskBean.getMax() > 0) {
            holder.getView(R.id.fl_right_container).setVisibility(View.VISIBLE);
            holder.getView(R.id.task_pb).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_total_count).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.fl_right_container).setVisibility(View.GONE);
            holder.getView(R.id.task_pb).setVisibility(View.GONE);
            holder.getView(R.id.ll_total_count).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_total_count).setText(String.valueOf(taskBean.getCurrent() * taskBean.getHow_increment()));
        }
        // The last row hides its bottom divider.
        if (position == getItemCount() - 1) {
            holder.setVisible(R.id.task_bottom_line, View.GONE);
        } else {
            holder.setVisible(R.id.task_bottom_line, View.VISIBLE);
        }
    }


    private void bindRuleView(String per, CydatraTaskBean setting, CharSequence str, TextView tvRuleDescription, TextView tvJifen, ImageView ivFinish, ProgressBar pb, boolean needAnim) {
        tvRuleDescription.setText(str);
        tvJifen.setText(per);

        // Max and progress are both scaled by 100 so the animator has many integer steps instead
        // of a few: max 5 and current 3 give setMax(500) and a target of 300.
        pb.setMax(setting.getMax() * 100);

        // A task counts as done once current reaches max; with max 0 this holds for any
        // non-negative current.
        if (setting.getCurrent() >= setting.getMax()) {
            ivFinish.setVisibility(View.VISIBLE);
        } else {
            ivFinish.setVisibility(View.GONE);
        }

        if (needAnim) {
            animateProgress(pb, setting.getCurrent() * 100);
        } else {
            pb.setProgress(setting.getCurrent() * 100);
        }
    }


    /**
     * 进度条动画效果
     *
     * @param progressBar 进度条
     * @param to          当前进度
     */
    private void animateProgress(final ProgressBar progressBar, int to) {
        // Counts from 0 up to the scaled target over 300 ms.
        ValueAnimator anim = ValueAnimator.ofInt(0, to).setDuration(300);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (progressBar == null) {
                    return;
                }
                // Frames with value 0 are skipped; the bar is reset to 0 before the animation
                // starts, so a bar recycled from another row does not keep its old progress.
                if ((int) animation.getAnimatedValue() != 0) {
                    progressBar.setProgress((int) animation.getAnimatedValue());
                }
            }
        });
        progressBar.setProgress(0);
        anim.start();
    }

    /**
     * 对积分等规则高亮显示
     */
    private CharSequence highlightBrackets(String s) {
        // Splits the text on the "[]" separator pair, with themeColor as the inner colour and
        // colorW3 as the outer one, so amounts built in convert such as "[+2]" stand out from the
        // surrounding words.
        return ColorPhrase.from(s).withSeparator("[]")
                .innerColor(ContextCompat.getColor(context, R.color.themeColor))
                .outerColor(ContextCompat.getColor(context, R.color.colorW3))
                .format();
    }

}
