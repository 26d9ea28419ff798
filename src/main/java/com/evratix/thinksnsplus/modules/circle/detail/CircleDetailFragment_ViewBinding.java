/*
 * Binds the circle detail fragment's views. The constructor looks up each view by id in the
 * inflated layout and stores it in the matching CircleDetailFragment field. For back, share, more
 * and the send-post button it routes clicks to target.onViewClicked, and long clicks on send-post
 * go to target.onViewLongClicked. Those four views are also kept in fields here, so that unbind,
 * which may run only once, can detach their listeners after nulling every fragment field.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.evratix.baseproject.widget.LimitScrollerView;
import com.evratix.thinksnsplus.R;

/**
 * Each instance serves one bound fragment, whose view fields are valid from the end of the
 * constructor until unbind.
 */
public class CircleDetailFragment_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound flag: unbind sets it to null, and a second unbind then throws.
     */
    public CircleDetailFragment target;

    /**
     * Held only so unbind can remove the listeners set on these views; the fragment's own fields
     * are cleared separately.
     */
    public View backView;
    public View shareView;
    public View moreView;
    public View sendPostView;

    /**
     * Must run on the main thread. source is the root the ids are searched under, and a missing id
     * or a wrong view type throws at once, naming the field from the description string.
     */
    @UiThread
    public CircleDetailFragment_ViewBinding(final CircleDetailFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType combines the lookup and the cast. A layout that lacks
        // iv_circle_bg, or holds a non-ImageView there, throws IllegalStateException with a
        // message that includes field 'mIvCircleBg'.
        target.mIvCircleBg = Utils.findRequiredViewAsType(source, R.id.iv_circle_bg, "field 'mIvCircleBg'", ImageView.class);
        target.mLimitScrollerView = Utils.findRequiredViewAsType(source, R.id.limitScroll, "field 'mLimitScrollerView'", LimitScrollerView.class);
        target.mLimitScrollerViewContainer = Utils.findRequiredViewAsType(source, R.id.ll_limitScroll, "field 'mLimitScrollerViewContainer'", LinearLayout.class);
        target.mFeedCountContainer = Utils.findRequiredViewAsType(source, R.id.ll_feed_count_container, "field 'mFeedCountContainer'", LinearLayout.class);
        target.mIvCircleHead = Utils.findRequiredViewAsType(source, R.id.iv_circle_head, "field 'mIvCircleHead'", ImageView.class);
        // Bound as a plain View, so any view type under this id is accepted; mRlToolbar, mLineDesc
        // and mLineRewardLog work the same way.
        target.mIvTopicBgShadowBottom =
                Utils.findRequiredView(source, R.id.iv_background_cover_bottom_hint, "field 'mIvTopicBgShadowBottom'");
        target.mTvCircleName = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'mTvCircleName'", TextView.class);
        target.mTvTopCircleName = Utils.findRequiredViewAsType(source, R.id.tv_top_circle_name, "field 'mTvTopCircleName'", TextView.class);
        target.mTvCircleFans = Utils.findRequiredViewAsType(source, R.id.tv_circle_fans, "field 'mTvCircleFans'", TextView.class);
        target.mIvRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
        View view;
        // This id and the ones for share, more and the app bar come from `com.evratix.thinksnsplus.R`,
        // and `rl_toolbar` comes from `com.evratix.thinksnsplus.R`. Renaming them in those resources changes
        // these lookups.
        view = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        // castView reuses the view already found, so the id is looked up once and only the type
        // check runs here.
        target.mIvBack = Utils.castView(view, com.evratix.thinksnsplus.R.id.iv_back, "field 'mIvBack'", ImageView.class);
        // Kept so that unbind can clear this listener.
        backView = view;
        // DebouncingOnClickListener drops further clicks until the re-enable it posts after a
        // click has run, so a fast double tap reaches onViewClicked once. Each of the four
        // clickable views passes the clicked view, which lets onViewClicked tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
        target.mIvShare = Utils.castView(view, com.evratix.thinksnsplus.R.id.iv_share, "field 'mIvShare'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'");
        target.mIvMore = Utils.castView(view, com.evratix.thinksnsplus.R.id.iv_more, "field 'mIvMore'", ImageView.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mRlToolbar = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.rl_toolbar, "field 'mRlToolbar'");
        target.mTvCircleDec = Utils.findRequiredViewAsType(source, R.id.tv_circle_dec, "field 'mTvCircleDec'", TextView.class);
        target.mTvCircleDecNoBg = Utils.findRequiredViewAsType(source, R.id.tv_circle_dec_nobg, "field 'mTvCircleDecNoBg'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        // The send-post button is the only view with two listeners, so unbind removes both for it.
        view = Utils.findRequiredView(source, R.id.btn_send_post, "field 'mBtnSendPost', method 'onViewClicked', and method 'onViewLongClicked'");
        target.mBtnSendPost = Utils.castView(view, R.id.btn_send_post, "field 'mBtnSendPost'", ImageView.class);
        sendPostView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The result of onViewLongClicked goes back to the framework. True consumes the long
        // press, while false also lets the click listener fire when the finger lifts.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View clicked) {
                return target.onViewLongClicked(clicked);
            }
        });
        target.mIvMoreRank = Utils.findRequiredViewAsType(source, R.id.iv_more_rank, "field 'mIvMoreRank'", ImageView.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.al_appbar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mLlCircleRewardUser = Utils.findRequiredViewAsType(source, R.id.ll_circle_reward_user, "field 'mLlCircleRewardUser'", LinearLayout.class);
        target.mTvRewardRank = Utils.findRequiredViewAsType(source, R.id.tv_reward_rank, "field 'mTvRewardRank'", TextView.class);
        // Only the view itself is bound here; no adapter or layout manager is set on mRvJoinUser
        // by this binding.
        target.mRvJoinUser = Utils.findRequiredViewAsType(source, R.id.rv_join_user, "field 'mRvJoinUser'", RecyclerView.class);
        target.mLineDesc = Utils.findRequiredView(source, R.id.line_desc, "field 'mLineDesc'");
        target.mLineRewardLog = Utils.findRequiredView(source, R.id.line_reward_log, "field 'mLineRewardLog'");
        target.mTvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'mTvReward'", TextView.class);
        target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
        target.mTvNoRewardDec = Utils.findRequiredViewAsType(source, R.id.tv_no_reward_dec, "field 'mTvNoRewardDec'", TextView.class);
        target.mTvNoRewardHandle = Utils.findRequiredViewAsType(source, R.id.tv_no_reward_handle, "field 'mTvNoRewardHandle'", TextView.class);
        target.mLlTopicNoReward = Utils.findRequiredViewAsType(source, R.id.ll_topic_no_reward, "field 'mLlTopicNoReward'", LinearLayout.class);
        target.mLlCircleDetailNewJoinContainer = Utils.findRequiredViewAsType(source, R.id.ll_circle_detail_new_join_container, "field 'mLlCircleDetailNewJoinContainer'", LinearLayout.class);
    }

    /**
     * Subclasses overriding unbind must call this, since it is the only place the fragment's view
     * fields and these listeners are released.
     */
    @Override
    @CallSuper
    public void unbind() {
        CircleDetailFragment target = this.target;
        // A second call finds target null and throws, so unbind can run at most once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fragment fields, so the binding stops referencing the fragment while
        // the local copy is still used below.
        this.target = null;

        // Nulling every field lets the fragment drop its references to the old view tree. Fragment
        // code that reads these fields after unbind sees null.
        target.mIvCircleBg = null;
        target.mLimitScrollerView = null;
        target.mLimitScrollerViewContainer = null;
        target.mFeedCountContainer = null;
        target.mIvCircleHead = null;
        target.mIvTopicBgShadowBottom = null;
        target.mTvCircleName = null;
        target.mTvTopCircleName = null;
        target.mTvCircleFans = null;
        target.mIvRefresh = null;
        target.mIvBack = null;
        target.mIvShare = null;
        target.mIvMore = null;
        target.mRlToolbar = null;
        target.mTvCircleDec = null;
        target.mTvCircleDecNoBg = null;
        target.mTvCount = null;
        target.mBtnSendPost = null;
        target.mIvMoreRank = null;
        target.mAppBarLayout = null;
        target.mLlCircleRewardUser = null;
        target.mTvRewardRank = null;
        target.mRvJoinUser = null;
        target.mLineDesc = null;
        target.mLineRewardLog = null;
        target.mTvReward = null;
        target.mTvFollow = null;
        target.mTvNoRewardDec = null;
        target.mTvNoRewardHandle = null;
        target.mLlTopicNoReward = null;
        target.mLlCircleDetailNewJoinContainer = null;

        // Removing the listeners stops clicks on the old views from reaching the fragment. The
        // view fields are nulled afterwards, so this object keeps no views either.
        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        sendPostView.setOnClickListener(null);
        sendPostView.setOnLongClickListener(null);
        sendPostView = null;
    }
}
