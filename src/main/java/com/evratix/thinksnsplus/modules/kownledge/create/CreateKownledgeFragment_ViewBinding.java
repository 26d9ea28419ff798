/*
 * Connects a CreateKownledgeFragment to its inflated layout. The constructor looks up each
 * required view by id and stores it in a fragment field. It also attaches debounced click
 * listeners to the cover image and to the transparent overlay, and both listeners forward to
 * target.onViewClicked. unbind undoes this by clearing the fragment's view fields and removing the
 * two listeners. unbind may run only once, because a second call throws.
 */
package com.evratix.thinksnsplus.modules.kownledge.create;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;

public class CreateKownledgeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  public CreateKownledgeFragment target;

  /**
   * Held here so unbind can still reach the cover image and remove its click listener after the
   * fragment's own field has been cleared.
   */
  public View ivKownCoverView;

  public View vTransparentView;

  @UiThread
  public CreateKownledgeFragment_ViewBinding(CreateKownledgeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted description if the id is missing from source or
    // the view has a different type. A layout without any of these views therefore fails at bind
    // time rather than on first use.
    target.mTvKownCover = Utils.findRequiredViewAsType(source, R.id.tv_kownledge_cover, "field 'mTvKownCover'", TextView.class);
    View view;
    // One lookup serves both the field and the click listener, so the description names both.
    view = Utils.findRequiredView(source, R.id.iv_kownledge_cover, "field 'mIvKownCover' and method 'onViewClicked'");
    target.mIvKownCover = Utils.castView(view, R.id.iv_kownledge_cover, "field 'mIvKownCover'", ImageView.class);
    ivKownCoverView = view;
    // A debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_transparent, "field 'mVTransparent' and method 'onViewClicked'");
    target.mVTransparent = view;
    vTransparentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtKownTitle = Utils.findRequiredViewAsType(source, R.id.et_kownledge_title, "field 'mEtKownTitle'", EditText.class);
    target.mEtSimpleIntro = Utils.findRequiredViewAsType(source, R.id.et_simple_intro, "field 'mEtSimpleIntro'", EditText.class);
    target.mEtKownDesc = Utils.findRequiredViewAsType(source, R.id.et_kownledge_desc, "field 'mEtKownDesc'", EditText.class);
    target.mTvLimitLip = Utils.findRequiredViewAsType(source, R.id.tv_limit_tip, "field 'mTvLimitLip'", TextView.class);
    // mDvViewGroup and mIvPriceAdd are bound as plain View, so no type cast is checked for them.
    target.mDvViewGroup = Utils.findRequiredView(source, R.id.ol_scroll, "field 'mDvViewGroup'");
    target.mTvChangeRules = Utils.findRequiredViewAsType(source, R.id.tv_change_rules, "field 'mTvChangeRules'", TextView.class);
    target.mIvPriceAdd = Utils.findRequiredView(source, R.id.iv_price_add, "field 'mIvPriceAdd'");
    target.mEtTakePrice = Utils.findRequiredViewAsType(source, R.id.et_take_price, "field 'mEtTakePrice'", EditText.class);
    target.mEtTakeGold = Utils.findRequiredViewAsType(source, R.id.et_take_gold, "field 'mEtTakeGold'", EditText.class);
    target.mRvKindList = Utils.findRequiredViewAsType(source, R.id.rv_kind_list, "field 'mRvKindList'", RecyclerView.class);
    target.mTvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'mTvPublish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateKownledgeFragment target = this.target;
    // Reading and clearing target before any other work makes a second unbind throw instead of
    // touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvKownCover = null;
    target.mIvKownCover = null;
    target.mVTransparent = null;
    target.mEtKownTitle = null;
    target.mEtSimpleIntro = null;
    target.mEtKownDesc = null;
    target.mTvLimitLip = null;
    target.mDvViewGroup = null;
    target.mTvChangeRules = null;
    target.mIvPriceAdd = null;
    target.mEtTakePrice = null;
    target.mEtTakeGold = null;
    target.mRvKindList = null;
    target.mTvPublish = null;

    // Listeners are removed through the saved views, because the fragment fields that referred to
    // them were nulled above.
    ivKownCoverView.setOnClickListener(null);
    ivKownCoverView = null;
    vTransparentView.setOnClickListener(null);
    vTransparentView = null;
  }
}
