/*
 * Connects LoginFragment's view fields to the views of its layout and lets go of them again. The
 * constructor looks up every field in the given root view by id and checks its type. unbind sets
 * the same fields back to null and can run only once. Between the two calls the fragment's fields
 * point at live views; after unbind, its code must check for null, as showErrorTips does.
 */
package com.evratix.thinksnsplus.modules.login;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is null once unbind has run, which is how a second unbind is
   * detected.
   */
  public LoginFragment target;

  /**
   * Must run on the UI thread, before any of the fragment's code reads its view fields.
   */
  @UiThread
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    // Each lookup fails when the layout has no view with that id, or when the view is not of the
    // given type, and the message names the field. A layout change that drops or retypes a view
    // breaks here first.
    target.mEtLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'mEtLoginAccount'", AutoCompleteTextView.class);
    target.mTvAccountHistory = Utils.findRequiredViewAsType(source, R.id.tv_login_account_history, "field 'mTvAccountHistory'", TextView.class);
    target.mEtLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mEtLoginPassword'", EditText.class);
    target.mLlLoginPassword = Utils.findRequiredViewAsType(source, R.id.ll_login_password, "field 'mLlLoginPassword'", LinearLayout.class);
    target.mLlLoginCode = Utils.findRequiredViewAsType(source, R.id.ll_login_code, "field 'mLlLoginCode'", LinearLayout.class);
    target.mEtLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mEtLoginPhone'", EditText.class);
    target.mEtLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'mEtLoginCode'", EditText.class);
    target.mBtSendCode = Utils.findRequiredViewAsType(source, R.id.bt_login_send_code, "field 'mBtSendCode'", TextView.class);
    target.mTvSwitchMode = Utils.findRequiredViewAsType(source, R.id.tv_login_switch_mode, "field 'mTvSwitchMode'", TextView.class);
    target.mTvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'mTvErrorTip'", TextView.class);
    // mBtLogin is bound as a Button and the other buttons as TextView, so only this lookup checks
    // for a Button.
    target.mBtLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'mBtLogin'", Button.class);
    target.mTvRegister = Utils.findRequiredViewAsType(source, R.id.tv_login_register, "field 'mTvRegister'", TextView.class);
    target.mTvLoginQq = Utils.findRequiredViewAsType(source, R.id.tv_login_qq, "field 'mTvLoginQq'", TextView.class);
    target.mTvLoginWeibo = Utils.findRequiredViewAsType(source, R.id.tv_login_weibo, "field 'mTvLoginWeibo'", TextView.class);
    target.mTvLoginWechat = Utils.findRequiredViewAsType(source, R.id.tv_login_wechat, "field 'mTvLoginWechat'", TextView.class);
    target.mTvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_login_user_agreement, "field 'mTvUserAgreement'", TextView.class);
    target.mTvPrivacyAgreement = Utils.findRequiredViewAsType(source, R.id.tv_login_privacy_agreement, "field 'mTvPrivacyAgreement'", TextView.class);
    target.mLlThridBindChoice = Utils.findRequiredViewAsType(source, R.id.ll_thrid_bind_choice, "field 'mLlThridBindChoice'", LinearLayout.class);
    target.mBtThridBindPhone = Utils.findRequiredViewAsType(source, R.id.bt_thrid_bind_phone, "field 'mBtThridBindPhone'", TextView.class);
    target.mBtThridBindOld = Utils.findRequiredViewAsType(source, R.id.bt_thrid_bind_old, "field 'mBtThridBindOld'", TextView.class);
    target.mBtThridComplete = Utils.findRequiredViewAsType(source, R.id.bt_thrid_complete, "field 'mBtThridComplete'", TextView.class);
    target.mBtThridCancel = Utils.findRequiredViewAsType(source, R.id.bt_thrid_cancel, "field 'mBtThridCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A second call fails rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops the fragment first and then the fragment drops every view, so neither
    // keeps the old layout alive.
    this.target = null;

    target.mEtLoginAccount = null;
    target.mTvAccountHistory = null;
    target.mEtLoginPassword = null;
    target.mLlLoginPassword = null;
    target.mLlLoginCode = null;
    target.mEtLoginPhone = null;
    target.mEtLoginCode = null;
    target.mBtSendCode = null;
    target.mTvSwitchMode = null;
    // With this null, showErrorTips returns early instead of touching a view that is gone.
    target.mTvErrorTip = null;
    target.mBtLogin = null;
    target.mTvRegister = null;
    target.mTvLoginQq = null;
    target.mTvLoginWeibo = null;
    target.mTvLoginWechat = null;
    target.mTvUserAgreement = null;
    target.mTvPrivacyAgreement = null;
    target.mLlThridBindChoice = null;
    target.mBtThridBindPhone = null;
    target.mBtThridBindOld = null;
    target.mBtThridComplete = null;
    target.mBtThridCancel = null;
  }
}
