/*
 * Reads the agreement type from its arguments in onCreate, uses it to choose the title and to make
 * the request in initData, and shows a centered loading view until the answer comes. The content
 * is parsed as Markdown, rendered to HTML and turned into styled text for the TextView. Null or
 * empty content shows a load-failure message instead.
 */
package com.evratix.thinksnsplus.modules.register.rule;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.ProtrolBean;

import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

/**
 * The text of one agreement, asked for when the page opens; the title says which one.
 */
public class UserRuleFragment extends TSFragment<UserRuleContract.Presenter> implements UserRuleContract.View {

    @BindView(R.id.tv_rule_content)
    public TextView mTvRuleContent;

    public String mType;

    public static UserRuleFragment newInstance(String type) {
        UserRuleFragment fragment = new UserRuleFragment();
        Bundle bundle = new Bundle();
        bundle.putString(UserRuleActivity.BUNDLE_RULE_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mType stays null, so initData shows the failure text without a
        // request.
        if (getArguments() != null) {
            mType = getArguments().getString(UserRuleActivity.BUNDLE_RULE_TYPE);
        }
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_user_rule;
    }

    @Override
    public String setCenterTitle() {
        // Any type other than privacy or VIP gets the user agreement title, including null.
        if (UserRuleActivity.TYPE_PRIVACY_AGREEMENT.equals(mType)) {
            return getString(R.string.login_privacy_title);
        } else if (UserRuleActivity.TYPE_VIP_PROTROL.equals(mType)) {
            return getString(R.string.login_vip_protrol_title);
        }
        return getString(R.string.login_user_agreement_title);
    }

    @Override
    public boolean setUseCenterLoading() {
        return true;
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(mType)) {
            // Goes straight to the empty result, so the loading view still closes and the failure
            // text appears.
            onProtrolGetSuccess(null);
            return;
        }
        mPresenter.getUserProtrol(mType);
    }

    @Override
    public void onProtrolGetSuccess(ProtrolBean protrolBean) {
        // The loading view closes whatever arrived.
        closeLoadingView();
        if (protrolBean == null || TextUtils.isEmpty(protrolBean.getContent())) {
            mTvRuleContent.setText(R.string.login_rule_load_failed);
        } else {
            // the agreement is markdown: shown rendered, without its marks
            mTvRuleContent.setText(Html.fromHtml(HtmlRenderer.builder().build()
                    .render(Parser.builder().build().parse(protrolBean.getContent()))));
        }
        // The text view is made visible in both branches, so the failure message shows too.
        mTvRuleContent.setVisibility(View.VISIBLE);
    }
}
