/*
 * Shows a news item from its arguments and then refreshes it from the server. initView wires the
 * views, the collect toggle, the comment box and the child comment list, and then initData asks
 * the presenter for the full item. The presenter answers through the contract's view methods.
 * mInfo is the item they all read and write: first the one passed in, then the server's copy.
 */
package com.evratix.thinksnsplus.modules.infomation.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.info.InfoListDataBean;
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivity;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment;
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment;

/**
 * A news item: title, source, reads, text, comment count and collect toggle, its comments below
 * ({@link InfoDynamicFragment}) and a box to comment. A sent or deleted comment is told back here
 * (sendDynamicCommentSuccess, deleteDynamicCommentSuccess); an item the server no longer has shows
 * as deleted.
 */
public class InfoDetailContainerFragment extends TSFragment<InfoDetailContract.Presenter>
        implements InfoDetailContract.View, DynamicFragment.OnCommentClickListener {
    /**
     * Starts as the argument's item and is replaced by the server's copy in updateInfoDetail;
     * collect taps and comment counts act on whichever copy is current.
     */
    private InfoListDataBean mInfo;
    private TextView mTvTitle;
    private TextView mTvFrom;
    private TextView mTvContent;
    private TextView mTvCommentCount;
    private TextView mTvCollect;
    private TextView mTvDeleted;
    /**
     * Holds the item's views; it is hidden and swapped for mTvDeleted when the server says the
     * item is gone.
     */
    private View mContent;
    private InfoDynamicFragment mComments;

    public static InfoDetailContainerFragment newInstance(InfoListDataBean info) {
        InfoDetailContainerFragment fragment = new InfoDetailContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(InfoDetailActivity.BUNDLE_INFO, info);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_info_detail_container;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.info_detail_title);
    }

    @Override
    public void initView(View rootView) {
        mInfo = (InfoListDataBean) getArguments().getSerializable(InfoDetailActivity.BUNDLE_INFO);
        mContent = rootView.findViewById(R.id.ll_info_detail_content);
        mTvTitle = rootView.findViewById(R.id.tv_info_detail_title);
        mTvFrom = rootView.findViewById(R.id.tv_info_detail_from);
        mTvContent = rootView.findViewById(R.id.tv_info_detail_content);
        mTvCommentCount = rootView.findViewById(R.id.tv_info_detail_comment_count);
        mTvDeleted = rootView.findViewById(R.id.tv_info_detail_deleted);
        mTvCollect = rootView.findViewById(R.id.tv_info_detail_collect);
        // The presenter flips mInfo's collect flag itself on success, so the next tap asks for the
        // opposite state.
        mTvCollect.setOnClickListener(v -> mPresenter.handleCollect(mInfo));
        EditText comment = rootView.findViewById(R.id.et_info_comment);
        rootView.findViewById(R.id.tv_info_comment_send).setOnClickListener(v -> {
            // Blank or whitespace-only text is ignored; otherwise the trimmed text is sent and the
            // box is cleared at once, before the server answers.
            if (comment.getText().toString().trim().length() > 0) {
                mPresenter.sendComment(mInfo.getId(), comment.getText().toString().trim());
                comment.setText("");
            }
        });
        // The comment list is a child fragment added into fl_info_comments, and this fragment is
        // passed in to receive its comment taps through showCommentView.
        mComments = InfoDynamicFragment.newInstance(mInfo.getId(), this);
        getChildFragmentManager().beginTransaction().add(R.id.fl_info_comments, mComments).commit();
    }

    @Override
    public void initData() {
        // Uses the argument item's id; the full item arrives later through updateInfoDetail, or
        // through infoHasBeDeleted if it is gone.
        mPresenter.getInfoDetail(mInfo.getId());
    }

    @Override
    public void updateInfoDetail(InfoListDataBean data) {
        mInfo = data;
        // The content is shown again and the deleted notice hidden, so a page that had shown as
        // deleted recovers on a later success.
        mContent.setVisibility(View.VISIBLE);
        mTvDeleted.setVisibility(View.GONE);
        mTvTitle.setText(data.getTitle());
        mTvFrom.setText(getString(R.string.info_detail_from, data.getFrom(), data.getHits()));
        mTvContent.setText(data.getContent());
        // A change of 0 only writes the new item's comment count into the label.
        updateCommentCount(0);
        updateCollect(data.isHas_collect());
    }

    @Override
    public void updateCollect(boolean collected) {
        mTvCollect.setText(collected ? R.string.info_collected : R.string.info_collect);
    }

    @Override
    public void infoHasBeDeleted() {
        mContent.setVisibility(View.GONE);
        mTvDeleted.setVisibility(View.VISIBLE);
    }

    @Override
    public void commentSuccess(DynamicDetailBean comment) {
        // The new comment goes first in the child list's data, and then the child shows it at the
        // top.
        mComments.getListDatas().add(0, comment);
        mComments.showNewDynamic(0, false);
    }

    /** A comment's own comments are on its page. */
    @Override
    public void showCommentView(DynamicDetailBean dynamicBean, int position, CommentFragment.OnCommentCountUpdateListener listener) {
        DynamicDetailActivity.startDynamicDetailActivity(mActivity, dynamicBean.getId());
    }

    /** A comment of the item was sent: its count goes up. */
    public void sendDynamicCommentSuccess() {
        updateCommentCount(1);
    }

    /** A comment of the item was deleted: its count goes down. */
    public void deleteDynamicCommentSuccess() {
        updateCommentCount(-1);
    }

    /**
     * Changes the count kept on mInfo and redraws the label: a count of 3 with a change of -1
     * becomes 2 and shows as 2.
     */
    private void updateCommentCount(int change) {
        mInfo.setComment_count(mInfo.getComment_count() + change);
        mTvCommentCount.setText(getString(R.string.info_detail_comment_count, mInfo.getComment_count()));
    }
}
