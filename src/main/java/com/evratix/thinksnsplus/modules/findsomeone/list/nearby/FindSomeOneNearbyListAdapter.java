/*
 * Binds each NearbyBean row in the nearby-people list: name, intro, a colored likes count, avatar,
 * and a follow toggle whose label and checked state come from the user's follow flags. Taps on the
 * toggle and on the row are throttled to one per second. Toggle taps go to the presenter as follow
 * or unfollow calls by position, and row taps open the user's personal center; both first pass the
 * presenter's tourist check. The click handlers read the presenter field when they fire, so
 * setPresenter also affects rows that are already bound.
 */
package com.evratix.thinksnsplus.modules.findsomeone.list.nearby;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding.view.RxView;
import com.evratix.thinksnsplus.R;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.common.utils.ColorPhrase;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.NearbyBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class FindSomeOneNearbyListAdapter extends CommonAdapter<NearbyBean> {

    public FindSomeOneNearbyListContract.Presenter presenter;

    public FindSomeOneNearbyListAdapter(Context context, int layoutId, List<NearbyBean>
            datas, FindSomeOneNearbyListContract.Presenter presenter) {
        super(context, layoutId, datas);
        this.presenter = presenter;
    }

    /**
     * Holders are recycled, so every branch here resets each view it touches rather than relying
     * on its earlier state.
     */
    private void bindHolder(ViewHolder holder, final NearbyBean data,
                            final int position) {

        final UserInfoBean user = data.getUser();
        // Rows without a user blank the texts, hide the follow button and avatar, and drop the
        // click listeners, so a recycled holder cannot act on a previous row's user.
        if (null == user) {
            holder.setText(R.id.tv_name, "");
            holder.setText(R.id.tv_user_signature, "");
            holder.setText(R.id.tv_dig_count, "");
            holder.getView(R.id.iv_user_follow).setVisibility(View.GONE);
            holder.getView(R.id.iv_user_follow).setOnClickListener(null);
            holder.getView(R.id.iv_headpic).setVisibility(View.INVISIBLE);
            holder.getConvertView().setOnClickListener(null);
            return;
        }
        final CheckBox view = holder.getView(R.id.iv_user_follow);


        // Reset to 10dp horizontal and 5dp vertical on every bind, because the mutual-follow
        // branch narrows it to 5dp all round and a recycled view would otherwise keep that.
        view.setPadding(mContext.getResources().getDimensionPixelOffset(R.dimen
                        .button_follow_margin_10dp),
                mContext.getResources().getDimensionPixelOffset(R.dimen.button_follow_margin_5dp),
                mContext.getResources().getDimensionPixelOffset(R.dimen
                        .button_follow_margin_10dp),
                mContext.getResources().getDimensionPixelOffset(R.dimen.button_follow_margin_5dp));

        // Following and follower gives the mutual label, checked, with 5dp padding. Follower only
        // gives followed, checked. Anything else, including following without follower, gives add
        // follow, unchecked.
        if (user.isFollowing() && user.isFollower()) {
            view.setText(R.string.followed_eachother);
            view.setChecked(true);
            view.setPadding(mContext.getResources().getDimensionPixelOffset(R.dimen
                            .button_follow_margin_5dp),
                    mContext.getResources().getDimensionPixelOffset(R.dimen
                            .button_follow_margin_5dp),
                    mContext.getResources().getDimensionPixelOffset(R.dimen
                            .button_follow_margin_5dp),
                    mContext.getResources().getDimensionPixelOffset(R.dimen
                            .button_follow_margin_5dp));
        } else if (user.isFollower()) {
            view.setText(R.string.followed);
            view.setChecked(true);
        } else {
            view.setText(R.string.add_follow);
            view.setChecked(false);
        }

        // throttleFirst keeps the first tap and drops any others within one second, so a double
        // tap sends a single request.
        RxView.clicks(holder.getView(R.id.iv_user_follow))
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Does nothing under tourist control or for a deleted user. The flags below
                    // are read from the user at tap time, so the action follows the current state
                    // rather than the label set at bind.
                    if (presenter.handleTouristControl() || user.getHas_deleted()) {
                        return;
                    }
                    // The mutual and follower-only cases both unfollow; only the remaining case
                    // follows.
                    if (user.isFollowing() && user.isFollower()) {
                        // 两者关注，取消关注
                        presenter.cancleFollowUser(position, user);
                    } else if (user.isFollower()) {
                        presenter.cancleFollowUser(position, user);
                    } else {
                        presenter.followUser(position, user);
                    }
                });
        // Hides the follow button on the signed-in user's own row.
        holder.getView(R.id.iv_user_follow).setVisibility(user.getUser_id() == AppApplication
                .getMyUserId() ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_name, user.getName());
        holder.setText(R.id.tv_user_signature, TextUtils.isEmpty(user.getIntro()) ? getContext().getString(R.string
                .intro_default) : user.getIntro());
        // Example: a likes count of 12 gives "点赞 <12>", which goes to ColorPhrase with <> as the
        // separator, themeColor as the inner color and the assist text color as the outer color.
        String dig_count = user.getExtra().getLikes_count() + "";

        dig_count = "点赞 <" + (TextUtils.isEmpty(dig_count) ? "0" : dig_count) + ">";
        CharSequence digg = ColorPhrase.from(dig_count).withSeparator("<>")
                .innerColor(ContextCompat.getColor(getContext(), R
                        .color.themeColor))
                .outerColor(ContextCompat.getColor(getContext(), R.color
                        .normal_for_assist_text))
                .format();
        ((TextView) holder.getView(R.id.tv_dig_count)).setText(digg);

        // Restores the avatar, which the null-user branch may have left invisible on this recycled
        // holder.
        holder.getView(R.id.iv_headpic).setVisibility(View.VISIBLE);
        ImageUtils.loadCircleUserHeadPic(user, (UserAvatarView) holder.getView(R
                .id.iv_headpic));
        // Row taps are throttled the same way and open the personal center through the tourist
        // check.
        RxView.clicks(holder.getConvertView())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    openPersonalCenter(getContext(), user);
                });

    }

    @Override
    public void convert(ViewHolder holder, NearbyBean data, int position) {
        bindHolder(holder, data, position);
    }

    private void openPersonalCenter(Context context, UserInfoBean user) {
        // Tourists are stopped here before any navigation happens.
        if (presenter.handleTouristControl()) {
            return;
        }
        PersonalCenterFragment.startToPersonalCenter(context, user);
    }

    /**
     * Click handlers that are already bound read this field when they fire, so the new presenter
     * applies to them too.
     */
    public void setPresenter(FindSomeOneNearbyListContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
