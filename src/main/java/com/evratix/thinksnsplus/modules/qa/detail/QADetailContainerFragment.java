/*
 * Shows one question and hosts its answer list as a child fragment. initData asks the presenter
 * for the question, and the presenter answers through updateCurrentQA, updateCurrentQAFailed or
 * qaHasBeDeleted. updateCurrentQA fills the header and stores the question in mCurrentQA, which
 * favourite, share and the answer count all read. The buttons forward to the presenter: favourite,
 * share, delete behind a confirm popup, and sending a non-blank answer. A sent answer comes back
 * through answerSuccess and goes to the top of the child list, and tapping an answer's comments
 * opens that answer's own page.
 */
package com.evratix.thinksnsplus.modules.qa.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.qa.QABean;

/**
 * A question: its title, text, author and answer count, with favourite, share, and delete for its
 * author. A question the server no longer has shows as deleted. Its answer lists tell it about new
 * or changed answers (updateAnswerCount, refreshSourceAnswer, onSourceAnswerChanged).
 */
public class QADetailContainerFragment extends TSFragment<QADetailContanerContract.Presenter>
        implements QADetailContanerContract.View, com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment.OnCommentClickListener {

    /** An answer list of the question that reloads when the question's page is refreshed. */
    public interface RefreshListener {
        void onRefresh();
    }

    /**
     * Null until the first load succeeds; handleCollectSuccessed and updateAnswerCount dereference
     * it, so they must only run after updateCurrentQA.
     */
    private QABean mCurrentQA;
    /**
     * Question id from the arguments, reused by every reload.
     */
    private int mQAId;
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvInfo;
    private TextView mTvCollect;
    private TextView mTvDelete;
    private TextView mTvDeleted;
    private View mContent;
    /**
     * The child answer list added in initView; answerSuccess writes into its data.
     */
    private QADynamicFragment mAnswers;

    public static QADetailContainerFragment newInstance(int id) {
        QADetailContainerFragment fragment = new QADetailContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(QADetailActivity.BUNDLE_QA_ID, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_qa_detail_container;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.qa_detail_title);
    }

    @Override
    public void initView(View rootView) {
        mQAId = getArguments().getInt(QADetailActivity.BUNDLE_QA_ID);
        mContent = rootView.findViewById(R.id.ll_qa_detail_content);
        mTvTitle = rootView.findViewById(R.id.tv_qa_detail_title);
        mTvContent = rootView.findViewById(R.id.tv_qa_detail_content);
        mTvInfo = rootView.findViewById(R.id.tv_qa_detail_info);
        mTvCollect = rootView.findViewById(R.id.tv_qa_detail_collect);
        mTvDelete = rootView.findViewById(R.id.tv_qa_detail_delete);
        mTvDeleted = rootView.findViewById(R.id.tv_qa_detail_deleted);
        mTvCollect.setOnClickListener(v -> {
            // Taps are ignored until the question has loaded.
            if (mCurrentQA != null) {
                mPresenter.collecteOrdisCollect();
            }
        });
        // Share hands over mCurrentQA as it stands, which is null before the first load.
        rootView.findViewById(R.id.tv_qa_detail_share).setOnClickListener(v -> mPresenter.share(mCurrentQA));
        // Deletion runs only after the user confirms in the tip popup; on success deleteQASuccess
        // closes the page.
        mTvDelete.setOnClickListener(v -> showDeleteTipPopupWindow(getString(R.string.qa_delete), () -> mPresenter.deleteQA(), true));
        android.widget.EditText answer = rootView.findViewById(R.id.et_qa_answer);
        rootView.findViewById(R.id.tv_qa_answer_send).setOnClickListener(v -> {
            // Blank or whitespace-only text sends nothing. Otherwise the trimmed text is sent and
            // the box is cleared at once, before the server answers.
            if (answer.getText().toString().trim().length() > 0) {
                mPresenter.answerQA(answer.getText().toString().trim());
                answer.setText("");
            }
        });
        // The answer list gets the question id and this fragment, which handles its comment taps
        // through showCommentView.
        mAnswers = QADynamicFragment.Companion.newInstance(mQAId, "qa_detail_new", this);
        // Added as a child fragment, so it lives and dies with this page.
        getChildFragmentManager().beginTransaction().add(R.id.fl_qa_answers, mAnswers).commit();
    }

    @Override
    public void answerSuccess(com.evratix.thinksnsplus.data.beans.DynamicDetailBean answer) {
        // Inserts the answer at index 0, then tells the list to show the new row at position 0.
        mAnswers.getListDatas().add(0, answer);
        mAnswers.showNewDynamic(0, false);
    }

    /** An answer's comments are on its own page. */
    @Override
    public void showCommentView(com.evratix.thinksnsplus.data.beans.DynamicDetailBean dynamicBean, int position,
                                com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment.OnCommentCountUpdateListener listener) {
        com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivity.startDynamicDetailActivity(mActivity, dynamicBean.getId());
    }

    @Override
    public void initData() {
        // Loads the question by the id taken in initView, so initView must run first.
        mPresenter.getCurrentQA(mQAId);
    }

    @Override
    public QABean getCurrenQA() {
        return mCurrentQA;
    }

    @Override
    public void updateCurrentQA(QABean data) {
        mCurrentQA = data;
        mContent.setVisibility(View.VISIBLE);
        mTvDeleted.setVisibility(View.GONE);
        mTvTitle.setText(data.getTitle());
        mTvContent.setText(data.getContent());
        // A change of 0 keeps the count the server gave and only redraws the author and count
        // line.
        updateAnswerCount(0);
        // Delete is shown only to the question's author.
        mTvDelete.setVisibility(data.getAuthor_id() == AppApplication.getMyUserId() ? View.VISIBLE : View.GONE);
        // Sets the favourite label from the freshly loaded question.
        handleCollectSuccessed();
    }

    @Override
    public void updateCurrentQAFailed(String message) {
        showSnackErrorMessage(message);
    }

    @Override
    public void qaHasBeDeleted() {
        // Hides the question and shows the deleted notice instead; mCurrentQA keeps whatever it
        // held.
        mContent.setVisibility(View.GONE);
        mTvDeleted.setVisibility(View.VISIBLE);
    }

    @Override
    public void deleteQASuccess() {
        mActivity.finish();
    }

    @Override
    public void handleCollectSuccessed() {
        // Reads the favourite flag from mCurrentQA, so the presenter must update that object
        // before calling.
        mTvCollect.setText(mCurrentQA.getFavorited() ? R.string.qa_collected : R.string.qa_collect);
    }

    /** An answer was added (1) or removed (-1): the question's answer count follows. */
    public void updateAnswerCount(int change) {
        // Example: with 3 answers, an added answer passes 1 and the count becomes 4; a removal
        // passes -1 and gives 2.
        mCurrentQA.setAnswers_count(mCurrentQA.getAnswers_count() + change);
        // A question with no user shows an empty author name.
        mTvInfo.setText(getString(R.string.qa_list_info, mCurrentQA.getUser() == null ? "" : mCurrentQA.getUser().getName(),
                mCurrentQA.getAnswers_count()));
    }

    /** Reloads the question after one of its answers was sent. */
    public void refreshSourceAnswer() {
        // Both refreshSourceAnswer and onSourceAnswerChanged reload the whole question by id
        // rather than adjusting the count locally.
        mPresenter.getCurrentQA(mQAId);
    }

    /** Reloads the question after one of its answers changed (adopted, deleted). */
    public void onSourceAnswerChanged() {
        mPresenter.getCurrentQA(mQAId);
    }
}
