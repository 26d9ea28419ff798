/*
 * Shows the user's coin balance above a four-page tab pager: earning rules, goods exchange, and
 * two bill lists built with 1 and -1. Toolbar and button taps call the presenter's
 * checkIntegrationConfig with a numeric tag. integrationConfigCallBack switches on the same
 * numbers: 0 opens detail, 1 recharge, 2 withdrawal, 4 rules, and 3 does nothing. The app bar's
 * CircleDetailBehavior drives pull-to-refresh: it fades the balance block, toggles the animated
 * refresh icon and forwards the refresh to the page at currentPage when that page implements
 * RefreshListener. An invited-users bottom sheet fragment is added once, then shown again or
 * hidden as the rule page asks or the sheet closes.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.v2;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.log.LogUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.evratix.thinksnsplus.modules.shop.goods.list.exchange.ExchangeGoodsListFragment;
import com.evratix.thinksnsplus.modules.wallet.coins.DaggerMineCoinsComponent;
import com.evratix.thinksnsplus.modules.wallet.coins.MineCoinsBilllistFragment;
import com.evratix.thinksnsplus.modules.wallet.coins.MineCoinsPresenterModule;
import com.evratix.thinksnsplus.modules.wallet.coins.invited.InvitedUsersFragment;
import com.evratix.thinksnsplus.modules.wallet.coins.rule.CoinsObtainRuleActivity;
import com.evratix.thinksnsplus.modules.wallet.coins.rule.CoinsObtainRuleFragment;
import com.evratix.thinksnsplus.modules.wallet.integration.detail.IntegrationDetailActivity;
import com.evratix.thinksnsplus.modules.wallet.integration.mine.MineIntegrationContract;
import com.evratix.thinksnsplus.modules.wallet.integration.mine.MineIntegrationPresenter;
import com.evratix.thinksnsplus.modules.wallet.integration.recharge.IntegrationRechargeActivity;
import com.evratix.thinksnsplus.modules.wallet.integration.withdrawal.IntegrationWithdrawalsActivity;
import com.evratix.thinksnsplus.widget.coordinatorlayout.CircleDetailBehavior;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * @Describe 积分分组页面
 */

