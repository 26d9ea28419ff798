/*
 * Drives the circle detail screen under Robolectric against a test server that stays up for the
 * whole class. Each test edits that server's store before it opens the screen. Every test reaches
 * the screen the same way, through openCircle: it logs in, opens the circle rank from the find tab
 * and taps the top circle. The tip seeded on circle 1 at class start is what puts that circle at
 * the top of the 24-hour board. The store is shared across tests, so each test first resets the
 * membership and blacklist entries it depends on instead of relying on test order.
 */
package com.evratix.thinksnsplus.modules.circle;

import static com.evratix.thinksnsplus.modules.circle.CircleScreens.text;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.FeedApi;

/**
 * A circle opened from the ranking: its card, joining it, and its founder keeping a new member
 * out of it.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleDetailTest {
    /**
     * JUnit builds one instance per test method, so each test gets its own runner and no activity
     * state carries over from a runner.
     */
    private final AppRunner mRunner = new AppRunner();

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
        // Seeds one 30-unit tip, made an hour ago, on a post in circle 1, which ranks that circle
        // first on the 24-hour board that openCircle taps into.
        CircleScreens.tip(1, 30, 1);
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    private Activity openCircle(String login, String password) throws Exception {
        Activity rank = CircleScreens.fromFindTab(mRunner, login, password, R.id.tv_find_circle_rank);
        Activity screen = CircleScreens.openTopCircle(mRunner, rank);
        assertEquals(CircleDetailActivity.class, screen.getClass());
        // Waits for the circle's name, which means the server's data has reached the card, not
        // just that the activity exists; callers read counts and buttons only after this.
        waitFor("the circle", () -> "摄影爱好者".equals(text(screen.getWindow().getDecorView(), R.id.tv_circle_name)));
        return screen;
    }

    @Test
    public void aUserJoinsTheCircle() throws Exception {
        FeedApi.Circle circle = TestServer.get().store().feeds.circles.get(1L);
        // Removing user 3 and clearing circle 1's blacklist keeps this test independent of the
        // founder test, which adds user 3 as a member and blacklists them.
        circle.members.remove(3L);
        TestServer.get().store().circles.blacklist.remove(1L);
        Activity screen = openCircle("13800000003", "123456");
        // With user 3 removed the card counts two members, and the join should raise the count to
        // three.
        assertEquals("成员 2", text(screen.getWindow().getDecorView(), R.id.tv_circle_fans));
        assertEquals("加入", text(screen.getWindow().getDecorView(), R.id.tv_follow));
        screen.findViewById(R.id.tv_follow).performClick();
        // The wait is on the member count because that count reflects the server's answer; the
        // store check then confirms the join reached the server.
        waitFor("joined", () -> "成员 3".equals(text(screen.getWindow().getDecorView(), R.id.tv_circle_fans)));
        assertTrue(circle.members.contains(3L));
        assertEquals("已加入圈子", text(screen.getWindow().getDecorView(), R.id.tv_follow));
    }

    @Test
    public void theFounderKeepsANewMemberOut() throws Exception {
        FeedApi.Circle circle = TestServer.get().store().feeds.circles.get(1L);
        TestServer.get().store().circles.blacklist.remove(1L);
        // User 3 is added as the newest member, so the founder's new-joiner row lists them first.
        circle.members.add(3L);
        // 小红 founded 摄影爱好者; 新用户 is its newest member
        Activity screen = openCircle("13800000002", "654321");
        // The founder is offered no join button on their own circle.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_follow).getVisibility());
        RecyclerView joiners = screen.findViewById(R.id.rv_join_user);
        // The new-joiner row is expected to hold two entries, with user 3 first.
        waitFor("the new members", () -> joiners.getChildCount() == 2);
        assertEquals("新用户", text(joiners.getChildAt(0), R.id.tv_joiner_name));
        assertEquals("新用户等2人新加入", text(screen.findViewById(R.id.ll_circle_detail_new_join_container), R.id.tv_new_joiner_tip));
        // Tapping the joiner opens a popup menu. Blacklisting from it must drop the membership and
        // record user 3 under circle 1's blacklist, after which the row shrinks to one.
        joiners.getChildAt(0).performClick();
        CircleScreens.tapMenu("加入黑名单");
        waitFor("kept out", () -> !circle.members.contains(3L));
        assertTrue(TestServer.get().store().circles.blacklist.get(1L).contains(3L));
        waitFor("the new members", () -> joiners.getChildCount() == 1);
    }

    @Test
    public void theTipRowRanksWhoTippedTheCirclesFeeds() throws Exception {
        // Adds a 100-unit tip made two hours ago. It then reassigns the last tip record, this new
        // one, to user 3, so the tippers rank as user 3 with 100 and then user 2 with 30.
        CircleScreens.tip(1, 100, 2);
        TestServer.get().store().wallet.tips.get(TestServer.get().store().wallet.tips.size() - 1).userId = 3;
        Activity screen = openCircle("13800000001", "123456");
        ViewGroup tippers = screen.findViewById(R.id.ll_circle_reward_user);
        waitFor("the tippers", () -> tippers.getChildCount() == 2);
        assertEquals("新用户", text(tippers.getChildAt(0), R.id.tv_joiner_name));
        assertEquals("小红", text(tippers.getChildAt(1), R.id.tv_joiner_name));
        // The total is the sum of the circle's tips, 30 + 100 = 130, shown divided by 100 as 1.30.
        assertEquals("打赏 1.30元", text(screen.getWindow().getDecorView(), R.id.tv_reward));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_topic_no_reward).getVisibility());
        // the row is headed, and the heading is not the new-joiner row's
        assertEquals("打赏排行", text(screen.getWindow().getDecorView(), R.id.tv_reward_rank));
        assertNull(screen.findViewById(R.id.ll_circle_detail_new_join_container).findViewById(R.id.tv_reward_rank));
    }

    @Test
    public void aBlacklistedUserCannotJoin() throws Exception {
        // computeIfAbsent creates circle 1's blacklist set if none exists yet, then adds user 3 to
        // it.
        TestServer.get().store().circles.blacklist.computeIfAbsent(1L, k -> new java.util.HashSet<>()).add(3L);
        TestServer.get().store().feeds.circles.get(1L).members.remove(3L);
        Activity screen = openCircle("13800000003", "123456");
        screen.findViewById(R.id.tv_follow).performClick();
        // The click should change nothing, so there is no condition to wait for. settle lets
        // pending work run, then the checks require that user 3 stays out and the button still
        // offers to join.
        mRunner.settle();
        assertFalse(TestServer.get().store().feeds.circles.get(1L).members.contains(3L));
        assertEquals("加入", text(screen.getWindow().getDecorView(), R.id.tv_follow));
    }
}
