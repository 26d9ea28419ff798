/*
 * Hosts the comment list in a BottomSheetBehavior with a shade behind it; the shade, the close
 * button and hideCommentSheet all hide the sheet and tell OnCommentHideListener. The feed lives in
 * mDynamicDetailBean, and the presenter reads it on every load or send, so updateDynamic only
 * swaps it, clears the list and starts a load. A send goes through the presenter, and
 * onCommentSent updates the list, the local count, the header and the host. mReplyUserId carries
 * the reply target from a tapped comment to the next send.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.comment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.modules.dynamic.detail.TimeStringSortClass;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Collections;

import javax.inject.Inject;

/**
 * A feed's comments in a bottom sheet over its host page: newest first, a page at a time, with a
 * box to comment (a tap on a comment answers its writer). The host adds it once and then only
 * hands it the feed to show; it hears when the sheet hides and when the comment count changes.
 * The feed comes in the arguments ("dynamic").
 */
public class CommentFragment extends TSListFragment<CommentContract.Presenter, DynamicCommentBean> implements CommentContract.View {
    /**
     * Read in onCreate only when no feed was set through setDynamicDetailBean first.
     */
    public static final String BUNDLE_DYNAMIC = "dynamic";

    @Inject
    public CommentPresenter mCommentPresenter;

