/*
 * Shows one user's feeds as a paged list and drives the header of its parent page fragment. The
 * user arrives as a parcelable in the arguments and is later replaced by the server's copy from
 * requestUserInfo. That copy triggers a circle request, and each answer goes to the parent when it
 * implements OnUserInfoChangeLisener. Follow taps on the user or a circle pass
 * handleTouristControl before reaching the presenter, and a joined or left circle reloads the
 * circles. mUserInfoBean is the shared state: it supplies the id for paging, circles and the
 * report menu.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivity;
import com.evratix.thinksnsplus.modules.personal_center.container.OnUserInfoChangeLisener;
import com.evratix.thinksnsplus.modules.report.ReportActivity;
import com.evratix.thinksnsplus.modules.report.ReportType;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import javax.inject.Inject;

/**
 * The first tab of a user's page (PersonalCenterActivity): the user's feeds; it loads the user
 * for the page's header and handles the page's follow buttons and "more" menu.
 */
public class PersonalCenterFragment extends TSListFragment<PersonalCenterContract.Presenter, DynamicDetailBean> implements PersonalCenterContract.View {
    /**
     * Extra key under which startToPersonalCenter stores the user and onCreate reads it back; both
     * sides depend on this one key.
     */
    public static final String PERSONAL_CENTER_DATA = "personal_center_data";

    @Inject
    PersonalCenterPresenter presenter;

    private UserInfoBean mUserInfoBean;
    private ActionPopupWindow mMorePopWindow;

    /**
     * Opens the user's page.
     */
    public static void startToPersonalCenter(Context context, UserInfoBean userInfoBean) {
        Intent intent = new Intent(context, PersonalCenterActivity.class);
        // The cast selects the Parcelable overload of putExtra, which matches the getParcelable
        // read in onCreate.
        intent.putExtra(PERSONAL_CENTER_DATA, (Parcelable) userInfoBean);
        context.startActivity(intent);
    }

