/*
 * Holds the feedback form, keeps its submit button tied to the text field, and hands both fields
 * to the presenter.
 */
package com.evratix.thinksnsplus.modules.feedback;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.trycatch.mysnackbar.Prompt;

/**
 * The feedback form: the text (it can't be sent empty) and a contact. The screen closes when the
 * success message goes.
 */
public class FeedBackFragment extends TSFragment<FeedBackContract.Presenter> implements FeedBackContract.View {
    private EditText mEtContent;
    private EditText mEtContact;
    private Button mBtSubmit;

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_feed_back;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.feed_back);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mEtContent = rootView.findViewById(R.id.et_feedback_content);
        mEtContact = rootView.findViewById(R.id.et_feedback_contact);
        mBtSubmit = rootView.findViewById(R.id.bt_feedback_submit);
        // Starts disabled because the text field starts empty; the watcher below turns it on.
        mBtSubmit.setEnabled(false);
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes whitespace alone count as empty: "  " keeps the button off, while
                // " a " turns it on.
                mBtSubmit.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }
        });
        // Both fields are trimmed before sending. The contact may be empty; only the text gates
        // the button.
        mBtSubmit.setOnClickListener(v -> mPresenter.submitFeedBack(mEtContent.getText().toString().trim(),
                mEtContact.getText().toString().trim()));
    }

    @Override
    public void snackViewDismissWhenTimeOut(Prompt prompt) {
        // Only the success prompt closes the screen, and only while the fragment still has its
        // activity; error prompts leave the form open for another try.
        if (prompt == Prompt.SUCCESS && mActivity != null) {
            mActivity.finish();
        }
    }
}