    private DynamicDetailBean mDynamicDetailBean;
    private OnCommentCountUpdateListener mOnCommentCountUpdateListener;
    private OnCommentHideListener mOnCommentHideListener;
    /**
     * Kept so a callback set before the view exists can be added in initView, and so a replaced
     * one can be removed.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback;
    private BottomSheetBehavior<View> mBehavior;
    private TextView mTvTitle;
    private EditText mEtInput;
    /**
     * 0 means a plain comment; set by replyTo, and reset after a send or a change of feed.
     */
    private long mReplyUserId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A feed set through setDynamicDetailBean before onCreate wins over the arguments.
        if (mDynamicDetailBean == null && getArguments() != null) {
            mDynamicDetailBean = getArguments().getParcelable(BUNDLE_DYNAMIC);
        }
        // The module wraps this fragment as the presenter's view, so injection needs the fragment
        // already created.
        injectDependencies();
    }

    /** Builds this sheet's presenter, which hands itself to the sheet. */
    public void injectDependencies() {
        AppComponent appComponent = AppApplication.AppComponentHolder.getAppComponent();
        DaggerCommentComponent.builder().setAppComponent(appComponent)
                .setCommentPresenterModule(new CommentPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_comment_sheet;
    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    @Override
    public boolean setUseShadowView() {
        return true;
    }

    @Override
    public boolean isRefreshEnable() {
        // No pull to refresh; loads start only through updateDynamic or refreshComments.
        return false;
    }

    @Override
    public boolean setUseCenterLoading() {
        return false;
    }

    @Override
    public String setEmptViewErrorMsg() {
        return getString(R.string.comment_empty);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mTvTitle = rootView.findViewById(R.id.tv_comment_sheet_title);
        mEtInput = rootView.findViewById(R.id.et_comment_input);
        mBehavior = BottomSheetBehavior.from(rootView.findViewById(R.id.ll_comment_sheet));
        mBehavior.setHideable(true);
        // A callback handed in before the view existed is registered here, once the behavior is
        // available.
        if (mBottomSheetCallback != null) {
            mBehavior.addBottomSheetCallback(mBottomSheetCallback);
        }
        // The sheet opens fully on every view creation.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        rootView.findViewById(R.id.tv_comment_sheet_close).setOnClickListener(v -> hideCommentSheet());
        rootView.findViewById(R.id.tv_comment_send).setOnClickListener(v -> {
            String content = mEtInput.getText().toString().trim();
            // Blank or whitespace-only input only warns and sends nothing.
            if (TextUtils.isEmpty(content)) {
                showSnackWarningMessage(getString(R.string.comment_input_empty));
                return;
            }
            mPresenter.sendComment(content, mReplyUserId);
        });
        updateHeader();
    }

    @Override
    public void onShadowViewClick() {
        hideCommentSheet();
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return new CommonAdapter<DynamicCommentBean>(getContext(), R.layout.item_dynamic_comment, mListDatas) {
            @Override
            public void convert(ViewHolder holder, DynamicCommentBean comment, int position) {
                // A comment with no user shows an empty name instead of failing.
                holder.setText(R.id.tv_comment_user, comment.getCommentUser() == null ? "" : comment.getCommentUser().getName());
                // With a reply user, the text goes through comment_reply_format with that user's
                // name and the content.
                holder.setText(R.id.tv_comment_content, comment.getReplyUser() == null ? comment.getComment_content()
                        : getString(R.string.comment_reply_format, comment.getReplyUser().getName(), comment.getComment_content()));
                holder.setText(R.id.tv_comment_time, TimeUtils.getTimeFriendlyNormal(comment.getCreated_at()));
                // Tapping any row makes the next send answer that row's writer.
                holder.getConvertView().setOnClickListener(v -> replyTo(comment));
            }
        };
    }

    /** The next comment answers the writer of this one (not oneself). */
    private void replyTo(DynamicCommentBean comment) {
        // Tapping one's own comment, or one with no user, cancels any reply and puts back the
        // normal hint.
        if (comment.getCommentUser() == null || comment.getUser_id() == null
                || comment.getUser_id() == AppApplication.getMyUserId()) {
            mReplyUserId = 0;
            updateHint();
            return;
        }
        mReplyUserId = comment.getUser_id();
        mEtInput.setHint(getString(R.string.comment_reply_hint, comment.getCommentUser().getName()));
    }

    private void updateHeader() {
        // Does nothing before initView has found the title, or while no feed is set.
        if (mTvTitle == null || mDynamicDetailBean == null) {
            return;
        }
        mTvTitle.setText(getString(R.string.comment_count_format, mDynamicDetailBean.getFeed_comment_count()));
        updateHint();
    }

    /** The box tells what a comment costs, when commenting has a toll and the feed is not one's own. */
    private void updateHint() {
        // Example: a toll of 10 on someone else's feed shows comment_toll_hint with 10 and the
        // presenter's gold name; on one's own feed, or with toll 0 or none, the plain hint shows.
        long toll = mDynamicDetailBean.getComment_toll() == null ? 0 : mDynamicDetailBean.getComment_toll().getAmount();
        boolean own = mDynamicDetailBean.getUser_id() != null && mDynamicDetailBean.getUser_id() == AppApplication.getMyUserId();
        mEtInput.setHint(toll > 0 && !own ? getString(R.string.comment_toll_hint, toll, mPresenter.getGoldName())
                : getString(R.string.comment_input_hint));
    }

    @Override
    public DynamicDetailBean getDynamicDetailBean() {
        return mDynamicDetailBean;
    }

    @Override
    public void onCommentSent(DynamicCommentBean comment) {
        // The new comment goes in first and is then placed by the TimeStringSortClass ordering.
        mListDatas.add(0, comment);
        Collections.sort(mListDatas, new TimeStringSortClass(true));
        refreshData();
        setEmptyViewVisiable(false);
        // The count is raised locally by 1, not fetched again from the server.
        mDynamicDetailBean.setFeed_comment_count(mDynamicDetailBean.getFeed_comment_count() + 1);
        mEtInput.setText("");
        mReplyUserId = 0;
        DeviceUtils.hideSoftKeyboard(getContext(), mEtInput);
        // Runs after mReplyUserId is reset, so updateHint drops any reply hint.
        updateHeader();
        if (mOnCommentCountUpdateListener != null) {
            // The host receives the same bean, with its count already raised.
            mOnCommentCountUpdateListener.onCommentCountUpdate(mDynamicDetailBean);
        }
    }

    /** The feed to show when the sheet opens next (set before it is added). */
    public void setDynamicDetailBean(DynamicDetailBean dynamicDetailBean) {
        mDynamicDetailBean = dynamicDetailBean;
    }

    /** Shows another feed's comments in the open sheet. */
    public void updateDynamic(DynamicDetailBean dynamicDetailBean) {
        mDynamicDetailBean = dynamicDetailBean;
        // Clearing and redrawing before the load keeps the old feed's comments off screen while
        // the new ones come in.
        mListDatas.clear();
        refreshData();
        mReplyUserId = 0;
        updateHeader();
        // The presenter reads the new feed from getDynamicDetailBean when this load runs.
        startRefresh();
    }

    /** Asks the shown feed's comments again (the sheet was attached again). */
    public void refreshComments() {
        startRefresh();
    }

    public void setOnCommentCountUpdateListener(OnCommentCountUpdateListener onCommentCountUpdateListener) {
        mOnCommentCountUpdateListener = onCommentCountUpdateListener;
    }

    public void setOnCommentHideListener(OnCommentHideListener onCommentHideListener) {
        mOnCommentHideListener = onCommentHideListener;
    }

    /** The host's callback of the sheet's states (it hides this page when the sheet is hidden). */
    public void setBottomSheetCallback(BottomSheetBehavior.BottomSheetCallback callback) {
        // Only one host callback stays registered: the old one is removed before the new one is
        // added.
        if (mBehavior != null && mBottomSheetCallback != null) {
            mBehavior.removeBottomSheetCallback(mBottomSheetCallback);
        }
        mBottomSheetCallback = callback;
        if (mBehavior != null && callback != null) {
            mBehavior.addBottomSheetCallback(callback);
        }
    }

    public void showCommentSheet() {
        // The shade shows before the sheet expands; without a view only the shade call runs.
        showCommentView(true);
        if (mBehavior != null) {
            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public void hideCommentSheet() {
        if (mEtInput != null) {
            // The keyboard goes first so it does not stay up over a hidden sheet.
            DeviceUtils.hideSoftKeyboard(getContext(), mEtInput);
        }
        if (mBehavior != null) {
            mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
        // The listener hears even when the view was never created.
        if (mOnCommentHideListener != null) {
            mOnCommentHideListener.onCommentHide();
        }
    }

    /** The sheet went down: the shade goes. */
    public void onSheetCollapsed() {
        showCommentView(false);
    }

    /** The sheet is fully up: the shade shows. */
    public void onSheetExpanded() {
        showCommentView(true);
    }

    public interface OnCommentHideListener {
        void onCommentHide();
    }

    public interface OnCommentCountUpdateListener {
        /** The feed's comment count changed (a comment was sent). */
        void onCommentCountUpdate(DynamicDetailBean dynamicDetailBean);
    }
}
