/*
 * Shows one circle and turns the screen's clicks into presenter calls. initData asks the presenter
 * for the circle, and the presenter's answers land in the show methods. These store the circle in
 * mCircle and refill mJoiners and mFeeds, which the two RecyclerView adapters read directly, so
 * every refill must be followed by notifyDataSetChanged. Most actions check mCircle first, because
 * nothing can be shared, edited, posted or joined before the first circle arrives. Sent feeds come
 * in over the event bus, and results from the allow-members and edit screens come back through
 * onActivityResult.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.config.PayConfig;
import com.evratix.baseproject.widget.LimitScrollerView;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.CircleNewJoinerTipBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.RewardsListBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;
import com.evratix.thinksnsplus.modules.circle.edit.EditCircleActivity;
import com.evratix.thinksnsplus.modules.circle.edit.allow_members.AllowMemberListFragment;
import com.evratix.thinksnsplus.modules.circle.edit.allow_members.AllowMembersListActivity;
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivity;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.evratix.thinksnsplus.modules.report.ReportActivity;
import com.evratix.thinksnsplus.modules.report.ReportType;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * One circle: its card, joining or leaving it, its newest members (whom its founder can keep out),
 * who tipped its feeds and the total, its feeds and posting into it, sharing it, and a "more" menu
 * for the posting rights and editing (founder) and reporting.
 */
public class CircleDetailFragment extends TSFragment<CircleDetailContract.Presenter> implements CircleDetailContract.View {
    /**
     * These request codes tell the two screens started for a result apart; onActivityResult
     * matches on them.
     */
    private static final int REQUEST_ALLOW_MEMBERS = 1001;
    private static final int REQUEST_EDIT_CIRCLE = 1002;

    /**
     * None of these view fields is assigned in this class. initView uses mRvJoinUser and mTvFollow
     * without a null check, so both must be bound before it runs.
     */
    public ImageView mIvCircleBg;
    public LimitScrollerView mLimitScrollerView;
    public LinearLayout mLimitScrollerViewContainer;
    public LinearLayout mFeedCountContainer;
    public ImageView mIvCircleHead;
    public View mIvTopicBgShadowBottom;
    public TextView mTvCircleName;
    public TextView mTvTopCircleName;
    public TextView mTvCircleFans;
    public ImageView mIvRefresh;
    public ImageView mIvBack;
    public ImageView mIvShare;
    public ImageView mIvMore;
    public View mRlToolbar;
    public TextView mTvCircleDec;
    public TextView mTvCircleDecNoBg;
    public TextView mTvCount;
    public ImageView mBtnSendPost;
    public ImageView mIvMoreRank;
    public AppBarLayout mAppBarLayout;
    public LinearLayout mLlCircleRewardUser;
    public TextView mTvRewardRank;
    public RecyclerView mRvJoinUser;
    public View mLineDesc;
    public View mLineRewardLog;
    public TextView mTvReward;
    public TextView mTvFollow;
    public TextView mTvNoRewardDec;
    public TextView mTvNoRewardHandle;
    public LinearLayout mLlTopicNoReward;
    public LinearLayout mLlCircleDetailNewJoinContainer;

    /**
     * Null until the first showCircle. isFounder, the follow button and onViewClicked all test it
     * before using it.
     */
    private CircleListBean mCircle;
    /**
     * Backing lists of the two adapters. They are final and refilled in place, so the adapters
     * keep pointing at the same lists.
     */
    private final List<UserInfoBean> mJoiners = new ArrayList<>();
    private final List<DynamicDetailBean> mFeeds = new ArrayList<>();
    private RecyclerView mRvFeeds;
    private TextView mTvNewJoinerTip;
    /**
     * Blacklist count handed to the allow-members screen. It starts at 0 and changes only when
     * that screen returns RESULT_OK with data.
     */
    private int mBlackCount;

