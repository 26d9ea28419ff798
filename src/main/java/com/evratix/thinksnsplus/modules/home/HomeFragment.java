package com.evratix.thinksnsplus.modules.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.login.LoginActivity;
import com.evratix.thinksnsplus.modules.password.changepassword.ChangePasswordActivity;
import com.evratix.thinksnsplus.modules.settings.init_password.InitPasswordActivity;

/**
 * The home page: the logged-in user's name and the bar of the main tabs (home, find, message,
 * mine). What each tab shows comes with its own screens.
 */
public class HomeFragment extends TSFragment<HomeContract.Presenter> implements HomeContract.View {
    public static final int PAGE_HOME = 0;
    public static final int PAGE_FIND = 1;
    public static final int PAGE_MESSAGE = 2;
    public static final int PAGE_MINE = 3;

    @BindView(R.id.tv_home_user_name)
    public TextView mTvUserName;
    @BindView(R.id.tv_home_tab_content)
    public TextView mTvTabContent;
    @BindView(R.id.tv_home_tab_home)
    public TextView mTvTabHome;
    @BindView(R.id.tv_home_tab_find)
    public TextView mTvTabFind;
    @BindView(R.id.tv_home_tab_message)
    public TextView mTvTabMessage;
    @BindView(R.id.tv_home_tab_mine)
    public TextView mTvTabMine;

    public int mCurrentPage = PAGE_HOME;
    /** The account entries of the mine tab. */
    public View mMineAccount;

    public static HomeFragment newInstance(int page) {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(HomeActivity.BUNDLE_CHOOSE_HOME_TAB, page);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public int setLeftImg() {
        return 0;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mMineAccount = rootView.findViewById(R.id.ll_home_mine_account);
        rootView.findViewById(R.id.tv_home_change_password).setOnClickListener(v -> ChangePasswordActivity.start(mActivity));
        rootView.findViewById(R.id.tv_home_init_password).setOnClickListener(v -> InitPasswordActivity.start(mActivity));
        TextView[] tabs = tabs();
        for (int i = 0; i < tabs.length; i++) {
            final int page = i;
            tabs[i].setOnClickListener(v -> selectTab(page));
        }
        selectTab(getArguments() == null ? PAGE_HOME : getArguments().getInt(HomeActivity.BUNDLE_CHOOSE_HOME_TAB, PAGE_HOME));
    }

    @Override
    public void initData() {
        mPresenter.getUserInfo();
    }

    private TextView[] tabs() {
        return new TextView[]{mTvTabHome, mTvTabFind, mTvTabMessage, mTvTabMine};
    }

    /**
     * Shows the tab at {@code page}; an unknown one shows the first.
     */
    public void selectTab(int page) {
        TextView[] tabs = tabs();
        mCurrentPage = page >= 0 && page < tabs.length ? page : PAGE_HOME;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == mCurrentPage);
            tabs[i].setTextColor(getColor(i == mCurrentPage ? R.color.themeColor : R.color.base_tip_text));
        }
        setCenterText(tabs[mCurrentPage].getText().toString());
        mMineAccount.setVisibility(mCurrentPage == PAGE_MINE ? View.VISIBLE : View.GONE);
        mTvTabContent.setText(tabs[mCurrentPage].getText());
    }

    @Override
    public void showUserInfo(UserInfoBean user) {
        mTvUserName.setText(user.getName());
    }

    @Override
    public void onLoginExpired() {
        startActivity(new Intent(mActivity, LoginActivity.class));
        mActivity.finish();
    }
}
