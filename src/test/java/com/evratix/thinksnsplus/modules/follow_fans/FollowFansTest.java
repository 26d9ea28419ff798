/*
 * Logs in as the first account, follows back a fan on the fans page, and checks that the follow is
 * recorded on the server as mutual. It then opens the follows page from the mine tab and checks
 * that it selects the follow tab of the same activity and lists the fan with both flags set.
 * PeopleScreens opens the screens and reads and taps the rows.
 */
package com.evratix.thinksnsplus.modules.follow_fans;

import static com.evratix.thinksnsplus.modules.follow_fans.PeopleScreens.followLabel;
import static com.evratix.thinksnsplus.modules.follow_fans.PeopleScreens.tapFollow;
import static com.evratix.thinksnsplus.modules.follow_fans.PeopleScreens.waitForRow;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.home.HomeFragment;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The logged-in user's fans and follows, from the mine tab; following back a fan makes the
 * follow mutual.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowFansTest {
    private final AppRunner mRunner = new AppRunner();

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Test
    public void followsBackAFanWhoThenShowsOnTheFollowPage() throws Exception {
        // The fans entry of the mine tab opens FollowFansActivity.
        Activity screen = PeopleScreens.open(mRunner, "13800000001", "123456", HomeFragment.PAGE_MINE, R.id.tv_mine_fans);
        assertEquals(FollowFansActivity.class, screen.getClass());
        waitForRow(screen, "小红");
        assertEquals("+ 关注", followLabel(screen, "小红"));

        tapFollow(screen, "小红");
        // User 2 already follows user 1, so once the follow succeeds the label turns to mutual.
        waitFor("mutual follow", () -> "相互关注".equals(followLabel(screen, "小红")));
        assertTrue(TestServer.get().store().people.follows(1, 2));

        // Closes the fans screen so that the next open starts from a fresh home screen.
        screen.finish();
        Activity follows = PeopleScreens.open(mRunner, "13800000001", "123456", HomeFragment.PAGE_MINE, R.id.tv_mine_follow);
        // The follows entry opens the same activity with the pager on index 1.
        assertEquals(1, ((ViewPager) follows.findViewById(R.id.vp_fragment)).getCurrentItem());
        FollowFansListFragment followPage = null;
        // Looks among the pager's child fragments for the one whose type is FOLLOW_PAGE; each
        // child is cast to FollowFansListFragment.
        for (Fragment page : ((FollowFansActivity) follows).getContanierFragment().getChildFragmentManager().getFragments()) {
            if (((FollowFansListFragment) page).getPageType() == FollowFansListFragment.FOLLOW_PAGE) {
                followPage = (FollowFansListFragment) page;
            }
        }
        // This is the fragment's own list, so the polling below sees the items as they load.
        List<UserInfoBean> users = followPage.getListDatas();
        waitFor("小红 among the follows", () -> users.size() == 1);
        // The single follow must carry both flags: user 2 follows user 1 and is followed back.
        assertTrue(users.get(0).isFollower() && users.get(0).isFollowing());
    }
}
