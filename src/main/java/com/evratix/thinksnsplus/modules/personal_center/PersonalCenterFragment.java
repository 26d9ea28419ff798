package com.evratix.thinksnsplus.modules.personal_center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;
import com.evratix.thinksnsplus.modules.personal_center.container.OnUserInfoChangeLisener;
import com.evratix.thinksnsplus.modules.report.ReportActivity;
import com.evratix.thinksnsplus.modules.report.ReportType;

import javax.inject.Inject;

/**
 * The first tab of a user's page (PersonalCenterActivity): it loads the user for the
 * page's header and handles the page's follow buttons and "more" menu.
 */
public class PersonalCenterFragment extends TSFragment<PersonalCenterContract.Presenter> implements PersonalCenterContract.View {
    public static final String PERSONAL_CENTER_DATA = "personal_center_data";
    /**
     * The page's activity, named rather than linked: it hosts PersonalCenterContainerFragment, which
     * can't be built before the areas of the page's tabs (feeds, goods, knowledge, events, Q&A) and
     * of chat.
     */
    private static final String PERSONAL_CENTER_ACTIVITY = "com.evratix.thinksnsplus.modules.personal_center.PersonalCenterActivity";

    @Inject
    PersonalCenterPresenter presenter;

    private UserInfoBean mUserInfoBean;
    private ActionPopupWindow mMorePopWindow;

    /**
     * Opens the user's page.
     */
    public static void startToPersonalCenter(Context context, UserInfoBean userInfoBean) {
        Intent intent = new Intent().setClassName(context, PERSONAL_CENTER_ACTIVITY);
        intent.putExtra(PERSONAL_CENTER_DATA, (Parcelable) userInfoBean);
        context.startActivity(intent);
    }

    public static PersonalCenterFragment newInstance(Bundle bundle) {
        PersonalCenterFragment fragment = new PersonalCenterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserInfoBean = getArguments().getParcelable(PERSONAL_CENTER_DATA);
        DaggerPersonalCenterPresenterComponent.newBuilder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setShareModule(new ShareModule(getActivity()))
                .setPresenterModule(new PersonalCenterPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_personal_center;
    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    @Override
    public void initData() {
        mPresenter.requestUserInfo(mUserInfoBean.getUser_id());
    }

    /** The header's error view was tapped: the user is loaded again. */
    @Override
    public void setLoadingViewHolderClick() {
        super.setLoadingViewHolderClick();
        initData();
    }

    /** Back is not taken by this tab. */
    public boolean backPressed() {
        return false;
    }

    private OnUserInfoChangeLisener header() {
        return getParentFragment() instanceof OnUserInfoChangeLisener ? (OnUserInfoChangeLisener) getParentFragment() : null;
    }

    @Override
    public void setUserInfo(UserInfoBean user) {
        mUserInfoBean = user;
        if (header() != null) {
            header().onUserInfoUpdate(user, false, false);
            header().upDateUserFollowState(user);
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
        showSnackSuccessMessage(getString(circle.getHas_followed() ? R.string.circle_joined : R.string.circle_exited));
    }

    /**
     * Another user's page can be reported from its "more" menu.
     */
    @Override
    public void showTopBarMorePopWindow() {
        if (mUserInfoBean.getUser_id() == AppApplication.getMyUserId()) {
            return;
        }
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
                        if (!mPresenter.handleTouristControl()) {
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
        dismissPop(mMorePopWindow);
        super.onDestroyView();
    }
}
