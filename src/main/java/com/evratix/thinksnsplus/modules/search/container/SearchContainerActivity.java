/*
 * Hosts one SearchHistoryViewPagerContainerFragment. startSearchActivity puts the search type into
 * the intent, and getFragment passes it on through newInstance.
 */
package com.evratix.thinksnsplus.modules.search.container;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.i.IBasePresenter;

/**
 * The search page of one kind of content (a SearchHistoryViewPagerContainerFragment TYPE_).
 */
public class SearchContainerActivity extends TSActivity<IBasePresenter, SearchHistoryViewPagerContainerFragment> {
    public static final String BUNDLE_SEARCH_TYPE = "bundle_search_type";

    public static void startSearchActivity(Context context, int type) {
        Intent intent = new Intent(context, SearchContainerActivity.class);
        intent.putExtra(BUNDLE_SEARCH_TYPE, type);
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses the launch.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public SearchHistoryViewPagerContainerFragment getFragment() {
        // Without the extra, the screen searches questions (TYPE_QA).
        return SearchHistoryViewPagerContainerFragment.newInstance(getIntent().getIntExtra(BUNDLE_SEARCH_TYPE, SearchHistoryViewPagerContainerFragment.TYPE_QA));
    }

    /**
     * Left empty because this screen has no presenter to inject.
     */
    @Override
    public void componentInject() {
    }
}
