/*
 * Hosts a two-tab pager of fans and follows for one user, reading the user id and the starting tab
 * from the fragment arguments. initTitles and initFragments must list the pages in the same order,
 * fans then follow, and initView opens the tab named in the arguments after the base view setup
 * has run.
 */
package com.evratix.thinksnsplus.modules.follow_fans;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.thinksnsplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注、粉丝 列表入口
 */
public class FollowFansViewPagerFragment extends TSViewPagerFragment<FollowFansListContract.Presenter> {
    public static FollowFansViewPagerFragment newInstance(Bundle bundle) {
        FollowFansViewPagerFragment fragment = new FollowFansViewPagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        selectPageFromArguments();
    }

    @Override
    public void initData() {

    }

    @Override
    public List<String> initTitles() {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.fans));
        list.add(getString(R.string.follow));
        return list;
    }

    @Override
    public List<Fragment> initFragments() {
        // The list is built only once, so later calls return the same two fragments instead of new
        // ones.
        if (mFragmentList == null) {
            long userId = getArguments().getLong("page_data");
            mFragmentList = new ArrayList<>();
            // page 0: fans, page 1: follow
            mFragmentList.add(FollowFansListFragment.newInstance(0, userId));
            mFragmentList.add(FollowFansListFragment.newInstance(1, userId));
        }
        return mFragmentList;
    }

    private void selectPageFromArguments() {
        // A missing page_type reads as 0, so the pager opens on the fans tab; a value of 1 opens
        // the follow tab.
        int selectPos = getArguments().getInt("page_type");
        mVpFragment.setCurrentItem(selectPos);
    }

    @Override
    public int getOffsetPage() {
        return 2;
    }
}
