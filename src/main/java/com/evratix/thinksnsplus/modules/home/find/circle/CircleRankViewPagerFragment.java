/*
 * Shows four ranking lists, for 24 hours, week, month and city, in a ViewPager. Each page is a
 * CircleRankListFragment built with one type string, and a row of four pill TextViews sits in a
 * custom toolbar above the pager. Tapping a pill only moves the pager, and each page change
 * restyles the pills, so the pager alone decides which pill looks selected. The list callbacks
 * close the loading view: on success they hide the error stub, and on failure they show it, and
 * tapping the stub reloads the current page. initView must run before any page change or callback,
 * because the style and stub code use the views it looks up.
 */
package com.evratix.thinksnsplus.modules.home.find.circle;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.base.TSViewPagerAdapter;
import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.baseproject.widget.TabSelectView;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.find.circle.list.CircleRankListFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 排行榜
 */
public class CircleRankViewPagerFragment extends TSViewPagerFragment implements
        CircleRankListFragment.onDataLoadedListener {
    /**
     * These type strings go to CircleRankListFragment.newInstance, and their order in
     * initFragments sets pager positions 0 to 3, matching initTitles and onPageSelected.
     */
    public static final String TYPE_24_HOURS = "24hours";
    public static final String TYPE_WEEK = "week";
    public static final String TYPE_MONTH = "month";
    public static final String TYPE_CITY = "city";
    /**
     * The four pill TextViews mirror the pager pages; they are assigned in initView and recoloured
     * by the apply*Style methods.
     */
    public TextView mTv24;
    public TextView mTvWeek;
    public TextView mTvMonth;
    public TextView mTvCity;
    public FrameLayout mLlToolbarContainer;
    public TextView mTvTitle;
    public ImageView mIvBack;
    /**
     * This field is null until showCircleStubView first inflates the stub, and is reused
     * afterwards because a ViewStub can be inflated only once.
     */
    public View mCircleStubView;


    @Override
    public String setCenterTitle() {
        return getString(R.string.mengbang);
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_circle_rank_viewpager;
    }

    @Override
    public List<Fragment> initFragments() {
        // The list is built once and cached, so repeated calls return the same four fragments in
        // the same order.
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
            mFragmentList.add(CircleRankListFragment.newInstance(TYPE_24_HOURS));
            mFragmentList.add(CircleRankListFragment.newInstance(TYPE_WEEK));
            mFragmentList.add(CircleRankListFragment.newInstance(TYPE_MONTH));
            mFragmentList.add(CircleRankListFragment.newInstance(TYPE_CITY));
        }
        return mFragmentList;
    }

    public static CircleRankViewPagerFragment newInstance() {
        return new CircleRankViewPagerFragment();
    }

    @Override
    public void initView(View rootView) {
        mTv24 = rootView.findViewById(R.id.tv_24);
        mTvWeek = rootView.findViewById(R.id.tv_week);
        mTvMonth = rootView.findViewById(R.id.tv_month);
        mTvCity = rootView.findViewById(R.id.tv_city);
        mTvTitle = rootView.findViewById(R.id.tv_circle_rank_title);
        mIvBack = rootView.findViewById(R.id.iv_circle_rank_toolbar_back);
        mLlToolbarContainer = (FrameLayout) rootView.findViewById(R.id.ll_toolar_container);
        // Top padding equal to the status bar height keeps the custom toolbar's content below the
        // status bar.
        int statusBarHeight = DeviceUtils.getStatuBarHeight(mActivity.getApplicationContext());
        mLlToolbarContainer.setPadding(0, statusBarHeight, 0, 0);
        mTvTitle.setText(getString(R.string.mengbang));
        // The base class fields for the tab view and the pager are assigned and configured here,
        // using this class's getters for offsets, sizes and modes.
        mTsvToolbar = (TabSelectView) rootView.findViewById(R.id.tsv_toolbar);
        mVpFragment = (ViewPager) rootView.findViewById(R.id.vp_fragment);
        mTsvToolbar.setLeftImg(0);
        mVpFragment.setBackgroundResource(R.color.circle_rank_bg);
        mTsvToolbar.setTabTextBackgroundRes(R.drawable.shape_bg_circle_deep_theme);
        mTsvToolbar.setTabNormalColorResource(R.color.white);
        mTsvToolbar.setTabSelectedColorResource(R.color.important_for_content);
        mTsvToolbar.setTabSpacingStart(getResources().getDimensionPixelSize(R.dimen.spacing_mid_offset));
        mTsvToolbar.setTabSpacingTop(getResources().getDimensionPixelSize(R.dimen.spacing_small));
        mTsvToolbar.setXOffset(getXOffset());
        mTsvToolbar.setYOffset(getYOffset());
        mTsvToolbar.setTabChoosedTextSize(getTabChoosedTextSize());
        mTsvToolbar.showDivider(false);
        mTsvToolbar.setDefaultTabLinehegiht(setDefaultTabLineHeight());
        mTsvToolbar.setAdjustMode(isAdjustMode());
        mTsvToolbar.setIndicatorMode(setIndicatorMode());
        mTsvToolbar.initTabView(mVpFragment, initTitles());
        // The child FragmentManager makes the four list fragments children of this fragment rather
        // than of the activity.
        tsViewPagerAdapter = new TSViewPagerAdapter(getChildFragmentManager());
        tsViewPagerAdapter.bindData(initFragments());
        mVpFragment.setAdapter(tsViewPagerAdapter);
        mVpFragment.setOffscreenPageLimit(getOffsetPage());
        setStatusPlaceholderViewBackgroundColor(R.color.white);
        mTv24.setTextColor(getColor(R.color.important_for_content));
        mTv24.setBackgroundResource(R.drawable.shape_bg_circle_white);
        // Highlights the 24-hour pill for the starting page 0; the listener is added after this
        // and reacts only to later page changes.
        applyTab24Style();
        mVpFragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions map to pills in initFragments order: 0 is 24 hours, 1 is week, 2 is
                // month and 3 is city, and any other position leaves the styles unchanged.
                switch (position) {
                    case 0:
                        selectTab24(CircleRankViewPagerFragment.this);
                        break;
                    case 1:
                        selectTabWeek(CircleRankViewPagerFragment.this);
                        break;
                    case 2:
                        selectTabMonth(CircleRankViewPagerFragment.this);
                        break;
                    case 3:
                        selectTabCity(CircleRankViewPagerFragment.this);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Each click stream keeps the first tap per second and drops the rest, and bindToLifecycle
        // ties the subscription to the fragment's lifecycle.
        RxView.clicks(mIvBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.<Void>bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        // Back closes the hosting activity.
                        mActivity.finish();
                    }
                });
        // A pill tap only calls setCurrentItem, and the highlight follows through onPageSelected;
        // the filter drops the tap if the pager is null.
        RxView.clicks(mTv24)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.<Void>bindToLifecycle())
                .filter(new Func1<Void, Boolean>() {
                    @Override
                    public Boolean call(Void aVoid) {
                        return mVpFragment != null;
                    }
                })
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        mVpFragment.setCurrentItem(0);
                    }
                });
        RxView.clicks(mTvWeek)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.<Void>bindToLifecycle())
                .filter(new Func1<Void, Boolean>() {
                    @Override
                    public Boolean call(Void aVoid) {
                        return mVpFragment != null;
                    }
                })
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        mVpFragment.setCurrentItem(1);
                    }
                });
        RxView.clicks(mTvMonth)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.<Void>bindToLifecycle())
                .filter(new Func1<Void, Boolean>() {
                    @Override
                    public Boolean call(Void aVoid) {
                        return mVpFragment != null;
                    }
                })
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        mVpFragment.setCurrentItem(2);
                    }
                });
        RxView.clicks(mTvCity)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.<Void>bindToLifecycle())
                .filter(new Func1<Void, Boolean>() {
                    @Override
                    public Boolean call(Void aVoid) {
                        return mVpFragment != null;
                    }
                })
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        mVpFragment.setCurrentItem(3);
                    }
                });
    }

    /**
     * These static helpers are called from the page listener above; each one forwards to the
     * matching private style method of the given fragment.
     */
    public static void selectTab24(CircleRankViewPagerFragment view) {
        view.applyTab24Style();
    }

    public static void selectTabWeek(CircleRankViewPagerFragment view) {
        view.applyTabWeekStyle();
    }

    public static void selectTabMonth(CircleRankViewPagerFragment view) {
        view.applyTabMonthStyle();
    }

    public static void selectTabCity(CircleRankViewPagerFragment view) {
        view.applyTabCityStyle();
    }

    /**
     * Each style method sets all four pills: the chosen pill gets important_for_content text on
     * the white circle shape, and the other three get white text on the deep theme shape. After
     * any call exactly one pill looks selected, whatever the previous state was.
     */
    private void applyTab24Style() {
        mTv24.setTextColor(getColor(R.color.important_for_content));
        mTv24.setBackgroundResource(R.drawable.shape_bg_circle_white);
        mTvWeek.setTextColor(getColor(R.color.white));
        mTvWeek.setBackgroundResource(R.drawable.shape_bg_circle_deep_theme);
        mTvMonth.setTextColor(getColor(R.color.white));
        mTvMonth.setBackgroundResource(R.drawable.shape_bg_circle_deep_theme);
        mTvCity.setTextColor(getColor(R.color.white));
        mTvCity.setBackgroundResource(R.drawable.shape_bg_circle_deep_theme);
    }

    /**
     * Selects the week pill, page 1.
     */
    private void applyTabWeekStyle() {
        mTv24.setTextColor(getColor(R.color.white));
        mTv24.setBackgroundResource(R.drawable.shape_bg_circle_deep_theme);
        mTvWeek.setTextColor(getColor(R.color.important_for_content));
        mTvWeek.setBackgroundResource(R.drawable.shape_bg_circle_white);
        mTvMonth.setTextColor(getColor(R.color.white));
        mTvMonth.setBackgroundResource(R.drawable.shape_bg_circle_deep_theme);
        mTvCity.setTextColor(getColor(R.color.white));
        mTvCity.setBackgroundResource(R.drawable.shape_bg_circle_deep_theme);
    }

    /**
     * Selects the month pill, page 2.
     */
    private void applyTabMonthStyle() {
        mTv24.setTextColor(getColor(R.color.white));
        mTv24.setBackgroundResource(R.drawable.shape_bg_circle_deep_theme);
        mTvWeek.setTextColor(getColor(R.color.white));
        mTvWeek.setBackgroundResource(R.drawable.shape_bg_circle_deep_theme);
        mTvMonth.setTextColor(getColor(R.color.important_for_content));
        mTvMonth.setBackgroundResource(R.drawable.shape_bg_circle_white);
        mTvCity.setTextColor(getColor(R.color.white));
        mTvCity.setBackgroundResource(R.drawable.shape_bg_circle_deep_theme);
    }

    /**
     * Selects the city pill, page 3.
     */
    private void applyTabCityStyle() {
        mTv24.setTextColor(getColor(R.color.white));
        mTv24.setBackgroundResource(R.drawable.shape_bg_circle_deep_theme);
        mTvWeek.setTextColor(getColor(R.color.white));
        mTvWeek.setBackgroundResource(R.drawable.shape_bg_circle_deep_theme);
        mTvMonth.setTextColor(getColor(R.color.white));
        mTvMonth.setBackgroundResource(R.drawable.shape_bg_circle_deep_theme);
        mTvCity.setTextColor(getColor(R.color.important_for_content));
        mTvCity.setBackgroundResource(R.drawable.shape_bg_circle_white);
    }

    /**
     * On first use this inflates the stub and subscribes its tap handler once; later calls only
     * make it visible again, so the handler never runs twice per tap.
     */
    private void showCircleStubView() {
        if (null == mCircleStubView) {
            // mRootView must already hold the layout with stub_circle_view, and after inflate the
            // stub leaves the hierarchy, which is why the result is kept in mCircleStubView.
            mCircleStubView = ((ViewStub) mRootView.findViewById(R.id.stub_circle_view)).inflate();
            mCircleStubView.setVisibility(View.VISIBLE);
            // A tap on the error view shows the loading view and asks the page now shown to load
            // again.
            RxView.clicks(mCircleStubView)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .compose(this.<Void>bindToLifecycle())
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // The loading view is closed again by onDataLoaded or a failure
                            // callback. The pager's current index also indexes mFragmentList,
                            // because the adapter was bound with this same list.
                            showLoadingView();
                            // The check keeps the cast from failing if the shown page ever holds
                            // another fragment type.
                            Object current = mFragmentList.get(mVpFragment.getCurrentItem());
                            if (current instanceof CircleRankListFragment) {
                                ((CircleRankListFragment) current).requestRankData();
                            }
                        }
                    });
        } else {
            mCircleStubView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This container loads nothing itself; data requests go through the CircleRankListFragment
     * pages, as the stub's reload does.
     */
    @Override
    public void initData() {

    }

    /**
     * The loading view enabled here is the one that the three data callbacks below close.
     */
    @Override
    public boolean setUseCenterLoading() {
        return true;
    }

    /**
     * Returns titles in pager order, building a new list on each call, unlike the cached fragment
     * list.
     */
    @Override
    public List<String> initTitles() {
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.rank_24));
        titles.add(getString(R.string.rank_week));
        titles.add(getString(R.string.rank_month));
        titles.add(getString(R.string.rank_city));
        return titles;
    }

    /**
     * The chosen and normal tab sizes return the same dimension resource id, not a pixel value.
     */
    @Override
    public int getTabChoosedTextSize() {
        return R.dimen.size_icon_assist;
    }

    @Override
    public int getTabNormalTextSize() {
        return R.dimen.size_icon_assist;
    }

    @Override
    public int setDefaultTabLineHeight() {
        return 0;
    }

    @Override
    public int setToolBarBackgroud() {
        return R.color.circle_rank_bg;
    }

    @Override
    public boolean setUseSatusbar() {
        return true;
    }

    /**
     * With showToolbar false and a zero combined height, the title and back button live in the
     * layout's own container, which initView pads.
     */
    @Override
    public int getstatusbarAndToolbarHeight() {
        return 0;
    }

    @Override
    public boolean setUseStatusView() {
        return false;
    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    /**
     * Success from a list page: the error stub is hidden only if it has been inflated, since
     * before the first failure it is still null.
     */
    @Override
    public void onDataLoaded() {
        closeLoadingView();
        if (mCircleStubView != null)
            mCircleStubView.setVisibility(View.GONE);
    }

    /**
     * An exception and a reported failure are handled alike: the loading view closes and the error
     * stub is shown, being inflated on first use.
     */
    @Override
    public void onDataLoadedException(Throwable e) {
        closeLoadingView();
        showCircleStubView();
    }

    @Override
    public void onDataLoadedFail(String errorMsg, int errorType) {
        closeLoadingView();
        showCircleStubView();
    }

    /**
     * With four pages, a limit of 3 keeps every page alive: from page 0, pages 1 to 3 are
     * retained, so switching pills does not rebuild a list.
     */
    @Override
    public int getOffsetPage() {
        return 3;
    }
}
