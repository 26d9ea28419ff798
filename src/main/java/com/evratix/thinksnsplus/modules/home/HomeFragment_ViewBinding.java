package com.evratix.thinksnsplus.modules.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mTvTabHome = Utils.findRequiredViewAsType(source, R.id.tv_home_tab_home, "field 'mTvTabHome'", TextView.class);
    target.mTvTabFind = Utils.findRequiredViewAsType(source, R.id.tv_home_tab_find, "field 'mTvTabFind'", TextView.class);
    target.mTvTabMessage = Utils.findRequiredViewAsType(source, R.id.tv_home_tab_message, "field 'mTvTabMessage'", TextView.class);
    target.mTvTabMine = Utils.findRequiredViewAsType(source, R.id.tv_home_tab_mine, "field 'mTvTabMine'", TextView.class);
    target.mTvMessageTip = Utils.findRequiredViewAsType(source, R.id.tv_home_message_tip, "field 'mTvMessageTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTabHome = null;
    target.mTvTabFind = null;
    target.mTvTabMessage = null;
    target.mTvTabMine = null;
    target.mTvMessageTip = null;
  }
}
