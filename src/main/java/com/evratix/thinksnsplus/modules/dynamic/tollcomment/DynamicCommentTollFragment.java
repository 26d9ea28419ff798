/*
 * Shows a feed's current comment toll and sends the new value to the presenter by the feed's id.
 * The feed comes from the arguments as a Parcelable. The screen stays open after confirming.
 */
package com.evratix.thinksnsplus.modules.dynamic.tollcomment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;

/**
 * The toll on commenting on one's feed: the points a comment costs others (0: free). The current
 * toll shows in the box.
 */
public class DynamicCommentTollFragment extends TSFragment<DynamicCommentTollContract.Presenter> implements DynamicCommentTollContract.View {
    public static final String BUNDLE_DYNAMIC = "dynamic";

    /**
     * Set in initView and read by the confirm click for the feed's id.
     */
    private DynamicDetailBean mDynamicBean;

    public static DynamicCommentTollFragment newInstance(Bundle bundle) {
        DynamicCommentTollFragment fragment = new DynamicCommentTollFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_dynamic_comment_toll;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.dynamic_comment_toll);
    }

    @Override
    public void initView(View rootView) {
        mDynamicBean = (DynamicDetailBean) getArguments().getParcelable(BUNDLE_DYNAMIC);
        EditText etToll = rootView.findViewById(R.id.et_comment_toll);
        TextView btSure = rootView.findViewById(R.id.bt_comment_toll_sure);
        ((TextView) rootView.findViewById(R.id.tv_comment_toll_unit)).setText(mPresenter.getGoldName());
        // A feed without a comment toll opens with an empty box.
        if (mDynamicBean.getComment_toll() != null) {
            etToll.setText(String.valueOf(mDynamicBean.getComment_toll().getAmount()));
        }
        // Confirm stays disabled while the box is empty; the watcher updates it on every edit.
        btSure.setEnabled(!TextUtils.isEmpty(etToll.getText()));
        etToll.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                btSure.setEnabled(!TextUtils.isEmpty(s));
            }
        });
        // The typed text is parsed as an int. For example, "10" sends setDynamicCommentToll(id,
        // 10).
        btSure.setOnClickListener(v -> mPresenter.setDynamicCommentToll(mDynamicBean.getId(),
                Integer.parseInt(etToll.getText().toString())));
    }
}
