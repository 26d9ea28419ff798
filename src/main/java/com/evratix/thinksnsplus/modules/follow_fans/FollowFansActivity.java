/*
 * Shows a user's follows and fans: the extras given at start are passed whole to
 * FollowFansViewPagerFragment, and nothing is injected here.
 */
package com.evratix.thinksnsplus.modules.follow_fans;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.i.IBasePresenter;

/**
 * A user's fans and follows, on two tabs.
 */
public class FollowFansActivity extends TSActivity<IBasePresenter, FollowFansViewPagerFragment> {

    /**
     * @param pageType {@link FollowFansListFragment#FANS_PAGE} or {@link FollowFansListFragment#FOLLOW_PAGE}
     */
    public static void startFollowFansActivity(Context context, int pageType, long userId) {
        Intent intent = new Intent(context, FollowFansActivity.class);
        // These keys equal the page_type and page_data argument keys that FollowFansListFragment
        // reads.
        intent.putExtra("page_type", pageType);
        intent.putExtra("page_data", userId);
        context.startActivity(intent);
    }

    /**
     * No component is built, as the presenter type is the plain IBasePresenter.
     */
    @Override
    public void componentInject() {
    }

    @Override
    public FollowFansViewPagerFragment getFragment() {
        return FollowFansViewPagerFragment.newInstance(getIntent().getExtras());
    }
}
