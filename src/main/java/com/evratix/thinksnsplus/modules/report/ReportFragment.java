/*
 * Drives the report form. initView reads the ReportResourceBean from the arguments, fills in the
 * title, description, cover and the author already in the bean, and wires submit to the presenter;
 * initData then asks for the author again by id. The submit button carries the request state:
 * showLoading turns it off, hideLoading turns it back on unless mReported is set, and after
 * success the success snack's timeout closes the activity.
 */
package com.evratix.thinksnsplus.modules.report;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.ReportResultBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.trycatch.mysnackbar.Prompt;

/**
 * Shows what is reported (its author, cover, title and description) and takes the reason. The
 * screen closes when the success message goes.
 */
public class ReportFragment extends TSFragment<ReportContract.Presenter> implements ReportContract.View {
    private ReportResourceBean mReportResourceBean;
    private TextView mTvUser;
    private EditText mEtCause;
    private Button mBtSubmit;
    /**
     * Set once on success and never cleared, so a hideLoading after a successful report leaves
     * submit off and the button cannot send the same report again.
     */
    private boolean mReported;

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_report;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.report);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mReportResourceBean = (ReportResourceBean) getArguments().getSerializable(ReportActivity.BUNDLE_REPORT_RESOURCE_DATA);
        mTvUser = rootView.findViewById(R.id.tv_report_user);
        mEtCause = rootView.findViewById(R.id.et_report_cause);
        mBtSubmit = rootView.findViewById(R.id.bt_report_submit);
        ((TextView) rootView.findViewById(R.id.tv_report_title)).setText(mReportResourceBean.getTitle());
        ((TextView) rootView.findViewById(R.id.tv_report_desc)).setText(mReportResourceBean.getDesc());
        ImageUtils.loadImageDefault((ImageView) rootView.findViewById(R.id.iv_report_cover), mReportResourceBean.getCover());
        // Showing the bean's own user first fills in the name before the lookup in initData
        // answers; a null user or a null name leaves the default text.
        getUserInfoResult(mReportResourceBean.getUser());
        // The cause is trimmed but not checked here, so an empty one still goes to the presenter.
        mBtSubmit.setOnClickListener(v -> mPresenter.report(mEtCause.getText().toString().trim(), mReportResourceBean));
    }

    @Override
    public void initData() {
        // When the bean has no author, no lookup is made at all.
        if (mReportResourceBean.getUser() != null) {
            mPresenter.getUserInfoById(mReportResourceBean.getUser().getUser_id());
        }
    }

    @Override
    public void getUserInfoResult(UserInfoBean userInfoBean) {
        if (userInfoBean != null && userInfoBean.getName() != null) {
            mTvUser.setText(getString(R.string.report_user_format, userInfoBean.getName()));
        }
    }

    /** While the report is on its way the button is off (the messages stay free for the outcome). */
    @Override
    public void showLoading() {
        mBtSubmit.setEnabled(false);
    }

    @Override
    public void hideLoading() {
        mBtSubmit.setEnabled(!mReported);
    }

    @Override
    public void reportSuccess(ReportResultBean reportResultBean) {
        mReported = true;
        mBtSubmit.setEnabled(false);
        showSnackSuccessMessage(getString(R.string.report_success));
    }

    @Override
    public void snackViewDismissWhenTimeOut(Prompt prompt) {
        // Only the success prompt closes the screen, and only while the fragment still has its
        // activity; an error message timing out leaves the form open for another try.
        if (prompt == Prompt.SUCCESS && mActivity != null) {
            mActivity.finish();
        }
    }
}
