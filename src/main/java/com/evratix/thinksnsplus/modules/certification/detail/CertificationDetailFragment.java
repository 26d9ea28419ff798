/*
 * Hides the details until the presenter delivers them, then fills name, phone, number, description
 * and, for organisations, the organisation's name and address. The status number picks a label
 * from STATUS_TEXTS, and only a rejected status shows the reapply button, which opens the input
 * screen and closes this one.
 */
package com.evratix.thinksnsplus.modules.certification.detail;

import android.view.View;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.SendCertificationBean;
import com.evratix.thinksnsplus.data.beans.UserCertificationInfo;
import com.evratix.thinksnsplus.modules.certification.input.CertificationInputActivity;

/**
 * The state of the certification and what was sent; a rejected one can be sent again.
 */
public class CertificationDetailFragment extends TSFragment<CertificationDetailContract.Presenter>
        implements CertificationDetailContract.View {
    /**
     * Indexed by status: 0 under review, 1 passed, 2 rejected.
     */
    private static final int[] STATUS_TEXTS = {R.string.certification_status_reviewing,
            R.string.certification_status_passed, R.string.certification_status_rejected};
    /**
     * Must stay the index of the rejected label in STATUS_TEXTS.
     */
    private static final int STATUS_REJECTED = 2;

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_certification_detail;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.certification);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Hidden until setCertificationInfo shows it, so the empty form is not shown before data.
        rootView.findViewById(R.id.ll_certification_info).setVisibility(View.GONE);
        rootView.findViewById(R.id.bt_certification_reapply).setOnClickListener(v -> {
            CertificationInputActivity.start(mActivity);
            // Closing here keeps back from returning to the outdated detail.
            mActivity.finish();
        });
    }

    @Override
    public void initData() {
        mPresenter.getCertificationInfo();
    }

    @Override
    public void setCertificationInfo(UserCertificationInfo info) {
        // Compared from the constant, so a null type counts as personal.
        boolean org = SendCertificationBean.ORG.equals(info.getType());
        mRootView.findViewById(R.id.ll_certification_info).setVisibility(View.VISIBLE);
        // A status outside the array's range gives an empty label, e.g. 3 or -1.
        setText(R.id.tv_certification_status, info.getStatus() >= 0 && info.getStatus() < STATUS_TEXTS.length
                ? getString(STATUS_TEXTS[info.getStatus()]) : "");
        setText(R.id.tv_certification_type, getString(org ? R.string.certification_org : R.string.certification_user));
        setText(R.id.tv_certification_name, info.getName());
        setText(R.id.tv_certification_phone, info.getPhone());
        setText(R.id.tv_certification_number, info.getNumber());
        setText(R.id.tv_certification_desc, info.getDesc());
        // Organisation name and address joined by a space; a personal certification gets empty
        // text and the row is hidden.
        setText(R.id.tv_certification_org, org ? info.getOrg_name() + " " + info.getOrg_address() : "");
        mRootView.findViewById(R.id.tv_certification_org).setVisibility(org ? View.VISIBLE : View.GONE);
        mRootView.findViewById(R.id.bt_certification_reapply)
                .setVisibility(info.getStatus() == STATUS_REJECTED ? View.VISIBLE : View.GONE);
    }

    private void setText(int id, String text) {
        ((TextView) mRootView.findViewById(id)).setText(text);
    }
}
