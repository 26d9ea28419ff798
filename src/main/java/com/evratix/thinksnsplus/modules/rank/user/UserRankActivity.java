/*
 * Hosts the user rank pager fragment; componentInject is empty, so the activity itself injects
 * nothing.
 */
package com.evratix.thinksnsplus.modules.rank.user;

import com.evratix.baseproject.base.TSActivity;

/**
 * The user rank, opened from the find tab next to the circle rank.
 */
public class UserRankActivity extends TSActivity {
    @Override
    public void componentInject() {
    }

    @Override
    public UserRankViewPagerFragment getFragment() {
        return UserRankViewPagerFragment.newInstance();
    }
}
