/*
 * Binds each RewardsListBean row of the reward list. The row shows a friendly time, a tip sentence
 * whose wording depends on the adapter's RewardType, and the tipper's avatar. A throttled tap on
 * the avatar opens that user's personal center. convert is the adapter's per-row hook and
 * delegates all work to bindItem.
 */
package com.evratix.thinksnsplus.modules.wallet.reward.list;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.common.utils.ColorPhrase;
import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.RewardsListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.modules.wallet.reward.RewardType;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class RewardListAdapter extends CommonAdapter<RewardsListBean> {

    /**
     * Fixed at construction and applied to every row; it only selects which tip string is used.
     */
    public RewardType rewardType;

    public RewardListAdapter(Context context, int layoutId, List<RewardsListBean> datas, RewardType rewardType) {
        super(context, layoutId, datas);
        this.rewardType = rewardType;
    }

    private void bindItem(ViewHolder holder, RewardsListBean data, int position) {

        UserInfoBean userInfoBean = data.getUser();
        // A row without a user returns before any view is set.
        if (userInfoBean == null) {
            return;
        }
        holder.setText(R.id.tv_time, TimeUtils.getTimeFriendlyNormal((data.getCreated_at())));
        String rewardTip;
        // INFO and any type not listed share reward_list_tip. For example, with type USER and a
        // user named Ann, the string reward_list_tip_user is formatted with "<Ann>".
        switch (rewardType) {
            case INFO:
                rewardTip = getContext().getResources().getString(R.string.reward_list_tip, "<" + userInfoBean.getName() + ">");

                break;
            case DYNAMIC:
                rewardTip = getContext().getResources().getString(R.string.reward_list_tip_dynamic, "<" + userInfoBean.getName() + ">");
                break;
            case USER:
                rewardTip = getContext().getResources().getString(R.string.reward_list_tip_user, "<" + userInfoBean.getName() + ">");
                break;
            case QA_ANSWER:
                rewardTip = getContext().getResources().getString(R.string.reward_list_tip_answer, "<" + userInfoBean.getName() + ">");
                break;
            default:
                rewardTip = getContext().getResources().getString(R.string.reward_list_tip, "<" + userInfoBean.getName() + ">");
                break;
        }
        // The angle brackets wrapped around the name match the "<>" separator given here.
        // ColorPhrase uses them to mark the name as the inner part, which gets
        // important_for_content, while the rest gets normal_for_assist_text.
        CharSequence tip = ColorPhrase.from(rewardTip)
                .withSeparator("<>")
                .innerColor(ContextCompat.getColor(getContext(), R.color.important_for_content))
                .outerColor(ContextCompat.getColor(getContext(), R.color.normal_for_assist_text))
                .format();
        ((TextView) holder.getView(R.id.tv_content)).setText(tip);
        // The holder view is cast to UserAvatarView, so the row layout must use that widget for
        // iv_headpic.
        ImageUtils.loadCircleUserHeadPic(userInfoBean, (UserAvatarView) holder.getView(R.id.iv_headpic));
        // The lambda captures this row's userInfoBean, so a tap opens the user bound at that
        // moment.
        RxView.clicks(holder.getView(R.id.iv_headpic))
                .throttleFirst(1, TimeUnit.SECONDS)// 1 秒内只执行第一次点击事件
                .subscribe(aVoid ->
                        startPersonalCenter(getContext(), userInfoBean));
    }

    /**
     * Called by CommonAdapter for every bound row.
     */
    @Override
    public void convert(ViewHolder holder, RewardsListBean data, int position) {
        bindItem(holder, data, position);
    }

    private void startPersonalCenter(Context context, UserInfoBean userInfoBean) {
        PersonalCenterFragment.startToPersonalCenter(context, userInfoBean);
    }
}
