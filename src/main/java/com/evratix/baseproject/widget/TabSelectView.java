/*
 * Builds a toolbar row from a layout and fills its scroll strip with one tab per title. Each tab
 * is a FrameLayout holding a centred TextView and an indicator line at the bottom. selectTab alone
 * marks the chosen tab: it colours and sizes every text, shows only the chosen line and centres
 * the chosen tab. Adjust mode, indicator mode, offsets, line height, spacing and text background
 * are read only by buildTabs, so set them before initTabView or notifyDataSetChanged. Text sizes
 * and colours apply at once.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evratix.thinksnsplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab bar for a ViewPager that also serves as a page's toolbar: a left button (back by
 * default), one tab per page title with a line under the chosen one, a right text button and a
 * bottom divider. Tapping a tab turns the pager; turning the pager moves the choice.
 */
public class TabSelectView extends RelativeLayout {
    /** The line spans the whole tab (less the x offset on each side). */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the tab's text. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line has a fixed width. */
    public static final int MODE_EXACTLY = 2;

    /**
     * Both are in dp and are converted with dp() where used.
     */
    private static final int EXACT_LINE_WIDTH_DP = 20;
    private static final int DEFAULT_LINE_HEIGHT_DP = 2;

    private final TextView mTvLeft;
    private final TextView mTvRight;
    private final HorizontalScrollView mScrollView;
    private final LinearLayout mTabContainer;
    private final View mDivider;

    /**
     * Parallel lists: index i of mTabTexts and of mTabLines and child i of mTabContainer all
     * belong to tab i.
     */
    private final List<TextView> mTabTexts = new ArrayList<>();
    private final List<View> mTabLines = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();
    private ViewPager mViewPager;
    /**
     * Lets only one page listener be added, so calling initTabView again with the same pager gives
     * no duplicate callbacks.
     */
    private boolean mPageListenerAdded;
    private int mCurrentIndex;

    /**
     * The offsets are in dp. The text size fields hold dimension resource ids, with 0 for the
     * default.
     */
    private int mXOffset;
    private int mYOffset;
    private int mTabChoosedTextSize;
    private int mTabNormalTextSize;
    private int mDefaultTabLinehegiht = -1;
    private boolean mAdjustMode = true;
    /**
     * lineWidth treats any value other than the MODE_ constants like MODE_WRAP_CONTENT.
     */
    private int mIndicatorMode = MODE_WRAP_CONTENT;
    private int mTabSpacingStart;
    private int mTabSpacingTop;
    private int mTabTextBackgroundRes;
    private int mTabNormalColorRes = R.color.base_tab_normal;
    private int mTabSelectedColorRes = R.color.base_tab_selected;

    public TabSelectView(Context context) {
        this(context, null);
    }

