/*
 * Builds the news tabs in two steps. initFragments starts with a single "all" tab; then initData
 * asks the presenter for the categories, and setInfoType appends one tab for each category and
 * rebinds the titles and pages.
 */
package com.evratix.thinksnsplus.modules.infomation.container;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.info.InfoTypeCatesBean;
import com.evratix.thinksnsplus.modules.infomation.list.InfoListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The news tabs: "all" first, then one a category from the server, each an {@link InfoListFragment}.
 */
public class InfoContainerFragment extends TSViewPagerFragment<InfoMainContract.Presenter>
        implements InfoMainContract.InfoContainerView {

    @Override
    public void initData() {
        mPresenter.getInfoType();
    }

    @Override
    public void setInfoType(List<InfoTypeCatesBean> data) {
        // initTitles gives a new list that begins with "all", so the titles stay lined up with
        // mFragmentList: for categories A (id 5) and B (id 9), the titles become all, A, B and the
        // pages get types 0, 5, 9.
        List<String> titles = initTitles();
        for (InfoTypeCatesBean type : data) {
            titles.add(type.getName());
            mFragmentList.add(InfoListFragment.newInstance(type.getId()));
        }
        mTsvToolbar.notifyDataSetChanged(titles);
        tsViewPagerAdapter.bindData(mFragmentList);
    }

    @Override
    public List<Fragment> initFragments() {
        // The list is made only once, so a later call returns the same list, which setInfoType
        // then extends.
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
            mFragmentList.add(InfoListFragment.newInstance(0L));
        }
        return mFragmentList;
    }

    @Override
    public List<String> initTitles() {
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.info_type_all));
        return titles;
    }

}
