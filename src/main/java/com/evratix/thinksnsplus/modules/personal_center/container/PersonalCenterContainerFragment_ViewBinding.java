/*
 * Connects a personal center fragment's view fields to the views of its inflated layout, and later
 * releases them. The constructor looks up each view by id in the given root and stores it on the
 * target fragment. unbind sets every one of those fields back to null and forgets the target. The
 * two lists must stay in step: a field bound in the constructor but not cleared in unbind keeps
 * its view reachable after unbinding.
 */
package com.evratix.thinksnsplus.modules.personal_center.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.widget.MineCircleView;

public class PersonalCenterContainerFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is null after unbind, which is how a second unbind is
   * detected.
   */
  public PersonalCenterContainerFragment target;

  /**
   * Must run on the main thread. Every lookup is required: ButterKnife's Utils fails with an
   * exception naming the field when the id is absent from source, so the layout must contain all
   * of these ids. The AsType lookups also fail when the view found is not of the given class.
   */
  @UiThread
  public PersonalCenterContainerFragment_ViewBinding(PersonalCenterContainerFragment target,
      View source) {
    this.target = target;

    target.mIvHeadIcon =
        Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'",
            UserAvatarView.class);
    target.tv_user_name =
        Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'",
            TextView.class);
    target.mTvUserIntro =
        Utils.findRequiredViewAsType(source, R.id.tv_user_intro, "field 'mTvUserIntro'",
            TextView.class);
    // Found without a class check, unlike the typed lookups. The same holds for the chat
    // container, line, deleted, toolbar and toolbar line views.
    target.mLlDynamicCountContainer =
        Utils.findRequiredView(source, R.id.ll_dynamic_count_container,
            "field 'mLlDynamicCountContainer'");
    target.mTvDynamicCount =
        Utils.findRequiredViewAsType(source, R.id.tv_dynamic_count, "field 'mTvDynamicCount'",
            TextView.class);
    target.mMineCircleView = Utils.findRequiredViewAsType(source, R.id.mine_mcv_view,
        "field 'mMineCircleView'", MineCircleView.class);
    target.mBtChat =
        Utils.findRequiredViewAsType(source, R.id.bt_chat, "field 'mBtChat'", TextView.class);
    target.mBtFollow =
        Utils.findRequiredViewAsType(source, R.id.bt_follow, "field 'mBtFollow'", TextView.class);
    target.mTvUserCircleCount = Utils.findRequiredViewAsType(source, R.id.tv_circle_count,
        "field 'mTvUserCircleCount'", TextView.class);
    target.mLlChatContainer =
        Utils.findRequiredView(source, R.id.ll_chat_container, "field 'mLlChatContainer'");
    target.mLlineView = Utils.findRequiredView(source, R.id.ll_line, "field 'mLlineView'");
    target.mTvCertify =
        Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'mTvCertify'", TextView.class);
    target.mIvCertify =
        Utils.findRequiredViewAsType(source, R.id.iv_verify_icon, "field 'mIvCertify'",
            ImageView.class);
    target.mTvAddres =
        Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddres'", TextView.class);
    target.mLlCertify =
        Utils.findRequiredViewAsType(source, R.id.ll_verify, "field 'mLlCertify'",
            LinearLayout.class);
    target.mLlAddress =
        Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLlAddress'",
            LinearLayout.class);
    target.mFlDeleted = Utils.findRequiredView(source, R.id.fl_deleted, "field 'mFlDeleted'");
    target.mIvRefresh =
        Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
    target.mTvToolbarCenter =
        Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvToolbarCenter'",
            TextView.class);
    target.mIvBack =
        Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mIvShare =
        Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    target.mIvMore =
        Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    target.mAppBarLayout =
        Utils.findRequiredViewAsType(source, R.id.al_appbar, "field 'mAppBarLayout'",
            AppBarLayout.class);
    target.mRlToolbar = Utils.findRequiredView(source, R.id.rl_toolbar, "field 'mRlToolbar'");
    target.mVLineToolbar = Utils.findRequiredView(source, R.id.v_line_toolbar, "field 'mVLineToolbar'");
    // Last binding. A new view field needs a lookup here and a matching null assignment at the end
    // of unbind.
    target.mLlUserTags = Utils.findRequiredViewAsType(source, R.id.ll_user_tags, "field 'mLlUserTags'",
            LinearLayout.class);
  }

  /**
   * Overriding subclasses must call this through super, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the fragment's fields can still be cleared after this.target is nulled.
    PersonalCenterContainerFragment target = this.target;
    // A second call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the same views in the same order they were bound, so the fragment holds no view
    // references after unbinding.
    target.mIvHeadIcon = null;
    target.tv_user_name = null;
    target.mTvUserIntro = null;
    target.mLlDynamicCountContainer = null;
    target.mTvDynamicCount = null;
    target.mMineCircleView = null;
    target.mBtChat = null;
    target.mBtFollow = null;
    target.mTvUserCircleCount = null;
    target.mLlChatContainer = null;
    target.mLlineView = null;
    target.mTvCertify = null;
    target.mIvCertify = null;
    target.mTvAddres = null;
    target.mLlCertify = null;
    target.mLlAddress = null;
    target.mFlDeleted = null;
    target.mIvRefresh = null;
    target.mTvToolbarCenter = null;
    target.mIvBack = null;
    target.mIvShare = null;
    target.mIvMore = null;
    target.mAppBarLayout = null;
    target.mRlToolbar = null;
    target.mVLineToolbar = null;
    target.mLlUserTags = null;
  }
}