public class CoinsFragment extends TSViewPagerFragment<MineIntegrationContract.Presenter>
        implements MineIntegrationContract.View {
    /**
     * Bundle key read by isUseBackImage; when true, the back view is made invisible.
     */
    public static final String USE_BACK_IMAGE_KEY = "bundle_use_back_image";

    @BindView(R.id.iv_circle_bg)
    public ImageView mIvBgView;
    @BindView(R.id.iv_refresh)
    public ImageView mIvRefresh;
    @BindView(R.id.tv_toolbar_right_left)
    public TextView mTvToolbarRightLeft;
    @BindView(R.id.tv_toolbar_right)
    public TextView mTvToolbarRight;
    @BindView(com.evratix.thinksnsplus.R.id.al_appbar)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.ll_coins)
    public LinearLayout mCoins;

    @Inject
    public MineIntegrationPresenter integrationPresenter;

    @BindView(R.id.tv_coins)
    public TextView mTvCoins;
    @BindView(R.id.tv_recharge)
    public TextView mTvRecharge;
    @BindView(com.evratix.thinksnsplus.R.id.tv_title)
    public TextView mTvToolbarCenter;
    @BindView(com.evratix.thinksnsplus.R.id.iv_back)
    public ImageView mTvToolbarLeft;
    @BindView(R.id.tv_withdraw)
    public TextView mTvWithdraw;

    /**
     * Taken from the app bar's layout params in bindListeners and null until then, which
     * stopRefreshAnimation checks.
     */
    public CircleDetailBehavior detailBehavior;
    /**
     * Created lazily by showInvitedUsers and reused on later openings.
     */
    public InvitedUsersFragment invitedUsersFragment;
    /**
     * Index of the selected pager page, kept current by the page change listener; it starts at 0,
     * the rule page.
     */
    public int currentPage;

    public CoinsFragment() {
    }

    /**
     * Pages implementing this receive the pull-to-refresh requests coming from the app bar
     * behavior.
     */
    public interface RefreshListener {
        void onRefresh();
    }

    /**
     * Stores the back-image flag in the arguments so it survives fragment re-creation.
     */
    public static CoinsFragment newInstance(boolean isUseBackImage) {
        Bundle args = new Bundle();
        CoinsFragment fragment = new CoinsFragment();
        args.putBoolean(USE_BACK_IMAGE_KEY, isUseBackImage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean setUseSatusbar() {
        return true;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_coins;
    }

    @Override
    public List<Fragment> initFragments() {
        // Pages are built once and cached in mFragmentList, so later calls return the same
        // instances.
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
            CoinsObtainRuleFragment ruleFragment = CoinsObtainRuleFragment.newInstance(null);
            // Taps on invited users inside the rule page open the bottom sheet handled here.
            ruleFragment.setOnInvitedUsersClickListener(this::showInvitedUsers);
            mFragmentList.add(ruleFragment);
            mFragmentList.add(ExchangeGoodsListFragment.Companion.newInstance());
            mFragmentList.add(MineCoinsBilllistFragment.newInstance(1));
            mFragmentList.add(MineCoinsBilllistFragment.newInstance(-1));
        }
        return mFragmentList;
    }

    @Override
    public List<String> initTitles() {

        // The first title includes the currency name and the second is the exchange page; the rest
        // come from reward_array, in the order the pages are added in initFragments.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.erarn_gold_raiders_fromat, SystemRepository.getGoldName(getContext().getApplicationContext())));
        titles.add(getString(R.string.exchange));
        titles.addAll(Arrays.asList(mActivity.getResources().getStringArray(R.array.reward_array)));
        return titles;
    }

    @Override
    public int tabSpacing() {
        return getResources().getDimensionPixelOffset(R.dimen.spacing_normal);
    }

    @Override
    public int getTabNormalTextSize() {
        // Normal and selected tabs use the same size resource, so selecting a tab does not resize
        // its text.
        return R.dimen.size_content_comment;
    }

    @Override
    public int getTabChoosedTextSize() {
        return R.dimen.size_content_comment;
    }

    @Override
    public int setDefaultTabLineHeight() {
        // Returns a resource id rather than a pixel height.
        return R.integer.no_line_height;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mTvToolbarCenter.setTextColor(Color.WHITE);
        setToolbarPaddingTopStatusBar();
        String goldName = mPresenter.getGoldName();
        mTvToolbarCenter.setText(getString(R.string.earn_gold_format, goldName));
        mTvToolbarRight.setText(getString(R.string.coins_recharge));
        mTvToolbarRight.setTextColor(ContextCompat.getColor(getContext(), R.color.black_alpha_70));
        mTvToolbarRightLeft.setText(getString(R.string.coins_detail));
        mTvToolbarRightLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.black_alpha_70));
        // Without the back-image flag, a white back arrow handles back taps. With it, the view is
        // made invisible and keeps its layout space.
        if (!isUseBackImage()) {
            mTvToolbarLeft.setImageResource(R.mipmap.topbar_back_white);
            mTvToolbarLeft.setOnClickListener(v -> setLeftClick());
        } else {
            mTvToolbarLeft.setVisibility(View.INVISIBLE);
        }
        bindListeners();
        setupToolbarAndBackground();
        mTsvToolbar.showDivider(false);
    }

    @Override
    public void initViewPager(View rootView) {
        super.initViewPager(rootView);
        mTsvToolbar.setLeftImg(0);
    }

    @Override
    public void integrationConfigCallBack(@NotNull SystemConfigBean.IntegrationConfigBean integrationConfigBean, int tag) {
        // The config goes under "config" for the detail screen and under "data" for recharge and
        // withdrawal.
        Bundle bundle = new Bundle();
        switch (tag) {
            case 0:
                bundle.putSerializable("config", integrationConfigBean);
                startActivityWithData(bundle, IntegrationDetailActivity.class);
                break;
            case 1:
                bundle.putSerializable("data", integrationConfigBean);
                startActivityWithData(bundle, IntegrationRechargeActivity.class);
                break;
            case 2:
                bundle.putSerializable("data", integrationConfigBean);
                startActivityWithData(bundle, IntegrationWithdrawalsActivity.class);
                break;
            // Tag 3 is the one posted from onActivityCreated, and it opens nothing.
            case 3:
                break;
            case 4:
                openCoinsRule();
                break;
            default:
                LogUtils.w(" tag : " + tag + " not support !");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the component from the application's component and a module that is given this
        // fragment as the view, then injects the fields during onCreate, before the view is
        // created.
        DaggerMineCoinsComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .mineCoinsPresenterModule(new MineCoinsPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posting to the view defers the check until the main thread's current work, including
        // layout, has run; nothing is posted if there is no view.
        if (mPresenter.checkIsNeedTipPop()) {
            if (getView() != null) {
                getView().post(() -> mPresenter.checkIntegrationConfig(3, false));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from screens opened by
        // integrationConfigCallBack.
        mPresenter.updateUserInfo();
    }

    private void bindListeners() {
        // Each click stream keeps only the first tap per second and is tied to the fragment
        // lifecycle. The toolbar's right text and the recharge button both send tag 1.
        RxView.clicks(mTvToolbarRight).throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLifecycle())
                .subscribe(aVoid -> mPresenter.checkIntegrationConfig(1, true));
        RxView.clicks(mTvRecharge).throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLifecycle())
                .subscribe(aVoid -> mPresenter.checkIntegrationConfig(1, true));
        RxView.clicks(mTvWithdraw).throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLifecycle())
                .subscribe(aVoid -> mPresenter.checkIntegrationConfig(2, true));
        RxView.clicks(mTvToolbarRightLeft).throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLifecycle())
                .subscribe(aVoid -> mPresenter.checkIntegrationConfig(0, true));
        RxView.clicks(mRootView.findViewById(R.id.tv_coins_rule)).throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLifecycle())
                .subscribe(aVoid -> mPresenter.checkIntegrationConfig(4, true));

        // The app bar's layout behavior must be a CircleDetailBehavior, otherwise this cast
        // throws.
        detailBehavior = (CircleDetailBehavior) ((CoordinatorLayout.LayoutParams) mAppBarLayout
                .getLayoutParams()).getBehavior();
        detailBehavior.setOnRefreshChangeListener(new CircleDetailBehavior.onRefreshChangeListener() {

            @Override
            public void alphaChange(float scale, int maxHeaderOffSet, int currentVerticalOffset, int statuBarHeight) {
                // The balance block fades as the header collapses: scale 0 keeps alpha 1, and
                // scale 0.4 gives 0.6.
                mCoins.setAlpha(1 - scale);
            }

            // Stops the frame animation, then hides the icon. The icon's drawable must be an
            // AnimationDrawable for the casts here and in onRefreshShow.
            @Override
            public void stopRefresh() {
                ((AnimationDrawable) mIvRefresh.getDrawable()).stop();
                mIvRefresh.setVisibility(View.GONE);
            }

            @Override
            public void onRefreshShow() {
                mIvRefresh.setVisibility(View.VISIBLE);
                ((AnimationDrawable) mIvRefresh.getDrawable()).start();
            }


            @Override
            public void doRefresh() {
                // Only the selected page is refreshed, and only when it implements
                // RefreshListener; otherwise the gesture does nothing.
                if (mFragmentList.get(currentPage) instanceof
                        RefreshListener) {
                    ((RefreshListener) mFragmentList
                            .get(currentPage)).onRefresh();
                }
            }

        });
        mVpFragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }
        });

    }

    private void setupToolbarAndBackground() {
        // Pushes the toolbar content below the status bar.
        mToolbar.setPadding(0, DeviceUtils.getStatuBarHeight(getContext()), 0, 0);
        // The background's minimum height is the layout dimension plus the status bar: 200 px and
        // a 60 px status bar give 260 px.
        int bgMinHeight = getResources().getDimensionPixelOffset(R.dimen.coins_bg_view_height);
        bgMinHeight += DeviceUtils.getStatuBarHeight(getContext());
        mIvBgView.setMinimumHeight(bgMinHeight);
    }

    private boolean isUseBackImage() {
        // Missing arguments count as false.
        if (getArguments() != null) {
            return getArguments().getBoolean(USE_BACK_IMAGE_KEY, false);
        } else {
            return false;
        }
    }

    private void openCoinsRule() {
        CoinsObtainRuleActivity.start(mActivity, null);
    }


    private void showInvitedUsers() {
        if (invitedUsersFragment == null) {
            invitedUsersFragment = InvitedUsersFragment.newInstance(null);
        }
        // The callback is set on every opening, even when the fragment manager check below returns
        // early.
        invitedUsersFragment.setBottomSheetCallback(new BottomSheetCallback());
        FragmentManager fragmentManager = getFragmentManager();
        // With no fragment manager, nothing is shown.
        if (fragmentManager == null) {
            return;
        }
        // The first opening adds the sheet to the comment_content container. Later ones show the
        // hidden fragment and call its initData again.
        if (!invitedUsersFragment.isAdded()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.comment_content, invitedUsersFragment);
            transaction.commit();
        } else {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.show(invitedUsersFragment);
            transaction.commit();
            invitedUsersFragment.initData();
        }
    }

    /**
     * Hides the invited-users fragment when its sheet is swiped away, and toggles its container at
     * either end of the slide.
     */
    public class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (invitedUsersFragment != null) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_COLLAPSED:
                    case BottomSheetBehavior.STATE_EXPANDED:
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        FragmentManager fragmentManager = getFragmentManager();
                        if (fragmentManager != null) {
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.hide(invitedUsersFragment);
                            // commitAllowingStateLoss does not throw when the host state has
                            // already been saved.
                            transaction.commitAllowingStateLoss();
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            // Only the exact ends act: offset 0 hides the container and 1 shows it, while values
            // in between change nothing.
            if (slideOffset == 0) {
                if (invitedUsersFragment != null) {
                    invitedUsersFragment.hideContainer();
                }
            } else if (slideOffset == 1) {
                if (invitedUsersFragment != null) {
                    invitedUsersFragment.showContainer();
                }
            }
        }
    }

    private void startActivityWithData(Bundle data, Class target) {
        // Any exception while building or starting the intent is shown as the data_too_large
        // message, for example extras too big to send.
        try {
            Intent intent = new Intent(mActivity, target);
            intent.putExtras(data);
            startActivity(intent);
        } catch (Exception e) {
            showSnackErrorMessage(getString(R.string.data_too_large));
        }
    }

    @Override
    public void handleLoading(boolean isLoading) {
        if (isLoading) {
            showLeftTopLoading();
        } else {
            hideLeftTopLoading();
        }
    }

    public void stopRefreshAnimation() {
        // Does nothing until bindListeners has set detailBehavior. Unlike hideLeftTopLoading, this
        // leaves the icon INVISIBLE, so it keeps its space.
        if (detailBehavior != null) {
            detailBehavior.stopRefreshing();
            ((AnimationDrawable) mIvRefresh.getDrawable()).stop();
            mIvRefresh.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 每次显示Fragment都更新用户本地数据
        if (isVisibleToUser) {
            // Also re-sends the visible hint to the current page. Exceptions, such as the pages or
            // the pager not being set up yet, are printed and ignored.
            try {
                if (mPresenter != null) {
                    mPresenter.updateUserinfoByLocal();
                    mFragmentList.get(mVpFragment.getCurrentItem()).setUserVisibleHint(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showLeftTopLoading() {
        // The icon is shown before its animation starts; hideLeftTopLoading hides it before
        // stopping.
        mIvRefresh.setVisibility(View.VISIBLE);
        ((AnimationDrawable) mIvRefresh.getDrawable()).start();
    }

    @Override
    public void hideLeftTopLoading() {
        mIvRefresh.setVisibility(View.GONE);
        ((AnimationDrawable) mIvRefresh.getDrawable()).stop();
    }

    @Override
    public void updateBalance(long amount) {
        mTvCoins.setText(String.valueOf(amount));
        // Every exchange page in the pager is told to refreshData whenever the balance is updated.
        for (Fragment fragment : mFragmentList) {
            if (fragment instanceof ExchangeGoodsListFragment) {
                ((ExchangeGoodsListFragment) fragment).refreshData();
            }
        }
    }
}
