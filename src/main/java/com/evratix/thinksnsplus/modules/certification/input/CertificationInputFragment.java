/*
 * Keeps the next button enabled only while the required fields are filled, rechecking after every
 * edit and every change of kind. Next builds a SendCertificationBean from the trimmed fields and
 * opens the picture step, leaving this screen open; it closes when the sent event arrives on the
 * event bus.
 */
package com.evratix.thinksnsplus.modules.certification.input;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.SendCertificationBean;
import com.evratix.thinksnsplus.modules.certification.send.SendCertificationActivity;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * The kind of certification and what the user types: name, phone and id number (and the
 * organisation's name and address). "Next" works once they are filled in and goes on to the
 * pictures; the screen closes once the certification has been sent.
 */
public class CertificationInputFragment extends TSFragment<CertificationInputContract.Presenter>
        implements CertificationInputContract.View {
    /**
     * Views bound in initView; the helpers below read them, so they run only after it.
     */
    private RadioGroup mRgType;
    private EditText mEtName;
    private EditText mEtPhone;
    private EditText mEtNumber;
    private EditText mEtDesc;
    private EditText mEtOrgName;
    private EditText mEtOrgAddress;
    private Button mBtNext;

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_certification_input;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.certification);
    }

    @Override
    public boolean useEventBus() {
        // Joins the event bus so onCertificationSent can receive the sent event.
        return true;
    }

    private boolean isOrg() {
        return mRgType.getCheckedRadioButtonId() == R.id.rb_certification_org;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mRgType = rootView.findViewById(R.id.rg_certification_type);
        mEtName = rootView.findViewById(R.id.et_certification_name);
        mEtPhone = rootView.findViewById(R.id.et_certification_phone);
        mEtNumber = rootView.findViewById(R.id.et_certification_number);
        mEtDesc = rootView.findViewById(R.id.et_certification_desc);
        mEtOrgName = rootView.findViewById(R.id.et_certification_org_name);
        mEtOrgAddress = rootView.findViewById(R.id.et_certification_org_address);
        mBtNext = rootView.findViewById(R.id.bt_certification_next);
        // One watcher shared by all watched fields; only the after-change hook is used.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkNext();
            }
        };
        // The description is not watched, since checkNext does not require it.
        for (EditText editText : new EditText[]{mEtName, mEtPhone, mEtNumber, mEtOrgName, mEtOrgAddress}) {
            editText.addTextChangedListener(watcher);
        }
        mRgType.setOnCheckedChangeListener((group, checkedId) -> {
            // Switching kind shows or hides the organisation fields and rechecks, since an
            // organisation needs two more fields.
            rootView.findViewById(R.id.ll_certification_org).setVisibility(isOrg() ? View.VISIBLE : View.GONE);
            checkNext();
        });
        mBtNext.setOnClickListener(v -> {
            SendCertificationBean bean = new SendCertificationBean();
            bean.setType(isOrg() ? SendCertificationBean.ORG : SendCertificationBean.USER);
            bean.setName(text(mEtName));
            bean.setPhone(text(mEtPhone));
            bean.setNumber(text(mEtNumber));
            bean.setDesc(text(mEtDesc));
            // Organisation fields are copied only for that kind, so text typed before switching to
            // personal is not sent.
            if (isOrg()) {
                bean.setOrg_name(text(mEtOrgName));
                bean.setOrg_address(text(mEtOrgAddress));
            }
            // This screen stays open under the picture step until the sent event closes it.
            SendCertificationActivity.start(mActivity, bean);
        });
        // Runs once at start so the button begins disabled while fields are empty.
        checkNext();
    }

    private static String text(EditText editText) {
        // Trimmed, so a field of only spaces counts as empty.
        return editText.getText().toString().trim();
    }

    private void checkNext() {
        // E.g. name, phone and number filled with organisation chosen but no address: disabled
        // until the address is typed.
        boolean filled = !TextUtils.isEmpty(text(mEtName)) && !TextUtils.isEmpty(text(mEtPhone))
                && !TextUtils.isEmpty(text(mEtNumber));
        if (isOrg()) {
            filled = filled && !TextUtils.isEmpty(text(mEtOrgName)) && !TextUtils.isEmpty(text(mEtOrgAddress));
        }
        mBtNext.setEnabled(filled);
    }

    @Subscriber(tag = "event_send_certification_success", mode = ThreadMode.MAIN)
    public void onCertificationSent(Bundle bundle) {
        mActivity.finish();
    }
}