    public TabSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_tab_select, this, true);
        mTvLeft = findViewById(R.id.tv_tab_left);
        mTvRight = findViewById(R.id.tv_tab_right);
        mScrollView = findViewById(R.id.hsv_tab_scroll);
        mTabContainer = findViewById(R.id.ll_tab_container);
        mDivider = findViewById(R.id.v_tab_divider);
        mTabSpacingStart = getResources().getDimensionPixelOffset(R.dimen.base_tab_spacing);
        setLeftImg(R.drawable.ico_base_back);
    }

    /**
     * Builds one tab per title for the pager; its current page is chosen.
     */
    public void initTabView(ViewPager viewPager, List<String> titles) {
        mViewPager = viewPager;
        // The page listener calls selectTab, which is how tab taps take effect when a pager is
        // set.
        if (mViewPager != null && !mPageListenerAdded) {
            mPageListenerAdded = true;
            mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    selectTab(position);
                }
            });
        }
        notifyDataSetChanged(titles);
    }

    /**
     * Rebuilds the tabs with new titles.
     */
    public void notifyDataSetChanged(List<String> titles) {
        // The titles are copied, so later changes to the caller's list show only after another
        // call; null gives no tabs.
        mTitles.clear();
        if (titles != null) {
            mTitles.addAll(titles);
        }
        buildTabs();
        // Matches the highlight to a pager that has already turned; without a pager, tab 0 is
        // chosen.
        selectTab(mViewPager != null ? mViewPager.getCurrentItem() : 0);
    }

    private void buildTabs() {
        mTabContainer.removeAllViews();
        mTabTexts.clear();
        mTabLines.clear();
        // In adjust mode, fillViewport stretches the container to the scroll view's width, which
        // leaves spare width for the weight-1 tabs to share. Without it the container only wraps
        // the tabs.
        mScrollView.setFillViewport(mAdjustMode);
        int lineHeight = resolveLineHeight();
        for (int i = 0; i < mTitles.size(); i++) {
            final int index = i;
            FrameLayout tab = new FrameLayout(getContext());
            LinearLayout.LayoutParams tabParams = mAdjustMode
                    ? new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            tab.setLayoutParams(tabParams);
            // The spacing values are pixels and apply on both sides.
            tab.setPadding(mTabSpacingStart, mTabSpacingTop, mTabSpacingStart, mTabSpacingTop);

            TextView text = new TextView(getContext());
            text.setText(mTitles.get(i));
            text.setGravity(Gravity.CENTER);
            text.setSingleLine(true);
            if (mTabTextBackgroundRes != 0) {
                text.setBackgroundResource(mTabTextBackgroundRes);
            }
            tab.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

            View line = new View(getContext());
            line.setBackgroundColor(ContextCompat.getColor(getContext(), mTabSelectedColorRes));
            // For MODE_WRAP_CONTENT, lineWidth also sets this text's size; selectTab sets each
            // tab's proper size afterwards.
            FrameLayout.LayoutParams lineParams = new FrameLayout.LayoutParams(lineWidth(mTitles.get(i), text),
                    lineHeight, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            lineParams.bottomMargin = dp(mYOffset);
            if (mIndicatorMode == MODE_MATCH_EDGE) {
                // Only a MATCH_PARENT line takes side margins. MODE_WRAP_CONTENT adds the x offset
                // into its width instead, and MODE_EXACTLY ignores it.
                lineParams.leftMargin = dp(mXOffset);
                lineParams.rightMargin = dp(mXOffset);
            }
            tab.addView(line, lineParams);
            // Lines start INVISIBLE so that selectTab can show one. With a zero height they are
            // GONE, and selectTab leaves them that way.
            line.setVisibility(lineHeight > 0 ? INVISIBLE : GONE);

            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a pager, selectTab runs from onPageSelected, so tab and page stay in
                    // step.
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(index);
                    } else {
                        selectTab(index);
                    }
                }
            });
            mTabContainer.addView(tab);
            mTabTexts.add(text);
            mTabLines.add(line);
        }
    }

    private int lineWidth(String title, TextView text) {
        switch (mIndicatorMode) {
            case MODE_MATCH_EDGE:
                return FrameLayout.LayoutParams.MATCH_PARENT;
            case MODE_EXACTLY:
                return dp(EXACT_LINE_WIDTH_DP);
            case MODE_WRAP_CONTENT:
            default:
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, resolveTextSize(mTabChoosedTextSize));
                // Measured at the chosen size so the line fits the text when chosen. Example: a
                // title 48 px wide, with mXOffset 4 at density 2, gives 48 + 2 × 8 = 64 px.
                return (int) text.getPaint().measureText(title) + 2 * dp(mXOffset);
        }
    }

    private void selectTab(int index) {
        mCurrentIndex = index;
        int normalColor = ContextCompat.getColor(getContext(), mTabNormalColorRes);
        int selectedColor = ContextCompat.getColor(getContext(), mTabSelectedColorRes);
        for (int i = 0; i < mTabTexts.size(); i++) {
            boolean chosen = i == index;
            TextView text = mTabTexts.get(i);
            text.setTextColor(chosen ? selectedColor : normalColor);
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    resolveTextSize(chosen ? mTabChoosedTextSize : mTabNormalTextSize));
            // setSelected lets a state-list background from setTabTextBackgroundRes follow the
            // choice.
            text.setSelected(chosen);
            View line = mTabLines.get(i);
            // GONE lines, from a zero line height, are skipped, so they never reappear.
            if (line.getVisibility() != GONE) {
                line.setVisibility(chosen ? VISIBLE : INVISIBLE);
            }
        }
        // An index outside the tabs, for example 0 with no titles, only clears every tab's choice.
        if (index >= 0 && index < mTabContainer.getChildCount()) {
            final View tab = mTabContainer.getChildAt(index);
            // Posted, so positions are read later and not while freshly built tabs may not be laid
            // out yet. Example: tab left 600, tab width 100 and scroll width 400 give 600 - 150 =
            // 450, which centres the tab; a negative result becomes 0.
            mScrollView.post(new Runnable() {
                @Override
                public void run() {
                    mScrollView.smoothScrollTo(Math.max(0, tab.getLeft() - (mScrollView.getWidth() - tab.getWidth()) / 2), 0);
                }
            });
        }
    }

    private float resolveTextSize(int dimenRes) {
        // An id of 0, or one that names no dimension, falls back to base_tab_text_size. The result
        // is in px.
        if (dimenRes != 0) {
            try {
                return getResources().getDimension(dimenRes);
            } catch (Resources.NotFoundException ignored) {
                // not a dimension: fall back to the default size
            }
        }
        return getResources().getDimension(R.dimen.base_tab_text_size);
    }

    /**
     * The line height: -1 for the default, 0 for none, else a height in dp or the id of an
     * integer resource holding it.
     */
    private int resolveLineHeight() {
        if (mDefaultTabLinehegiht < 0) {
            return dp(DEFAULT_LINE_HEIGHT_DP);
        }
        if (mDefaultTabLinehegiht == 0) {
            return 0;
        }
        // A positive value is first tried as an integer resource id, whose integer is used as dp;
        // if no such resource exists, the value itself is dp. Example: 3 naming no resource gives
        // 3 dp, which is 6 px at density 2.
        try {
            return dp(getResources().getInteger(mDefaultTabLinehegiht));
        } catch (Resources.NotFoundException e) {
            return dp(mDefaultTabLinehegiht);
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel by adding 0.5 before truncating. Example: 2 dp at density
        // 1.5 gives 3.0 + 0.5, which truncates to 3.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The left button's image; 0 hides the button. */
    public void setLeftImg(@DrawableRes int imgRes) {
        if (imgRes == 0) {
            mTvLeft.setVisibility(GONE);
            mTvLeft.setCompoundDrawables(null, null, null, null);
        } else {
            mTvLeft.setVisibility(VISIBLE);
            mTvLeft.setCompoundDrawablesWithIntrinsicBounds(imgRes, 0, 0, 0);
        }
    }

    /** Taps on the left button reach the listener while the owning page is attached. */
    public void setLeftClickListener(final Fragment owner, final TabLeftRightClickListener listener) {
        mTvLeft.setOnClickListener(wrap(owner, listener));
    }

    /** Taps on the right button reach the listener while the owning page is attached. */
    public void setRightClickListener(final Fragment owner, final TabLeftRightClickListener listener) {
        mTvRight.setOnClickListener(wrap(owner, listener));
    }

    private OnClickListener wrap(final Fragment owner, final TabLeftRightClickListener listener) {
        // A null listener removes the click handler.
        if (listener == null) {
            return null;
        }
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null owner always forwards the tap. Otherwise taps are dropped whenever the
                // fragment is not added.
                if (owner == null || owner.isAdded()) {
                    listener.buttonClick();
                }
            }
        };
    }

    public TextView getRightTextView() {
        return mTvRight;
    }

    public void showDivider(boolean isShow) {
        mDivider.setVisibility(isShow ? VISIBLE : GONE);
    }

    public int getXOffset() {
        return mXOffset;
    }

    /** The line's inset, in dp. */
    public void setXOffset(int xOffset) {
        // Only buildTabs reads this, as with the other layout setters below, so the change shows
        // after the next initTabView or notifyDataSetChanged.
        mXOffset = xOffset;
    }

    public int getYOffset() {
        return mYOffset;
    }

    /** The line's distance from the bottom, in dp. */
    public void setYOffset(int yOffset) {
        mYOffset = yOffset;
    }

    public int getTabChoosedTextSize() {
        return mTabChoosedTextSize;
    }

    /** The chosen tab's text size, as a dimension resource id (0 for the default). */
    public void setTabChoosedTextSize(@DimenRes int tabChoosedTextSize) {
        mTabChoosedTextSize = tabChoosedTextSize;
        // Re-runs selectTab so the current choice takes the new size at once.
        selectTab(mCurrentIndex);
    }

    public int getTabNormalTextSize() {
        return mTabNormalTextSize;
    }

    /** The other tabs' text size, as a dimension resource id (0 for the default). */
    public void setTabNormalTextSize(@DimenRes int tabNormalTextSize) {
        mTabNormalTextSize = tabNormalTextSize;
        selectTab(mCurrentIndex);
    }

    public int getDefaultTabLinehegiht() {
        return mDefaultTabLinehegiht;
    }

    /** The line height in dp, or the id of an integer resource holding it; 0 hides the line. */
    public void setDefaultTabLinehegiht(int defaultTabLinehegiht) {
        mDefaultTabLinehegiht = defaultTabLinehegiht;
    }

    public boolean isAdjustMode() {
        return mAdjustMode;
    }

    /** True: each tab keeps its title's width and the tabs share the rest equally; false: they keep their width and scroll. */
    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public int getIndicatorMode() {
        return mIndicatorMode;
    }

    /** {@link #MODE_MATCH_EDGE}, {@link #MODE_WRAP_CONTENT} or {@link #MODE_EXACTLY}. */
    public void setIndicatorMode(int indicatorMode) {
        mIndicatorMode = indicatorMode;
    }

    public int getTabSpacingStart() {
        return mTabSpacingStart;
    }

    /** Each tab's space on its left and right, in px. */
    public void setTabSpacingStart(int tabSpacingStart) {
        mTabSpacingStart = tabSpacingStart;
    }

    /** Each tab's space above and below, in px. */
    public void setTabSpacingTop(int tabSpacingTop) {
        mTabSpacingTop = tabSpacingTop;
    }

    public void setTabTextBackgroundRes(@DrawableRes int backgroundRes) {
        mTabTextBackgroundRes = backgroundRes;
    }

    public void setTabNormalColorResource(@ColorRes int colorRes) {
        mTabNormalColorRes = colorRes;
        selectTab(mCurrentIndex);
    }

    public void setTabSelectedColorResource(@ColorRes int colorRes) {
        mTabSelectedColorRes = colorRes;
        // buildTabs sets each line's colour only once, so existing lines are recoloured here; the
        // texts follow in selectTab.
        for (View line : mTabLines) {
            line.setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
        }
        selectTab(mCurrentIndex);
    }

    /**
     * Told when the left or right button is tapped.
     */
    public interface TabLeftRightClickListener {
        void buttonClick();
    }
}
