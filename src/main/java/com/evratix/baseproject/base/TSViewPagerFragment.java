/*
 * Base for pages made of tabbed sub-pages. initView calls initViewPager, which reads every hook
 * once, gives the tab bar the pager and the titles, and fills the pager with the fragments.
 * Subclasses must supply initFragments and initTitles and may override the look hooks. A hook's
 * later return values are not read again.
 */
package com.evratix.baseproject.base;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evratix.baseproject.widget.TabSelectView;
import com.evratix.thinksnsplus.R;

import java.util.List;

/**
 * Base of the pages made of tabbed sub-pages: a {@link TabSelectView} (which is also the page's
 * toolbar, with a back button) over a ViewPager, one tab title per fragment.
 */
public abstract class TSViewPagerFragment<P> extends TSFragment<P> {
    protected TabSelectView mTsvToolbar;
    protected ViewPager mVpFragment;
    /**
     * Made anew on each initViewPager run over the child fragment manager.
     */
    protected TSViewPagerAdapter tsViewPagerAdapter;
    /**
     * Not set in this class.
     */
    protected List<Fragment> mFragmentList;

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_base_viewpager;
    }

    /** The tab bar is the toolbar here. */
    @Override
    public boolean showToolbar() {
        return false;
    }

    @Override
    public void initView(View rootView) {
        initViewPager(rootView);
    }

    /**
     * Sets up the tab bar and the pager from the page's settings, titles and fragments.
     */
    public void initViewPager(View rootView) {
        mTsvToolbar = rootView.findViewById(R.id.tsv_toolbar);
        mVpFragment = rootView.findViewById(R.id.vp_fragment);
        // Each look hook is called exactly once here, so a subclass's value must be ready when the
        // view is built.
        mTsvToolbar.setXOffset(getXOffset());
        mTsvToolbar.setYOffset(getYOffset());
        mTsvToolbar.setTabNormalTextSize(getTabNormalTextSize());
        mTsvToolbar.setTabChoosedTextSize(getTabChoosedTextSize());
        mTsvToolbar.setDefaultTabLinehegiht(setDefaultTabLineHeight());
        mTsvToolbar.setAdjustMode(isAdjustMode());
        mTsvToolbar.setTabSpacingStart(tabSpacing());
        mTsvToolbar.setIndicatorMode(setIndicatorMode());
        mTsvToolbar.setLeftImg(setLeftImg());
        // The bar's buttons only forward to setLeftClick and setRightClick, so subclasses change
        // the buttons' behaviour through those methods.
        mTsvToolbar.setLeftClickListener(this, new TabSelectView.TabLeftRightClickListener() {
            @Override
            public void buttonClick() {
                setLeftClick();
            }
        });
        mTsvToolbar.setRightClickListener(this, new TabSelectView.TabLeftRightClickListener() {
            @Override
            public void buttonClick() {
                setRightClick();
            }
        });
        // Titles and fragments come from two separate calls, so both lists must hold the same
        // pages in the same order.
        mTsvToolbar.initTabView(mVpFragment, initTitles());
        // The child manager ties the pages to this fragment, so they are kept and destroyed with
        // it rather than with the activity.
        tsViewPagerAdapter = new TSViewPagerAdapter(getChildFragmentManager());
        // No titles are given to the adapter; the tab bar shows the ones from initTitles.
        tsViewPagerAdapter.bindData(initFragments());
        mVpFragment.setAdapter(tsViewPagerAdapter);
        // With the default 1 and page 2 of five shown, pages 1, 2 and 3 stay alive; ViewPager
        // raises values below 1 to 1.
        mVpFragment.setOffscreenPageLimit(getOffsetPage());
    }

    /** The pages, in tab order; subclasses keep them in {@link #mFragmentList}. */
    public abstract List<Fragment> initFragments();

    /** The tab titles, one per page. */
    public abstract List<String> initTitles();

    /** How many pages on each side of the shown one are kept alive. */
    public int getOffsetPage() {
        return 1;
    }

    /** The tab line's inset, in dp. */
    public int getXOffset() {
        return 0;
    }

    /** The tab line's distance from the bottom, in dp. */
    public int getYOffset() {
        return 0;
    }

    /** The chosen tab's text size: a dimension resource id (0 for the default). */
    public int getTabChoosedTextSize() {
        return 0;
    }

    /** The other tabs' text size: a dimension resource id (0 for the default). */
    public int getTabNormalTextSize() {
        return 0;
    }

    /** The tab line's height: dp, or an integer resource id; 0 hides it, -1 is the default. */
    public int setDefaultTabLineHeight() {
        return -1;
    }

    /** Whether the tabs share the bar's spare width equally. */
    public boolean isAdjustMode() {
        return true;
    }

    /** How wide the tab line is: one of TabSelectView's MODE_ values. */
    public int setIndicatorMode() {
        return TabSelectView.MODE_WRAP_CONTENT;
    }

    /** Each tab's side spacing, in px. */
    public int tabSpacing() {
        // Read from the dimension resource and truncated to whole pixels.
        return getResources().getDimensionPixelOffset(R.dimen.base_tab_spacing);
    }

    /** Moves the tab bar below the status bar, for pages drawn under it. */
    @Override
    public void setToolbarPaddingTopStatusBar() {
        // Uses mTsvToolbar, so it only has an effect after initViewPager has run.
        padTopByStatusBar(mTsvToolbar);
    }
}
