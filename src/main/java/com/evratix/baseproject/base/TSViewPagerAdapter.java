/*
 * Keeps an ordered list of page fragments for a ViewPager and gives each fragment an id that
 * follows the fragment, not its position. FragmentPagerAdapter uses that id to find a fragment it
 * already made, so a page that moves keeps its instance. bindData replaces the list and titles,
 * then tells the pager. getItemPosition then sends any fragment no longer listed to POSITION_NONE.
 */
package com.evratix.baseproject.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The pages of a {@link TSViewPagerFragment}: one fragment per page, kept while the pager lives,
 * with optional titles. Pages are told when they become visible (setUserVisibleHint).
 */
public class TSViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * Id per fragment instance; Fragment equality is identity, so two equal-looking fragments
     * still get separate ids.
     */
    private final Map<Fragment, Long> mItemIds = new HashMap<>();
    /**
     * Only grows: if ids 0, 1 and 2 were given and one fragment left, the next new fragment gets
     * 3, never a reused number.
     */
    private long mNextItemId;
    private String[] mTitles;

    @SuppressWarnings("deprecation")
    public TSViewPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public void bindData(List<Fragment> fragments) {
        bindData(fragments, null);
    }

    public void bindData(List<Fragment> fragments, String[] titles) {
        mFragments.clear();
        if (fragments != null) {
            mFragments.addAll(fragments);
        }
        // Drops the ids of fragments that left, while fragments that stay keep theirs across the
        // rebind.
        mItemIds.keySet().retainAll(mFragments);
        mTitles = titles;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        Fragment fragment = mFragments.get(position);
        Long id = mItemIds.get(fragment);
        if (id == null) {
            // First ask for this fragment: it takes the next number.
            id = mNextItemId++;
            mItemIds.put(fragment, id);
        }
        return id;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = mFragments.indexOf(object);
        // POSITION_NONE makes the pager remove that page.
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A titles array shorter than the list falls back to the base class title for the rest;
        // null titles do so for every page.
        if (mTitles != null && position < mTitles.length) {
            return mTitles[position];
        }
        return super.getPageTitle(position);
    }
}
