/*
 * Connects the register fragment's eight view fields to views in its layout when constructed, and
 * clears them on unbind. Every lookup is required: a missing id or a view of the wrong type fails
 * at construction, and the error names the field. Unbind works once only, because it clears the
 * target first.
 */
package com.evratix.thinksnsplus.modules.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  public RegisterFragment target;

  @UiThread
  public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view cannot be cast to the field's type, instead of
    // leaving a null field.
    target.mEtRegisterName = Utils.findRequiredViewAsType(source, R.id.et_register_name, "field 'mEtRegisterName'", EditText.class);
    target.mEtRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'mEtRegisterPhone'", EditText.class);
    target.mEtRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'mEtRegisterCode'", EditText.class);
    // The send-code control is bound as a TextView, so any TextView-based widget with this id
    // fits.
    target.mBtSendCode = Utils.findRequiredViewAsType(source, R.id.bt_register_send_code, "field 'mBtSendCode'", TextView.class);
    target.mEtRegisterPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'mEtRegisterPassword'", EditText.class);
    target.mTvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'mTvErrorTip'", TextView.class);
    target.mBtRegister = Utils.findRequiredViewAsType(source, R.id.bt_register, "field 'mBtRegister'", Button.class);
    target.mTvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_register_user_agreement, "field 'mTvUserAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // A second unbind finds the target already cleared and throws instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here the fragment's view fields are null. showErrorTips checks for this before using
    // the tip line.
    target.mEtRegisterName = null;
    target.mEtRegisterPhone = null;
    target.mEtRegisterCode = null;
    target.mBtSendCode = null;
    target.mEtRegisterPassword = null;
    target.mTvErrorTip = null;
    target.mBtRegister = null;
    target.mTvUserAgreement = null;
  }
}