    /**
     * The bundle must carry a user under PERSONAL_CENTER_DATA, because onCreate reads it and later
     * methods call getUser_id on it directly.
     */
    public static PersonalCenterFragment newInstance(Bundle bundle) {
        PersonalCenterFragment fragment = new PersonalCenterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument user is kept before injection, so getUserId can answer as soon as the
        // presenter asks for the first page.
        mUserInfoBean = getArguments().getParcelable(PERSONAL_CENTER_DATA);
        // The module wraps this fragment as the view, so the injected presenter reports here, and
        // ShareModule receives the hosting activity.
        DaggerPersonalCenterPresenterComponent.newBuilder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setShareModule(new ShareModule(getActivity()))
                .setPresenterModule(new PersonalCenterPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        // Asks for the server's copy of the user after the base setup. The answer arrives in
        // setUserInfo or onLoadUserInfoError.
        mPresenter.requestUserInfo(mUserInfoBean.getUser_id());
    }

    @Override
    public long getUserId() {
        return mUserInfoBean.getUser_id();
    }

    /** The next page starts after the last feed held. */
    @Override
    public Long getMaxId(@NonNull List<DynamicDetailBean> data) {
        // Example: with feeds of ids 90, 75 and 60 held, the next page is requested after 60. An
        // empty list falls back to DEFAULT_PAGE_MAX_ID.
        return data.isEmpty() ? DEFAULT_PAGE_MAX_ID : data.get(data.size() - 1).getId();
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // The adapter binds over mListDatas itself, so changes the base class makes to that list
        // show once the adapter is notified.
        CommonAdapter<DynamicDetailBean> adapter = new CommonAdapter<DynamicDetailBean>(getContext(), R.layout.item_personal_center_dynamic, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, DynamicDetailBean feed, int position) {
                holder.setText(R.id.tv_dynamic_content, feed.getFriendlyContent());
                holder.setText(R.id.tv_dynamic_time, feed.getCreated_at());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(android.view.View view, RecyclerView.ViewHolder holder, int position) {
                DynamicDetailActivity.startDynamicDetailActivity(mActivity, mListDatas.get(position).getId());
            }

            @Override
            public boolean onItemLongClick(android.view.View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return adapter;
    }

    /** The header's error view was tapped: the user is loaded again. */
    @Override
    public void setLoadingViewHolderClick() {
        // After the base handling, initData runs again, which repeats both the base setup and the
        // user request.
        super.setLoadingViewHolderClick();
        initData();
    }

    /** Back is not taken by this tab. */
    public boolean backPressed() {
        return false;
    }

    private OnUserInfoChangeLisener header() {
        // The parent counts as the header only when it implements OnUserInfoChangeLisener;
        // otherwise this returns null, and every caller below skips its header update.
        return getParentFragment() instanceof OnUserInfoChangeLisener ? (OnUserInfoChangeLisener) getParentFragment() : null;
    }

    @Override
    public void setUserInfo(UserInfoBean user) {
        // The server's copy replaces the argument user, so later id reads and the report menu use
        // the loaded name and intro.
        mUserInfoBean = user;
        if (header() != null) {
            header().onUserInfoUpdate(user, true, true);
            header().upDateUserFollowState(user);
        }
        // Circles are requested only once the user has loaded, which chains the two requests one
        // after the other.
        mPresenter.requestUserCircles(user.getUser_id());
    }

    @Override
    public void setUserCircles(List<CircleListBean> circles) {
        if (header() != null) {
            header().updatecircleNums(circles.size());
            // The own-page flag is true when the page's user id equals the signed-in user's id,
            // for example both 42.
            header().updateCircles(circles, mUserInfoBean.getUser_id() == AppApplication.getMyUserId(), mUserInfoBean, false);
        }
    }

    @Override
    public void onLoadUserInfoError() {
        if (header() != null) {
            header().onLoadError();
        }
    }

    @Override
    public void onUserFollowClick(android.view.View view, UserInfoBean user) {
        // When handleTouristControl returns true, or the user has been deleted, nothing is sent.
        if (mPresenter.handleTouristControl() || user.getHas_deleted()) {
            return;
        }
        mPresenter.handleFollowUser(user);
    }

    @Override
    public void onUserFollowStateChanged(UserInfoBean user) {
        if (header() != null) {
            header().upDateUserFollowState(user);
        }
    }

    @Override
    public void onFollowClick(ImageView imageView, CircleListBean circle) {
        if (mPresenter.handleTouristControl()) {
            return;
        }
        mPresenter.handleCircleFollow(circle);
    }

    @Override
    public void onCircleFollowStateChanged(CircleListBean circle) {
        // has_followed on the returned circle picks the joined or exited message. The whole circle
        // list is then fetched again, so the header's circles and count reflect the change.
        showSnackSuccessMessage(getString(circle.getHas_followed() ? R.string.circle_joined : R.string.circle_exited));
        mPresenter.requestUserCircles(mUserInfoBean.getUser_id());
    }

    /**
     * Another user's page can be reported from its "more" menu.
     */
    @Override
    public void showTopBarMorePopWindow() {
        // On one's own page the menu never opens, so users cannot report themselves.
        if (mUserInfoBean.getUser_id() == AppApplication.getMyUserId()) {
            return;
        }
        // The popup is built once and reused. Its report listener reads mUserInfoBean at tap time,
        // so it reports the latest loaded user rather than the one current when the popup was
        // built.
        if (mMorePopWindow == null) {
            mMorePopWindow = ActionPopupWindow.builder()
                    .item1Str(getString(R.string.report))
                    .bottomStr(getString(R.string.cancel))
                    .isOutsideTouch(true)
                    .isFocus(true)
                    .backgroundAlpha(0.8f)
                    .with(mActivity)
                    .item1ClickListener(() -> {
                        mMorePopWindow.hide();
                        // The popup is hidden before the guest check, so it closes whichever way
                        // that check goes.
                        if (!mPresenter.handleTouristControl()) {
                            // The report carries the user, its id as a string, its name, a null
                            // fourth argument, its intro and the USER type.
                            ReportActivity.start(mActivity, new ReportResourceBean(mUserInfoBean, String.valueOf(mUserInfoBean.getUser_id()),
                                    mUserInfoBean.getName(), null, mUserInfoBean.getIntro(), ReportType.USER));
                        }
                    })
                    .bottomClickListener(() -> mMorePopWindow.hide())
                    .build();
        }
        mMorePopWindow.show();
    }

    @Override
    public void onDestroyView() {
        // The popup is dismissed before the view is torn down, so it is not left showing over a
        // destroyed view.
        dismissPop(mMorePopWindow);
        super.onDestroyView();
    }
}