    public static CircleDetailFragment newInstance(Bundle bundle) {
        CircleDetailFragment fragment = new CircleDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_circle_detail;
    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    @Override
    public boolean setUseSatusbar() {
        return true;
    }

    @Override
    public boolean setUseStatusView() {
        return false;
    }

    @Override
    public long getCircleId() {
        // The arguments must hold the bundle given to newInstance; a bundle without topic_to gives
        // 0.
        return getArguments().getLong("topic_to");
    }

    @Override
    public void initView(View rootView) {
        // The new joiners scroll horizontally in one row.
        mRvJoinUser.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRvJoinUser.setAdapter(new CommonAdapter<UserInfoBean>(getContext(), R.layout.item_circle_new_joiner, mJoiners) {
            @Override
            public void convert(ViewHolder holder, UserInfoBean user, int position) {
                holder.setText(R.id.tv_joiner_name, user.getName());
                ImageUtils.loadCircleUserHeadPic(user, holder.getView(R.id.uv_joiner_head));
                // Every row gets a click listener, but showJoinerMenu itself returns at once for
                // anyone who is not the founder.
                holder.getConvertView().setOnClickListener(v -> showJoinerMenu(user));
            }
        });
        // Unlike the public view fields, these two are looked up from rootView here.
        mTvNewJoinerTip = rootView.findViewById(R.id.tv_new_joiner_tip);
        mRvFeeds = rootView.findViewById(R.id.rv_circle_feeds);
        mRvFeeds.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvFeeds.setAdapter(new CommonAdapter<DynamicDetailBean>(getContext(), R.layout.item_circle_feed, mFeeds) {
            @Override
            public void convert(ViewHolder holder, DynamicDetailBean feed, int position) {
                // A feed without user info shows an empty name instead of throwing.
                holder.setText(R.id.tv_circle_feed_user, feed.getUserInfoBean() == null ? "" : feed.getUserInfoBean().getName());
                holder.setText(R.id.tv_circle_feed_content, feed.getFeed_content());
                holder.getConvertView().setOnClickListener(v -> {
                    // Only feeds that carry an id open the detail screen; other rows stay tappable
                    // but do nothing.
                    if (feed.getId() != null) {
                        DynamicDetailActivity.startDynamicDetailActivity(getContext(), feed.getId());
                    }
                });
            }
        });
        // Taps before the first circle has loaded are ignored, because there is nothing to join or
        // leave yet.
        mTvFollow.setOnClickListener(v -> {
            if (mCircle != null) {
                mPresenter.joinOrExitCircle(mCircle);
            }
        });
    }

    @Override
    public void initData() {
        mPresenter.requestCircle();
    }

    private boolean isFounder() {
        // False until a circle has loaded, and false when the circle has no creator id. Founder
        // status hides the join button and unlocks the joiner menu and the founder items of the
        // more menu.
        return mCircle != null && mCircle.getCreator_user_id() != null && mCircle.getCreator_user_id() == AppApplication.getMyUserId();
    }

    @Override
    public void showCircle(CircleListBean circle) {
        mCircle = circle;
        mTvCircleName.setText(circle.getName());
        mTvTopCircleName.setText(circle.getName());
        mTvCircleFans.setText(getString(R.string.circle_members_count, circle.getFollowers_count()));
        mTvCount.setText(getString(R.string.circle_feeds_count, circle.getFeeds_count()));
        // The reward total arrives in fen and is converted to yuan (100 fen to 1 yuan) through
        // PayConfig before formatting.
        mTvReward.setText(getString(R.string.circle_reward_total, PayConfig.realCurrencyFen2Yuan(circle.getReward_amount_count())));
        mTvCircleDec.setText(circle.getDesc());
        mTvCircleDecNoBg.setText(circle.getDesc());
        // The founder cannot leave their own circle from here, so the button is hidden for them.
        mTvFollow.setVisibility(isFounder() ? View.GONE : View.VISIBLE);
        mTvFollow.setText(circle.getHas_followed() ? R.string.circle_joined : R.string.circle_join);
        // A circle without a logo passes an empty URL instead of null.
        ImageUtils.loadImageDefault(mIvCircleHead, circle.getLogo() == null ? "" : circle.getLogo().getUrl());
    }

    @Override
    public void showNewJoiners(List<UserInfoBean> joiners, CircleNewJoinerTipBean tip) {
        // Clearing and refilling the same list keeps the adapter's reference valid.
        mJoiners.clear();
        mJoiners.addAll(joiners);
        mRvJoinUser.getAdapter().notifyDataSetChanged();
        // The presenter sets the count to the list size, so an empty joiner list hides the
        // section.
        mLlCircleDetailNewJoinContainer.setVisibility(tip.getCount() == 0 ? View.GONE : View.VISIBLE);
        // With no user, the tip text keeps whatever it showed before.
        if (tip.getUser() != null) {
            mTvNewJoinerTip.setText(getString(R.string.circle_new_joiner_tip, tip.getUser().getName(), tip.getCount()));
        }
    }

    @Override
    public void showRewards(List<RewardsListBean> rewards) {
        // Rows are rebuilt from scratch on every call, so repeated calls do not pile up old rows.
        mLlCircleRewardUser.removeAllViews();
        for (RewardsListBean reward : rewards) {
            // Reward rows reuse the joiner row layout and its name and head views.
            View item = getLayoutInflater().inflate(R.layout.item_circle_new_joiner, mLlCircleRewardUser, false);
            ((TextView) item.findViewById(R.id.tv_joiner_name)).setText(reward.getUser().getName());
            ImageUtils.loadCircleUserHeadPic(reward.getUser(), item.findViewById(R.id.uv_joiner_head));
            mLlCircleRewardUser.addView(item);
        }
        // Exactly one of the two is visible: the tipper row when there is at least one reward, the
        // no-reward row otherwise.
        mLlCircleRewardUser.setVisibility(rewards.isEmpty() ? View.GONE : View.VISIBLE);
        mLlTopicNoReward.setVisibility(rewards.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showFeeds(List<DynamicDetailBean> feeds) {
        mFeeds.clear();
        mFeeds.addAll(feeds);
        mRvFeeds.getAdapter().notifyDataSetChanged();
    }

    @Override
    public boolean useEventBus() {
        // Turns on event bus registration, which onFeedSent needs in order to receive the send
        // event.
        return true;
    }

    /**
     * A feed just posted into this circle goes on top while it is sent (and is told again once sent:
     * the card then shows the server's counts).
     */
    @Subscriber(tag = "event_send_dynamic_to_channel")
    public void onFeedSent(DynamicDetailBean feed) {
        // Feeds not tagged to any circle are ignored.
        if (feed.getTopics() == null) {
            return;
        }
        for (CircleListBean circle : feed.getTopics()) {
            // getCircleId returns a primitive long, so the id is unboxed for ==; the null check
            // keeps that unboxing from throwing.
            if (circle.getId() != null && circle.getId() == getCircleId()) {
                if (feed.getState() == DynamicDetailBean.SEND_SUCCESS) {
                    mPresenter.requestCircle();
                }
                // Removing before add(0) moves the feed to the top instead of adding a second copy
                // when the event fires again. For example, the first event adds the feed, and the
                // success event removes it and re-adds it at the top. remove relies on the feed's
                // equals.
                mFeeds.remove(feed);
                mFeeds.add(0, feed);
                mRvFeeds.getAdapter().notifyDataSetChanged();
                // The method stops at the first match, so a feed that lists this circle twice is
                // handled once.
                return;
            }
        }
    }

    /** The founder may keep a new member out of the circle. */
    private void showJoinerMenu(UserInfoBean user) {
        if (!isFounder()) {
            return;
        }
        // A one-slot array lets the click lambdas reach the popup that is built after them; a
        // plain local could not be used inside the lambda before it is assigned.
        ActionPopupWindow[] popup = new ActionPopupWindow[1];
        popup[0] = ActionPopupWindow.builder()
                .with(mActivity)
                .item1Str(getString(R.string.add_black_list))
                .item1ClickListener(() -> {
                    popup[0].hide();
                    // The listener shows the snackbar; the presenter reloads the circle after a
                    // success.
                    mPresenter.addBlackList(user, new AddBlackListTaskListener(this));
                })
                .bottomStr(getString(R.string.cancel))
                .bottomClickListener(() -> popup[0].hide())
                .isOutsideTouch(true)
                .build();
        popup[0].show();
    }

    private void showMoreMenu() {
        ActionPopupWindow[] popup = new ActionPopupWindow[1];
        popup[0] = ActionPopupWindow.builder()
                .with(mActivity)
                .item1Str(isFounder() ? getString(R.string.circle_pub_permission) : null)
                .item1ClickListener(() -> {
                    popup[0].hide();
                    Intent intent = new Intent(mActivity, AllowMembersListActivity.class);
                    // The cast picks the Parcelable overload of putExtra. The screen gets the
                    // circle, its member count, the current blacklist count and the founder
                    // permission.
                    intent.putExtra(AllowMemberListFragment.CIRCLE, (android.os.Parcelable) mCircle);
                    intent.putExtra(AllowMemberListFragment.COUNT, mCircle.getFollowers_count());
                    intent.putExtra(AllowMemberListFragment.BLACK_COUNT, mBlackCount);
                    intent.putExtra(AllowMemberListFragment.PERMISSION, "founder");
                    // Started for a result so that the updated blacklist count can come back
                    // through onActivityResult.
                    startActivityForResult(intent, REQUEST_ALLOW_MEMBERS);
                })
                .item2Str(getString(R.string.report))
                .item2ClickListener(() -> {
                    popup[0].hide();
                    // The report carries the circle id as a string, its name and its description,
                    // typed as a circle report.
                    ReportActivity.start(mActivity, new ReportResourceBean(null, String.valueOf(mCircle.getId()), mCircle.getName(),
                            null, mCircle.getDesc(), ReportType.CIRCLE));
                })
                .item3Str(isFounder() ? getString(R.string.circle_edit) : null)
                .item3ClickListener(() -> {
                    popup[0].hide();
                    // A RESULT_OK from the editor makes onActivityResult reload the circle.
                    startActivityForResult(EditCircleActivity.newIntent(mActivity, mCircle), REQUEST_EDIT_CIRCLE);
                })
                .bottomStr(getString(R.string.cancel))
                .bottomClickListener(() -> popup[0].hide())
                .isOutsideTouch(true)
                .build();
        popup[0].show();
    }

    /**
     * Dispatches on the view id. Share, more and send are ignored until a circle has loaded; back
     * always works.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            mActivity.finish();
        } else if (id == R.id.iv_share && mCircle != null) {
            mPresenter.shareCircle(mActivity, mCircle);
        } else if (id == R.id.iv_more && mCircle != null) {
            showMoreMenu();
        } else if (id == R.id.btn_send_post && mCircle != null) {
            // a feed into this circle: the sender opens with the circle chosen
            SendDynamicDataBean bean = new SendDynamicDataBean();
            bean.setDynamicBelong(1);
            bean.setDynamicType(SendDynamicDataBean.TEXT_ONLY_DYNAMIC);
            bean.setCircleId(mCircle.getId());
            // The sender opens as a text-only post with the circle already chosen.
            SendDynamicActivity.startToSendDynamicActivity(mActivity, bean);
        }
    }

    public boolean onViewLongClicked(View view) {
        // Long clicks are never consumed.
        return false;
    }

    /** Back is the activity's. */
    public boolean backPressed() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, so the base class sees every result before this one filters by request
        // code.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ALLOW_MEMBERS && resultCode == Activity.RESULT_OK && data != null) {
            // If the extra is missing, the current count is kept.
            mBlackCount = data.getIntExtra(AllowMemberListFragment.BLACK_COUNT, mBlackCount);
        }
        if (requestCode == REQUEST_EDIT_CIRCLE && resultCode == Activity.RESULT_OK) {
            // Reloads the whole card and its lists after a saved edit.
            mPresenter.requestCircle();
        }
    }
}
