/*
 * Connects a UserRuleFragment's rule text field to its layout view and later disconnects it: the
 * constructor fills the field from source, and unbind empties it again.
 */
package com.evratix.thinksnsplus.modules.register.rule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;

public class UserRuleFragment_ViewBinding implements Unbinder {
  public UserRuleFragment target;

  @UiThread
  public UserRuleFragment_ViewBinding(UserRuleFragment target, View source) {
    this.target = target;

    // Fails with an exception when source has no tv_rule_content view that is a TextView.
    target.mTvRuleContent = Utils.findRequiredViewAsType(source, R.id.tv_rule_content, "field 'mTvRuleContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRuleFragment target = this.target;
    // A second unbind throws, because the first call nulls target before it clears the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRuleContent = null;
  }
}
