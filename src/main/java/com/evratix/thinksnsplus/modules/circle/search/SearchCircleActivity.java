/*
 * Opens the circle search screen, hosting a fresh SearchFeedCircleListFragment with no arguments.
 */
package com.evratix.thinksnsplus.modules.circle.search;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.modules.search.typelist.SearchFeedCircleListFragment;

/**
 * Searching circles by name; the fragment injects itself.
 */
public class SearchCircleActivity extends TSActivity<SearchCirclePresenter, SearchFeedCircleListFragment> {

    /**
     * No new-task flag is added, so context should be an Activity.
     */
    public static void startSearchCircleActivity(Context context) {
        context.startActivity(new Intent(context, SearchCircleActivity.class));
    }

    @Override
    public void componentInject() {
    }

    @Override
    public SearchFeedCircleListFragment getFragment() {
        // The fragment gets no arguments, so nothing from the launching intent reaches it.
        return SearchFeedCircleListFragment.newInstance();
    }
}
