/*
 * Checks the circle founder's screen for granting members the right to post. The founder logs in
 * from the find tab and opens the top circle of the ranking. The more menu's entry then leads to
 * the members list, where the founder selects a member and uses the grant and take buttons. After
 * each action the test reads the server's record of who may post in circle 1 straight from its
 * store.
 */
package com.evratix.thinksnsplus.modules.circle;

import static com.evratix.thinksnsplus.modules.circle.CircleScreens.text;
import static com.evratix.thinksnsplus.modules.follow_fans.PeopleScreens.waitForRow;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.circle.edit.allow_members.AllowMembersListActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The founder grants and takes the right to post from the circle's "more" menu; the founder's
 * own row can't be changed.
 */
@RunWith(RobolectricTestRunner.class)
public class AllowMembersTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own runner.
     */
    private final AppRunner mRunner = new AppRunner();

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
        // Set up once for the whole class, right after the server starts.
        CircleScreens.tip(1, 30, 1);
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    private static View row(Activity screen, String name) {
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // Only rows attached to the list are searched. A row not yet laid out gives null, which
        // waitFor treats as not there yet.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_member_name);
            if (text != null && name.equals(text.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void theFounderGrantsAndTakesTheRightToPost() throws Exception {
        Activity rank = CircleScreens.fromFindTab(mRunner, "13800000002", "654321", R.id.tv_find_circle_rank);
        Activity circle = CircleScreens.openTopCircle(mRunner, rank);
        waitFor("the circle", () -> "摄影爱好者".equals(text(circle.getWindow().getDecorView(), R.id.tv_circle_name)));
        circle.findViewById(R.id.iv_more).performClick();
        CircleScreens.tapMenu("发帖权限");
        Activity screen = mRunner.settle();
        assertEquals(AllowMembersListActivity.class, screen.getClass());
        waitFor("小明's row", () -> row(screen, "小明") != null);

        // the founder's row: no checkbox, the owner tag, a tap changes nothing
        View founder = row(screen, "小红");
        assertEquals(View.GONE, founder.findViewById(R.id.cb_allow).getVisibility());
        assertEquals(View.VISIBLE, founder.findViewById(R.id.tv_member_tag).getVisibility());
        founder.performClick();
        mRunner.settle();
        // Tapping the founder selects nothing, so both grant and take stay disabled.
        assertFalse(screen.findViewById(R.id.txt_sure).isEnabled());
        assertFalse(screen.findViewById(R.id.txt_del).isEnabled());

        row(screen, "小明").performClick();
        waitFor("the grant button", () -> screen.findViewById(R.id.txt_sure).isEnabled());
        // The grant button's label ends in the number of members selected, here one.
        assertEquals("授予发帖权限(1)", text(screen.getWindow().getDecorView(), R.id.txt_sure));
        screen.findViewById(R.id.txt_sure).performClick();
        // getOrDefault covers the time before the circle has any entry, when get would return
        // null.
        waitFor("granted", () -> TestServer.get().store().circles.pubUsers.getOrDefault(1L, new java.util.HashSet<>()).contains(1L));
        // After the grant the selection is cleared, so the grant button turns off again.
        waitFor("nothing pending", () -> !screen.findViewById(R.id.txt_sure).isEnabled());

        row(screen, "小明").performClick();
        // A member who can already post is offered the take button instead of grant.
        waitFor("the take button", () -> screen.findViewById(R.id.txt_del).isEnabled());
        screen.findViewById(R.id.txt_del).performClick();
        // The circle's set exists after the grant, so a plain get is enough here.
        waitFor("taken", () -> !TestServer.get().store().circles.pubUsers.get(1L).contains(1L));
        waitFor("nothing pending", () -> !screen.findViewById(R.id.txt_sure).isEnabled() && !screen.findViewById(R.id.txt_del).isEnabled());
    }
}
