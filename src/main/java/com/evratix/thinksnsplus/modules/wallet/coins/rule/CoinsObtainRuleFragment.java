/*
 * Shows the ways to earn points: an invitation block with the user's code and a copy button, a
 * task list, and a horizontal week of check-in days with a check-in button. initView builds both
 * adapters over lists the fragment owns. It shows any tasks passed in the arguments, then asks the
 * presenter for tasks and check-in info. The presenter's callbacks clear and refill those lists in
 * place and notify the adapters. Pull to refresh repeats both requests. A parent fragment that
 * implements MineIntegrationContract.View is sent the new balance after a check-in.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.rule;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CheckInBean;
import com.evratix.thinksnsplus.data.beans.CydatraTaskBean;
import com.evratix.thinksnsplus.modules.wallet.integration.mine.MineIntegrationContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * How to earn points: invite friends with the user's code, the daily check-in, and the tasks.
 * Shown alone (CoinsObtainRuleActivity) or as a page of the coins screen.
 */
public class CoinsObtainRuleFragment extends TSFragment<CoinsObtainRuleContract.Persenter>
        implements CoinsObtainRuleContract.View {
    /**
     * Key of a parcelable task list in the arguments; initView shows these tasks before the server
     * answers.
     */
    public static final String BUNDLE_TASK_LIST = "task_list";

    /** Opens the list of the users the user invited. */
    public interface OnInvitedUsersClickListener {
        void onInvitedUsersClick();
    }

    /**
     * The MembersInjector sets this when onCreate runs the component; the rest of the fragment
     * works through mPresenter.
     */
    @Inject
    public CoinsObtainRulePresenter mCoinsObtainRulePresenter;

    public SmartRefreshLayout mSmartRefreshLayout;
    public LinearLayout mLlTopContainer;
    public View mVlineTop;
    public TextView mTvInviteDesc;
    public TextView mTvInviteCode;
    public TextView mTvCopy;
    public TextView mTvCopyImage;
    public TextView mTvLookInviteCount;
    public LinearLayout mLlTaskListContainer;
    public TextView mTxtTaskTitle;
    public TextView mTxtLikeTitle;
    public TextView mTvPassiveLikeDec;
    public TextView mTvLookLikeCount;
    public TextView mTvLookRewardCount;
    public RecyclerView mRvTask;
    public View mLlBeLikedContainer;
    public View mVLineBeliked;
    public TextView mTvPassiveRewardDec;
    /**
     * Hidden in initView and shown by showBottomView once the task request has answered.
     */
    public View ll_bottom_container;
    public View mLlCheckin;
    public View vLineCheckin;
    public RecyclerView mRvCheckInList;
    public TextView mBtCheckin;

    /**
     * Stays null unless a host sets it before initView, and that decides whether the invited-users
     * link is visible.
     */
    private OnInvitedUsersClickListener mOnInvitedUsersClickListener;
    /**
     * Shared with TaskRuleAdapter, so updateDate changes it in place and never replaces it.
     */
    private final List<CydatraTaskBean> mTasks = new ArrayList<>();
    /**
     * Shared with CheckInListAdapter the same way; updateCheckInInfo refills it in place.
     */
    private final List<CheckInBean.CheckInListBean> mCheckInDays = new ArrayList<>();
    private TaskRuleAdapter mTaskRuleAdapter;
    private CheckInListAdapter mCheckInListAdapter;

    /**
     * The bundle may carry BUNDLE_TASK_LIST; it is kept as the arguments and read again in
     * initView.
     */
    public static CoinsObtainRuleFragment newInstance(Bundle bundle) {
        CoinsObtainRuleFragment fragment = new CoinsObtainRuleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnInvitedUsersClickListener(OnInvitedUsersClickListener listener) {
        mOnInvitedUsersClickListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Alone, the activity gave the page its presenter already; as a page of the coins screen
        // it gets its own.
        if (mPresenter == null) {
            // The module hands this fragment to the presenter as its view.
            DaggerCoinsObtainRuleComponent.builder()
                    .component(AppApplication.AppComponentHolder.getAppComponent())
                    .module(new CoinsObtainRulePresenterModule(this))
                    .build()
                    .inject(this);
        }
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_coins_obtain_rule;
    }

    @Override
    public boolean showToolbar() {
        // When the page sits inside another fragment it shows no toolbar of its own.
        return getParentFragment() == null;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.erarn_gold_raiders_fromat, mPresenter.getGoldName());
    }

    @Override
    public int setLeftImg() {
        return R.drawable.ico_base_back;
    }

    @Override
    public void initView(View rootView) {
        String goldName = mPresenter.getGoldName();
        // Only pull-to-refresh is used, because the task list has no paging.
        mSmartRefreshLayout.setEnableLoadMore(false);
        // A pull repeats both requests made in initView; updateDate or showBottomView end the
        // refresh animation.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.refreshData();
            mPresenter.getCheckInInfo();
        });

        SystemConfigBean.InviteConfig invite = mPresenter.getSystemConfigBean().getInvite();
        // A missing invite config shows 0 for both the inviter and the invitee reward instead of
        // failing.
        mTvInviteDesc.setText(getString(R.string.coins_rule_invite_format, invite == null ? 0 : invite.getInviter_score(),
                goldName, invite == null ? 0 : invite.getInvitee_score()));
        // The code is read once here, and the copy button always copies this captured value.
        String inviteCode = mPresenter.getCurrenUserInfo().getInvite_code();
        mTvInviteCode.setText(inviteCode);
        mTvCopy.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip label is the localized "invite code" string; the clip text is the code
            // itself.
            clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.coins_rule_invite_code), inviteCode));
            showSnackSuccessMessage(getString(R.string.coins_rule_copied));
        });
        // there is no invitation picture to copy on this page
        mTvCopyImage.setVisibility(View.GONE);
        // the invited users open where the page is shown with a place for them (the coins screen)
        mTvLookInviteCount.setVisibility(mOnInvitedUsersClickListener == null ? View.GONE : View.VISIBLE);
        // The click only works while the link is visible, and the link is visible only if the
        // listener was set before initView.
        mTvLookInviteCount.setOnClickListener(v -> mOnInvitedUsersClickListener.onInvitedUsersClick());
        // the server sends nothing about what being liked or tipped earns
        mLlBeLikedContainer.setVisibility(View.GONE);
        mVLineBeliked.setVisibility(View.GONE);

        mTaskRuleAdapter = new TaskRuleAdapter(getContext(), R.layout.item_task_rule, mTasks, goldName);
        // The adapter calls this back to show the comment warning as a snackbar.
        mTaskRuleAdapter.setWarnClickListener(() -> showSnackWarningMessage(getString(R.string.coins_rule_comment_warn)));
        mRvTask.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off, so the tasks scroll with the page's content instead of on their
        // own.
        mRvTask.setNestedScrollingEnabled(false);
        mRvTask.setAdapter(mTaskRuleAdapter);

        mCheckInListAdapter = new CheckInListAdapter(getContext(), mCheckInDays);
        mRvCheckInList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mRvCheckInList.setAdapter(mCheckInListAdapter);
        // The button stays disabled until updateCheckInInfo learns whether today is already
        // signed.
        mBtCheckin.setEnabled(false);
        mBtCheckin.setOnClickListener(v -> mPresenter.checkin());
        // Kept hidden until the presenter reports the tasks through showBottomView.
        ll_bottom_container.setVisibility(View.GONE);

        // Null arguments or a missing key skip this early fill; the server request below runs
        // either way.
        ArrayList<CydatraTaskBean> tasks = getArguments() == null ? null : getArguments().getParcelableArrayList(BUNDLE_TASK_LIST);
        if (tasks != null) {
            // Passing true makes a later server answer with isRefresh replace these tasks rather
            // than add to them.
            updateDate(tasks, true);
        }
        mPresenter.refreshData();
        mPresenter.getCheckInInfo();
    }

    @Override
    public void updateDate(List<CydatraTaskBean> data, boolean isRefresh) {
        // Without isRefresh the data is appended: 3 tasks held plus 2 received gives 5 rows.
        if (isRefresh) {
            mTasks.clear();
        }
        mTasks.addAll(data);
        mTaskRuleAdapter.notifyDataSetChanged();
        // Ends the spinner that a pull started.
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void showBottomView() {
        mSmartRefreshLayout.finishRefresh();
        ll_bottom_container.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateUserBalance(long sum) {
        // Only a parent that implements MineIntegrationContract.View gets the sum. When the page
        // runs alone in its activity, the balance goes nowhere.
        Fragment parent = getParentFragment();
        if (parent instanceof MineIntegrationContract.View) {
            ((MineIntegrationContract.View) parent).updateBalance(sum);
        }
    }

    @Override
    public void checkinSuccess(CheckInBean data) {
        // The message shows the points earned with the points name, then the week is redrawn from
        // the same data.
        showSnackSuccessMessage(getString(R.string.checkin_success_format, data.getGet_integral(), mPresenter.getGoldName()));
        updateCheckInInfo(data);
    }

    @Override
    public void updateCheckInInfo(CheckInBean data) {
        // A null list keeps the days already shown, but the current day and the button are still
        // updated.
        if (data.getList() != null) {
            mCheckInDays.clear();
            mCheckInDays.addAll(data.getList());
        }
        mCheckInListAdapter.setCurrentDay(data.getDay());
        mCheckInListAdapter.notifyDataSetChanged();
        // Once signed, the button is disabled and shows the "done" text; otherwise it stays
        // enabled and shows "check in".
        mBtCheckin.setEnabled(!data.isIs_sign());
        mBtCheckin.setText(data.isIs_sign() ? R.string.checkin_done : R.string.checkin);
    }
}
