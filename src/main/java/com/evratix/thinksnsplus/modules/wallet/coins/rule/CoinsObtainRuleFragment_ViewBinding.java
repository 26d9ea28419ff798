/*
 * Attaches the views of an inflated layout to the fields of a CoinsObtainRuleFragment and later
 * detaches them. The constructor looks up each id under source and writes the match into the
 * fragment. unbind nulls the same fields, so the fragment keeps no reference to the views of a
 * destroyed layout. Construction must come before unbind, and unbind may run only once per
 * binding.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.rule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evratix.thinksnsplus.R;

public class CoinsObtainRuleFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it doubles as the flag that tells unbind whether
   * the bindings are still live.
   */
  public CoinsObtainRuleFragment target;

  @UiThread
  public CoinsObtainRuleFragment_ViewBinding(CoinsObtainRuleFragment target, View source) {
    this.target = target;

    // Each lookup searches source for the id and throws, naming the field from the quoted
    // description, when the view is missing. The typed variant also throws when the view is not of
    // the given class. A layout edit that drops or retypes one of these ids therefore breaks the
    // fragment at bind time rather than later.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mLlTopContainer = Utils.findRequiredViewAsType(source, R.id.ll_top_container, "field 'mLlTopContainer'", LinearLayout.class);
    // Bound without a type check, so the field keeps the plain View type; the same holds for the
    // other untyped lookups here.
    target.mVlineTop = Utils.findRequiredView(source, R.id.v_line_top, "field 'mVlineTop'");
    target.mTvInviteDesc = Utils.findRequiredViewAsType(source, R.id.tv_invite_desc, "field 'mTvInviteDesc'", TextView.class);
    // The fully qualified resource class names the same R as the import.
    target.mTvInviteCode = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_invite_code, "field 'mTvInviteCode'", TextView.class);
    target.mTvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'mTvCopy'", TextView.class);
    target.mTvCopyImage = Utils.findRequiredViewAsType(source, R.id.tv_copy_image, "field 'mTvCopyImage'", TextView.class);
    target.mTvLookInviteCount = Utils.findRequiredViewAsType(source, R.id.tv_look_invite_count, "field 'mTvLookInviteCount'", TextView.class);
    target.mLlTaskListContainer = Utils.findRequiredViewAsType(source, R.id.ll_tasklist_container, "field 'mLlTaskListContainer'", LinearLayout.class);
    target.mTxtTaskTitle = Utils.findRequiredViewAsType(source, R.id.txt_task_title, "field 'mTxtTaskTitle'", TextView.class);
    target.mTxtLikeTitle = Utils.findRequiredViewAsType(source, R.id.txt_like_title, "field 'mTxtLikeTitle'", TextView.class);
    target.mTvPassiveLikeDec = Utils.findRequiredViewAsType(source, R.id.tv_passive_like_dec, "field 'mTvPassiveLikeDec'", TextView.class);
    target.mTvLookLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_look_like_count, "field 'mTvLookLikeCount'", TextView.class);
    target.mTvLookRewardCount = Utils.findRequiredViewAsType(source, R.id.tv_look_reward_count, "field 'mTvLookRewardCount'", TextView.class);
    target.mRvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'mRvTask'", RecyclerView.class);
    target.mLlBeLikedContainer = Utils.findRequiredView(source, R.id.ll_be_liked_container, "field 'mLlBeLikedContainer'");
    target.mVLineBeliked = Utils.findRequiredView(source, R.id.v_line_beliked, "field 'mVLineBeliked'");
    target.mTvPassiveRewardDec = Utils.findRequiredViewAsType(source, R.id.tv_passive_reward_dec, "field 'mTvPassiveRewardDec'", TextView.class);
    target.ll_bottom_container = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.ll_bottom_container, "field 'll_bottom_container'");
    target.mLlCheckin = Utils.findRequiredView(source, R.id.ll_checkin, "field 'mLlCheckin'");
    target.vLineCheckin = Utils.findRequiredView(source, R.id.v_line_checkin, "field 'vLineCheckin'");
    target.mRvCheckInList = Utils.findRequiredViewAsType(source, R.id.rv_checkin_list, "field 'mRvCheckInList'", RecyclerView.class);
    target.mBtCheckin = Utils.findRequiredViewAsType(source, R.id.bt_checkin, "field 'mBtCheckin'", TextView.class);
  }

  /**
   * Subclasses that override this must call it, or the fields below stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    CoinsObtainRuleFragment target = this.target;
    // Guards against a second unbind: the first call sets target to null, so a repeat throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding itself no longer holds the fragment.
    this.target = null;

    // Each field set in the constructor is nulled here, so a field added to one list must also be
    // added to the other.
    target.mSmartRefreshLayout = null;
    target.mLlTopContainer = null;
    target.mVlineTop = null;
    target.mTvInviteDesc = null;
    target.mTvInviteCode = null;
    target.mTvCopy = null;
    target.mTvCopyImage = null;
    target.mTvLookInviteCount = null;
    target.mLlTaskListContainer = null;
    target.mTxtTaskTitle = null;
    target.mTxtLikeTitle = null;
    target.mTvPassiveLikeDec = null;
    target.mTvLookLikeCount = null;
    target.mTvLookRewardCount = null;
    target.mRvTask = null;
    target.mLlBeLikedContainer = null;
    target.mVLineBeliked = null;
    target.mTvPassiveRewardDec = null;
    target.ll_bottom_container = null;
    target.mLlCheckin = null;
    target.vLineCheckin = null;
    target.mRvCheckInList = null;
    target.mBtCheckin = null;
  }
}
