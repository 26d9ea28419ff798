/*
 * Drives the create-circle form for a logged-in user and checks the circle that the stub server
 * stores. openForm logs the account in, starts the form from the host activity, then hands the
 * recorded intent to the runner, because Robolectric only records started activities. circleNamed
 * scans the store by name because the server assigns the new circle's id. Whether the stored
 * circle is marked reviewing or passed depends on the user's VIP tier and its end time, which the
 * VIP test sets directly on the store's user.
 */
package com.evratix.thinksnsplus.modules.circle;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.type;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.circle.create.CreateCircleActivity;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.FeedApi;
import stubserver.Store;

/**
 * Creating a circle; without a VIP tier that allows circles it waits for the server's review,
 * with one it opens at once.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateCircleTest {
    private final AppRunner mRunner = new AppRunner();

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    private Activity openForm(String login, String password) throws Exception {
        ServerAccounts.keepInApp(ServerAccounts.login(login, password));
        Activity host = ServerAccounts.host();
        CreateCircleActivity.startCreateCircleActivity(host);
        // Turns the intent that Robolectric recorded into a live activity.
        Activity screen = mRunner.start(org.robolectric.Shadows.shadowOf(host).getNextStartedActivity());
        assertEquals(CreateCircleActivity.class, screen.getClass());
        return screen;
    }

    /**
     * Returns the first circle with that name, or null while the create request has not yet
     * reached the store.
     */
    private static FeedApi.Circle circleNamed(String name) {
        for (FeedApi.Circle circle : TestServer.get().store().feeds.circles.values()) {
            if (circle.name.equals(name)) {
                return circle;
            }
        }
        return null;
    }

    @Test
    public void aCircleWaitsForReview() throws Exception {
        Activity screen = openForm("13800000001", "123456");
        type(screen, R.id.et_circle_name, "跑步俱乐部");
        type(screen, R.id.et_circle_summary, "一起跑步");
        screen.findViewById(R.id.tv_create_circle).performClick();
        // The create call finishes asynchronously, hence the wait. The creator must also be stored
        // as a member.
        waitFor("the circle", () -> circleNamed("跑步俱乐部") != null);
        assertEquals("reviewing", circleNamed("跑步俱乐部").status);
        assertTrue(circleNamed("跑步俱乐部").members.contains(1L));
        waitFor("the form closes", screen::isFinishing);
    }

    @Test
    public void aVipCircleOpensAtOnce() throws Exception {
        Store.User user = TestServer.get().store().user(2);
        // Tier "middle" with an end one day ahead (86400_000 ms is 24 hours) makes user 2 a
        // current VIP.
        user.vipLevel = "middle";
        user.vipEnd = System.currentTimeMillis() + 86400_000L;
        Activity screen = openForm("13800000002", "654321");
        type(screen, R.id.et_circle_name, "读书会");
        screen.findViewById(R.id.tv_create_circle).performClick();
        waitFor("the circle", () -> circleNamed("读书会") != null);
        assertEquals("passed", circleNamed("读书会").status);
        waitFor("the form closes", screen::isFinishing);
        // After a passed circle, the form starts the circle detail with a flag marking the circle
        // as just created.
        Activity circle = mRunner.start(org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity());
        assertEquals(CircleDetailActivity.class, circle.getClass());
        assertTrue(circle.getIntent().getBooleanExtra("topic_is_create", false));
        waitFor("the new circle", () -> "读书会".equals(CircleScreens.text(circle.getWindow().getDecorView(), R.id.tv_circle_name)));
    }

    @Test
    public void aCircleNeedsAName() throws Exception {
        Activity screen = openForm("13800000001", "123456");
        // Counting before the tap keeps the check valid whatever earlier tests have added to the
        // shared store.
        int before = TestServer.get().store().feeds.circles.size();
        screen.findViewById(R.id.tv_create_circle).performClick();
        mRunner.settle();
        assertEquals(before, TestServer.get().store().feeds.circles.size());
        // With an empty name the form stays open.
        assertTrue(!screen.isFinishing());
    }
}
