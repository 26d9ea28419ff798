/*
 * Hosts a FollowFansListFragment for the invited-user list, created with arguments 2 and 0L.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.invited.list;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.modules.follow_fans.FollowFansListFragment;
import com.evratix.thinksnsplus.modules.follow_fans.FollowFansListPresenter;

public class InvitedUserListActivity extends TSActivity<FollowFansListPresenter, FollowFansListFragment> {

    @Override
    public FollowFansListFragment getFragment() {
        return FollowFansListFragment.newInstance(2, 0L);
    }

    /**
     * Left empty, so this activity builds no component and injects nothing itself.
     */
    @Override
    public void componentInject() {
    }
}
