/*
 * Tab title for a pager indicator that adds two optional styles to the base class's selected and
 * deselected behaviour: a bold typeface and a separate text size for each state. The setters only
 * store a flag or a resource id, and nothing is redrawn until the next onSelected or onDeselected
 * callback.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import com.evratix.thinksnsplus.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * @Describe 可设置选中加粗和字号的 SimplePagerTitleView 实现
 */
public class CutomPagerTitleView extends SimplePagerTitleView {
    /**
     * Holds a resource id, not a size; the constructor reads it as an integer and applies it in
     * sp.
     */
    public static final int DEFAULT_TAB_TEXTSIZE = R.integer.tab_text_size;
    public boolean mIsNeedChoosedBold = false;
    /**
     * Both fields hold dimension resource ids, not sizes; the default 0 means unset, so the
     * callbacks leave the size alone.
     */
    public int mTabChoosedTextSize;
    public int mTabNormalTextSize;

    public CutomPagerTitleView(Context context) {
        super(context);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, getResources().getInteger(DEFAULT_TAB_TEXTSIZE));
    }

    public int getTabChoosedTextSize() {
        return mTabChoosedTextSize;
    }

    public int getTabNormalTextSize() {
        return mTabNormalTextSize;
    }

    /**
     * 重写 正常状态回调方法
     *
     * @param index
     * @param totalCount
     */
    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        // When the flag is off, the typeface the view already has is kept.
        if (mIsNeedChoosedBold) {
            setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        if (mTabNormalTextSize > 0) {
            // getDimension returns pixels, hence COMPLEX_UNIT_PX; for example, 14sp at a scale of
            // 3 gives 42.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(mTabNormalTextSize));
        }
    }

    /**
     * 选中回调方法
     *
     * @param index
     * @param totalCount
     */
    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        if (mIsNeedChoosedBold) {
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        if (mTabChoosedTextSize>0){
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(mTabChoosedTextSize));
        }
    }

    public void setIsNeedChoosedBold(boolean isNeedChoosedBold) {
        mIsNeedChoosedBold = isNeedChoosedBold;
    }

    public void setTabChoosedTextSize(int textSize){
        mTabChoosedTextSize = textSize;
    }

    public void setTabNormalTextSize(int textSize){
        mTabNormalTextSize = textSize;
    }
}
