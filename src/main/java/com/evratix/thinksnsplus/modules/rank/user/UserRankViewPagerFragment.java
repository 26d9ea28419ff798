/*
 * Shows a four-page user ranking screen by reusing the pager in CircleRankViewPagerFragment,
 * overriding only the center title, the toolbar title text and the list of page fragments.
 */
package com.evratix.thinksnsplus.modules.rank.user;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.evratix.thinksnsplus.R;

import com.evratix.thinksnsplus.modules.home.find.circle.CircleRankViewPagerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 用户排行榜
 */

public class UserRankViewPagerFragment extends CircleRankViewPagerFragment {
    public static UserRankViewPagerFragment newInstance() {
        return new UserRankViewPagerFragment();
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.user_rank);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Set after super.initView so that this text replaces whatever the parent put into
        // mTvTitle.
        mTvTitle.setText(R.string.user_rank);
    }

    @Override
    public List<Fragment> initFragments() {
        // Builds the pages only while mFragmentList is null. Later calls return the same list, in
        // the order "24hours", "week", "month", "city".
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
            mFragmentList.add(UserRankListFragment.newInstance("24hours"));
            mFragmentList.add(UserRankListFragment.newInstance("week"));
            mFragmentList.add(UserRankListFragment.newInstance("month"));
            mFragmentList.add(UserRankListFragment.newInstance("city"));
        }
        return mFragmentList;
    }
}
