/*
 * Binds each user row of the follow lists. The follow box's text and checked state come from the
 * user's follow flags, and both its taps and row taps pass the presenter's guest check before
 * following, unfollowing or opening the user's page. Listeners are set again on every bind, each
 * holding the user and position of that bind.
 */
package com.evratix.thinksnsplus.modules.follow_fans;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Rows of users with a follow button: mutual, followed or follow. A guest or a deleted user can't
 * be followed, and the user's own row has no button; a tap on a row opens the user's page.
 */
public class FollowFansListAdapter extends CommonAdapter<UserInfoBean> {
    private final FollowFansListContract.Presenter mPresenter;

    public FollowFansListAdapter(Context context, int layoutId, List<UserInfoBean> datas, FollowFansListContract.Presenter presenter) {
        super(context, layoutId, datas);
        this.mPresenter = presenter;
    }

    @Override
    protected void convert(ViewHolder holder, UserInfoBean user, int position) {
        CheckBox follow = holder.getView(R.id.iv_user_follow);
        // Both flags set gives the mutual label, isFollower alone gives the followed label, and
        // neither gives the follow label; the box is checked exactly when isFollower is true.
        if (user.isFollower() && user.isFollowing()) {
            follow.setText(R.string.followed_eachother);
        } else {
            follow.setText(user.isFollower() ? R.string.followed : R.string.add_follow);
        }
        follow.setChecked(user.isFollower());
        follow.setVisibility(user.getUser_id() == AppApplication.getMyUserId() ? View.GONE : View.VISIBLE);
        follow.setOnClickListener(v -> {
            // the box shows the server's state, not the tap
            follow.setChecked(user.isFollower());
            // A true result from handleTouristControl stops the tap, as does a deleted user;
            // otherwise a user with isFollower true is unfollowed and any other user is followed.
            if (mPresenter.handleTouristControl() || user.getHas_deleted()) {
                return;
            }
            if (user.isFollower()) {
                mPresenter.cancleFollowUser(position, user);
            } else {
                mPresenter.followUser(position, user);
            }
        });
        holder.setText(R.id.tv_name, user.getName());
        // A null or empty intro shows the default intro text.
        holder.setText(R.id.tv_user_signature, TextUtils.isEmpty(user.getIntro())
                ? mContext.getString(R.string.intro_default) : user.getIntro());
        holder.setVisible(R.id.tv_dig_count, View.GONE);
        ImageUtils.loadCircleUserHeadPic(user, (UserAvatarView) holder.getView(R.id.iv_headpic));
        // A true handleTouristControl result also blocks opening the user's page.
        holder.getConvertView().setOnClickListener(v -> {
            if (!mPresenter.handleTouristControl()) {
                PersonalCenterFragment.startToPersonalCenter(mContext, user);
            }
        });
    }
}
