/*
 * Checks the find tab's suggested users for the second account, which logs in with its phone and
 * password. Only the user not yet followed may be listed: not the account itself and not one it
 * already follows. Following from that row must change its label and record the follow in the stub
 * store.
 */
package com.evratix.thinksnsplus.modules.users;

import static com.evratix.thinksnsplus.modules.follow_fans.PeopleScreens.followLabel;
import static com.evratix.thinksnsplus.modules.follow_fans.PeopleScreens.row;
import static com.evratix.thinksnsplus.modules.follow_fans.PeopleScreens.tapFollow;
import static com.evratix.thinksnsplus.modules.follow_fans.PeopleScreens.waitForRow;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.follow_fans.PeopleScreens;
import com.evratix.thinksnsplus.modules.home.HomeFragment;
import com.evratix.thinksnsplus.modules.users.container.UsersActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The users suggested to the logged-in user (those not followed yet), from the find tab.
 */
@RunWith(RobolectricTestRunner.class)
public class UsersTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own runner.
     */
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
    public void suggestsTheUsersNotFollowedAndFollowsOne() throws Exception {
        // The account logs in, the home screen switches to the find page, and the suggested users
        // entry is tapped; the screen that opens is returned.
        Activity screen = PeopleScreens.open(mRunner, "13800000002", "654321", HomeFragment.PAGE_FIND, R.id.tv_find_recommend_users);
        assertEquals(UsersActivity.class, screen.getClass());
        // 小红 follows 小明 already; only 新用户 is suggested
        waitForRow(screen, "新用户");
        // A null row means the already followed user and the account itself were left out.
        assertNull(row(screen, "小明"));
        assertNull(row(screen, "小红"));

        tapFollow(screen, "新用户");
        // The label changes only after the server answers, so it is polled.
        waitFor("followed", () -> "已关注".equals(followLabel(screen, "新用户")));
        // The stub store now holds the follow for ids 2 and 3, which shows the tap reached the
        // server.
        assertTrue(TestServer.get().store().people.follows(2, 3));
    }
}
