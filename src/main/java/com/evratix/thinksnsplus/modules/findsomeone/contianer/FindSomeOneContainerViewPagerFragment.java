/*
 * Shows one tab, the nearby users list, with a search button in the toolbar. When data loads, it
 * asks LocationStandIn.requestLocation for a position. That position goes both to the presenter
 * and to the nearby list.
 */
package com.evratix.thinksnsplus.modules.findsomeone.contianer;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.findsomeone.list.nearby.FindSomeOneNearbyListFragment;
import com.evratix.thinksnsplus.modules.findsomeone.search.name.SearchSomeOneActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The lists of people to find, and a search by name; the device's position goes to the server
 * and to the nearby list.
 */
public class FindSomeOneContainerViewPagerFragment extends TSViewPagerFragment<FindSomeOneContainerContract.Presenter>
        implements FindSomeOneContainerContract.View {

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mTsvToolbar.getRightTextView().setText(R.string.search);
        mTsvToolbar.getRightTextView().setVisibility(View.VISIBLE);
    }

    @Override
    public void setRightClick() {
        SearchSomeOneActivity.startSearchSomeOneActivity(mActivity);
    }

    @Override
    public void initData() {
        // The callback may arrive after the fragment is detached; isAdded stops it from touching
        // the presenter or the list then.
        LocationStandIn.requestLocation(location -> {
            if (!isAdded()) {
                return;
            }
            mPresenter.updateUseLocation(location);
            ((FindSomeOneNearbyListFragment) mFragmentList.get(0)).setLocation(location);
        });
    }

    @Override
    public List<String> initTitles() {
        return Collections.singletonList(getString(R.string.find_nearby));
    }

    @Override
    public List<Fragment> initFragments() {
        // Built only once, so repeated calls return the same fragment that the location callback
        // casts.
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
            mFragmentList.add(FindSomeOneNearbyListFragment.newInstance());
        }
        return mFragmentList;
    }
}
