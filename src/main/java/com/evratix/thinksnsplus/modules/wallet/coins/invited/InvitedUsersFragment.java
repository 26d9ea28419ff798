/*
 * Shows the current user's invited users inside a bottom sheet. The sheet holds a tip built from
 * the system invite scores, the total count and earned score, and a five-column grid of invitees.
 * onCreate builds the component so presenter is set, and initView attaches the bottom sheet
 * behavior and the throttled click streams. initData asks for invited users and expands the sheet,
 * and the reply comes back through showInvitedUsers, which fills the grid and header. Refresh and
 * load-more are off, so that single request is the only data source.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.invited;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.common.utils.recycleviewdecoration.CircleGridDecoration;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.InvitedBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.modules.wallet.coins.invited.list.InvitedUserListActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.evratix.thinksnsplus.utils.ShopUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class InvitedUsersFragment extends TSListFragment<InvitedUsersContract.Presenter, UserInfoBean>
        implements InvitedUsersContract.View {

    /**
     * Root of the bottom sheet; BottomSheetBehavior.from in initView needs this view to carry that
     * behavior in the layout.
     */
    @BindView(R.id.id_comment)
    public RelativeLayout mRelativeLayout;
    @BindView(R.id.iv_cancle)
    public ImageView mIvCancle;

    @BindView(R.id.tv_total_count)
    public TextView mTvTotalCount;
    @BindView(R.id.tv_invited_score)
    public TextView mTvInvitedScore;
    @BindView(R.id.tv_unit)
    public TextView mTvUnit;
    @BindView(R.id.txt_tips)
    public TextView mTvTips;

    /**
     * Backdrop shown together with the sheet; tapping it closes the sheet, just like the cancel
     * icon.
     */
    @BindView(R.id.fl_container)
    public FrameLayout mFlContainer;
    @BindView(R.id.ll_list_container)
    public View ll_list_container;
    /**
     * Link to the full list; showInvitedUsers makes it visible only when more than 15 users were
     * invited.
     */
    @BindView(R.id.tv_total_all)
    public View mTvTotalAll;

    /**
     * Created in initView; the callback registered there is whatever setBottomSheetCallback stored
     * beforehand, or null if it was never called.
     */
    public BottomSheetBehavior<RelativeLayout> bottomSheetBehavior;
    public BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback;

    /**
     * Injected by injectDependencies in onCreate; showInvitedUsers reads it for the unit name, so
     * it must be set before results arrive.
     */
    @Inject
    public InvitedUsersPresenter presenter;

    public static InvitedUsersFragment newInstance(Bundle bundle) {
        InvitedUsersFragment userListFragment = new InvitedUsersFragment();
        userListFragment.setArguments(bundle);
        return userListFragment;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Turns off nested scrolling, so the grid's scrolls are not passed up to the enclosing
        // bottom sheet behavior.
        mRvList.setNestedScrollingEnabled(false);
        // Reads the system config through mPresenter, so the presenter must already be available
        // when initView runs.
        setTipsText();

        bottomSheetBehavior = BottomSheetBehavior.from(mRelativeLayout);
        bottomSheetBehavior.setBottomSheetCallback(mBottomSheetCallback);

        // throttleFirst drops further taps for one second after a handled one, so a double tap
        // cannot run the action twice.
        RxView.clicks(mIvCancle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> hideBottomSheet());

        RxView.clicks(mFlContainer)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> hideBottomSheet());

        RxView.clicks(mTvTotalAll)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    Intent intent = new Intent(mActivity, InvitedUserListActivity.class);
                    startActivity(intent);
                });
    }

    @Override
    public void initData() {
        // Starts the request and expands the sheet right away; the header and grid fill in later,
        // when showInvitedUsers is called.
        mPresenter.getInvitedUsers();
        showBottomSheet();
    }

    @Override
    public int setEmptView() {
        // Reshapes the empty view into a full-size, top-centered text without an image, padded 20
        // px on each side and by the invite_users_emptyview_padding_top dimension at the top.
        mEmptyView.hideImageContainer();
        RelativeLayout.LayoutParams paramsTv = (RelativeLayout.LayoutParams) mEmptyView.getTvError().getLayoutParams();
        paramsTv.width = ViewGroup.LayoutParams.MATCH_PARENT;
        paramsTv.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mEmptyView.getTvError().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

        mEmptyView.getTvError().setPadding(20
                , getResources().getDimensionPixelOffset(R.dimen.invite_users_emptyview_padding_top)
                , 20
                , 0
        );
        return 0;
    }

    @Override
    public String setEmptViewErrorMsg() {
        // The empty message embeds the presenter's currency name.
        return getString(R.string.invited_empty_str, mPresenter.getGoldName());
    }

    @Override
    public boolean setUseShadowView() {
        return true;
    }

    @Override
    public void onShadowViewClick() {
        super.onShadowViewClick();
        // Runs the base shadow handling, then passes false to showCommentView.
        showCommentView(false);
    }

    public void onUserInfoClick(UserInfoBean userInfo) {
        PersonalCenterFragment.startToPersonalCenter(getContext(), userInfo);
    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // The adapter is backed by mListDatas, the base class list that onNetResponseSuccess
        // receives data for.
        return new CommonAdapter<UserInfoBean>(getContext(), R.layout.item_invited_user, mListDatas) {
            @Override
            public void convert(ViewHolder holder, UserInfoBean userInfo, int position) {
                holder.getTextView(R.id.tv_user_name).setText(userInfo.getName());
                UserAvatarView userAvatarView = holder.getView(R.id.iv_user_portrait);
                ImageUtils.loadUserHead(userInfo, userAvatarView, false);
                // Hides the verification badge on avatars in this grid.
                userAvatarView.setVerifyVisible(View.GONE);

                // A click subscription is made each time a row is bound; the one-second throttle
                // keeps a double tap from opening the personal center twice.
                RxView.clicks(holder.getConvertView())
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(aVoid -> onUserInfoClick(userInfo));
            }
        };
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        int spSize = getResources().getDimensionPixelOffset(R.dimen.spacing_mid);
        return new CircleGridDecoration(spSize, 0, spSize, 0, false);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Five columns; the presenter requests 15 users, so a full first page fills three rows.
        return new GridLayoutManager(getContext(), 5);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, ahead of the view callbacks, so presenter is set before
        // initView and initData use it.
        injectDependencies();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_invited_userlist;
    }

    @Override
    public boolean isRefreshEnable() {
        // The screen shows one fixed request, so refresh, load-more and the no-more-data footer
        // are all turned off.
        return false;
    }

    @Override
    public boolean isLoadingMoreEnable() {
        return false;
    }

    @Override
    public boolean showNoMoreData() {
        return false;
    }

    @Override
    public boolean setUseSatusbar() {
        return true;
    }

    @Override
    public boolean userActivityDispatchTouchEvent() {
        return false;
    }

    /**
     * Only takes effect when called before initView, which hands the stored callback to the
     * behavior a single time.
     */
    public void setBottomSheetCallback(BottomSheetBehavior.BottomSheetCallback bottomSheetCallback) {
        this.mBottomSheetCallback = bottomSheetCallback;
    }

    public void injectDependencies() {
        // Builds a new component on each call, with this fragment as the view, then sets presenter
        // through inject.
        DaggerInvitedUsersComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .presenterModule(new InvitedUsersPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showInvitedUsers(InvitedBean data) {
        CharSequence sp;

        // The presenter passes null after a failure or an exception: the list receives null, the
        // score shows 0 and the count text uses 0; the view-all link's visibility is left as it
        // was.
        if (data == null) {
            onNetResponseSuccess(null, false);
            mTvInvitedScore.setText("0");
            sp = ShopUtils.getColorText(getString(R.string.invited_total_count, 0)
                    , R.color.colorW1
                    , R.color.colorW3);
        } else {
            boolean isMoreInvited = false;
            // More than 15 selects the alternate count string and shows the link. For example, 20
            // users gives invited_total_count2 with 20 and a visible link, while 15 gives
            // invited_total_count with 15 and a hidden link.
            if (data.getUsers_count() > 15) {
                isMoreInvited = true;
            }

            onNetResponseSuccess(data.getUsers(), false);
            mTvInvitedScore.setText("" + data.getScores_count());
            sp = ShopUtils.getColorText(getString(isMoreInvited ? R.string.invited_total_count2 : R.string.invited_total_count, data.getUsers_count())
                    , R.color.colorW1
                    , R.color.colorW3);
            mTvTotalAll.setVisibility(isMoreInvited ? View.VISIBLE : View.GONE);
        }
        mTvTotalCount.setText(sp);
        mTvUnit.setText(presenter.getGoldName());
        mRefreshlayout.setEnableHeaderTranslationContent(false);
        mRefreshlayout.setEnableFooterTranslationContent(false);
    }

    public void showContainer() {
        mFlContainer.setVisibility(View.VISIBLE);
    }

    public void hideContainer() {
        mFlContainer.setVisibility(View.GONE);
    }

    /**
     * Container visibility and sheet state change together; hideBottomSheet reverses both.
     */
    public void showBottomSheet() {
        showContainer();
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void hideBottomSheet() {
        hideContainer();
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Picks a tip format from the invite scores. Both zero, or only the invitee's score positive,
     * uses invite_pop_desc_invited with the nonzero score (or 0). Only the inviter's score
     * positive uses invite_pop_desc_invitee. Equal positive scores use invite_pop_desc_same, and
     * differing positive scores use invite_pop_desc_def with both. For example, inviter 10 and
     * invitee 5 gives def with 10 then 5. A negative score matches no branch, so scoreParameter
     * keeps its initial value.
     */
    private void setTipsText() {
        String scoreParameter = "";

        mSystemConfigBean = mPresenter.getSystemConfigBean();
        int inviterScore = mSystemConfigBean.getInvite().getInviter_score();
        int inviteeScore = mSystemConfigBean.getInvite().getInvitee_score();

        if (inviterScore == 0 && inviteeScore == 0) {
            scoreParameter = String.format(getString(R.string.invite_pop_desc_invited), inviterScore, mPresenter.getGoldName());
        } else if (inviterScore == 0 && inviteeScore > 0) {
            scoreParameter = String.format(getString(R.string.invite_pop_desc_invited), inviteeScore, mPresenter.getGoldName());
        } else if (inviterScore > 0 && inviteeScore == 0) {
            scoreParameter = String.format(getString(R.string.invite_pop_desc_invitee), inviterScore, mPresenter.getGoldName());
        } else if (inviterScore > 0 && inviteeScore > 0 && inviterScore == inviteeScore) {
            scoreParameter = String.format(getString(R.string.invite_pop_desc_same), inviterScore, mPresenter.getGoldName());
        } else if (inviterScore > 0 && inviteeScore > 0 && inviterScore != inviteeScore) {
            scoreParameter = String.format(getString(R.string.invite_pop_desc_def), inviterScore, mPresenter.getGoldName(), inviteeScore, mPresenter.getGoldName());
        }

        String tips = String.format(getString(R.string.invited_users_tips), scoreParameter);
        mTvTips.setText(tips);
    }
}
