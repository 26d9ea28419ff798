/*
 * Runs the phone-binding screen. It checks the phone and code fields as the user types and asks
 * the presenter for a verification code. On submit it makes either a plain phone bind or a
 * third-party register-or-bind, depending on the third-party info that onCreate reads from the
 * arguments. The presenter then drives the screen back through the view callbacks, and on success
 * the stored profile decides between home and the invite-code screen.
 */
package com.evratix.thinksnsplus.modules.login.bind;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.button.LoadingButton;
import com.evratix.common.utils.ActivityHandler;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.ThridInfoBean;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.mine.invite.filinvitecode.FillInviteCodeActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class BindPhoneFragment extends TSFragment<BindPhoneContract.Presenter> implements BindPhoneContract.View {

    public final static String BUNDLE_THRID_INFO= "bundle_third_info";

    @BindView(R.id.et_phone_input)
    public AppCompatEditText mEtPhoneInput;
    @BindView(R.id.iv_clear)
    public ImageView mIvClear;
    @BindView(R.id.et_vertify_code)
    public EditText mEtVertifyCode;
    @BindView(R.id.bt_send_vertify_code)
    public TextView mBtSendVertifyCode;
    @BindView(R.id.iv_vertify_loading)
    public ImageView mIvVertifyLoading;
    @BindView(R.id.tv_error_tip)
    public TextView mTvErrorTip;
    @BindView(R.id.bt_bind_phone)
    public LoadingButton mBtBindPhone;

    public Animatable vertifyLoadingAnim;
    public ThridInfoBean thridInfo;

    /**
     * This is true only when the arguments held non-null third-party info. It decides which
     * presenter call the bind button makes.
     */
    public boolean hasThridInfo;
    /**
     * While this is false, text changes leave the send-code button's enabled state alone, so
     * typing cannot re-enable it.
     */
    public boolean verifyCodeEnabled = true;
    public  static BindPhoneFragment newInstance(Bundle bundle) {
        BindPhoneFragment fragment=new BindPhoneFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_bind_phone;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        // The cast needs the layout to give this image an Animatable drawable.
        // setVerifyCodeLoading starts and stops it.
        vertifyLoadingAnim = (Animatable) mIvVertifyLoading.getDrawable();

        bindInputEvents();
    }

    private void bindInputEvents() {
        //绑定输入框事件 &&绑定按钮的事件
        Observable.combineLatest(RxTextView.textChanges(mEtPhoneInput), RxTextView.textChanges(mEtVertifyCode), (phoneString, vertifyCode) -> {
            if (verifyCodeEnabled){
                mBtSendVertifyCode.setEnabled(phoneString.length() == 11);
            }
            mIvClear.setVisibility(TextUtils.isEmpty(phoneString) ? View.GONE : View.VISIBLE);
            return !(TextUtils.isEmpty(phoneString) || TextUtils.isEmpty(vertifyCode));
        }).subscribe(enabled -> mBtBindPhone.setEnabled(enabled));
        // throttleFirst drops further taps for one second after an accepted tap, and
        // bindToLifecycle ends the stream along with the fragment.
        RxView.clicks(mIvClear)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLifecycle())
                .subscribe(aVoid1 -> mEtPhoneInput.setText(""));

        RxView.clicks(mBtSendVertifyCode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLifecycle())
                .subscribe(aVoid1 -> {
                    // The phone is trimmed for the code request, while the bind calls below send
                    // the raw text.
                    mPresenter.getVertifyCode(mEtPhoneInput.getText().toString().trim());
                });

        RxView.clicks(mBtBindPhone)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLifecycle())
                .subscribe(aVoid1 -> {
                    if (hasThridInfo){
                        mPresenter.thridRegisterOrBindByPhone(thridInfo,
                                mEtPhoneInput.getText().toString(),
                                mEtVertifyCode.getText().toString());
                    }else {
                        mPresenter.bindPhone(mEtPhoneInput.getText().toString(),
                                mEtVertifyCode.getText().toString());
                    }
                    // Disables the bind button once a request is sent so it cannot be resubmitted.
                    // It stays disabled until setSureBtEnabled(true) is called.
                    setSureBtEnabled(false);
                });

    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Missing arguments, or the null parcelable that start() stores, leave hasThridInfo false.
        if (getArguments()!=null){
            thridInfo=getArguments().getParcelable(BindPhoneFragment.BUNDLE_THRID_INFO);
            if (thridInfo!=null){
                hasThridInfo=true;
            }

        }
    }

    @Override
    public void showMessage(String message) {
        // Null or empty hides the tip with INVISIBLE, which keeps its layout space so the views
        // around it do not shift.
        if (TextUtils.isEmpty(message)) {
            mTvErrorTip.setVisibility(View.INVISIBLE);
        } else {
            mTvErrorTip.setVisibility(View.VISIBLE);
            mTvErrorTip.setText(message);
        }
    }

    @Override
    public void registerSuccess(AuthBean authBean) {
        mPresenter.bindThrid(null,null,thridInfo);
    }

    @Override
    public void bindPhoneSuccess() {
        // A missing user counts as having neither an avatar nor a location. Example: an avatar
        // with an empty location opens the invite-code screen. An avatar plus a location clears
        // the other activities, opens HomeActivity and finishes this one.
        boolean hasInfo=AppApplication.getmCurrentLoginAuth().getUser()!=null;
        boolean hasAvatar=hasInfo&&AppApplication.getmCurrentLoginAuth().getUser().getAvatar()!=null;
        boolean hasLocation=hasInfo&&!TextUtils.isEmpty(AppApplication.getmCurrentLoginAuth().getUser().getLocation());
        if (hasAvatar&&hasLocation){
            ActivityHandler.getInstance().finishAllActivityEcepteCurrent();
            startActivity(new Intent(getActivity(),HomeActivity.class));
            mActivity.finish();
        }else {
            FillInviteCodeActivity.Companion.start(mActivity,AppApplication.getmCurrentLoginAuth(),thridInfo);
        }

    }

    @Override
    public void setSureBtEnabled(boolean enable) {
        mBtBindPhone.handleAnimation(!enable);
        mBtBindPhone.setEnabled(enable);
    }

    @Override
    public void setVerifyCodeBtText(String text) {
        mBtSendVertifyCode.setText(text);
    }

    @Override
    public void setVerifyCodeBtEnabled(boolean enabled) {
        // The flag is stored first so the text-change handler respects it on the next keystroke.
        verifyCodeEnabled = enabled;
        mBtSendVertifyCode.setEnabled(enabled);
    }

    @Override
    public void setVerifyCodeLoading(boolean isLoad) {
        // Swaps the send-code button and the loading image. INVISIBLE keeps both in the layout.
        if (isLoad) {
            mIvVertifyLoading.setVisibility(View.VISIBLE);
            mBtSendVertifyCode.setVisibility(View.INVISIBLE);
            vertifyLoadingAnim.start();
        } else {
            vertifyLoadingAnim.stop();
            mIvVertifyLoading.setVisibility(View.INVISIBLE);
            mBtSendVertifyCode.setVisibility(View.VISIBLE);
        }
    }
}
