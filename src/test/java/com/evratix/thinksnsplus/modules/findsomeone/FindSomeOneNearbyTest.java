/*
 * Opens the nearby list from the find tab and checks three things: the order of the rows, the
 * position reported to the server, and how following works on the rows. The device's position
 * comes from the system property named by LocationStandIn.LOCATION_PROPERTY. The server's people
 * store is shared by every test in the class, so a test that changes it must undo the change.
 */
package com.evratix.thinksnsplus.modules.findsomeone;

import static com.evratix.thinksnsplus.modules.follow_fans.PeopleScreens.followLabel;
import static com.evratix.thinksnsplus.modules.follow_fans.PeopleScreens.row;
import static com.evratix.thinksnsplus.modules.follow_fans.PeopleScreens.tapFollow;
import static com.evratix.thinksnsplus.modules.follow_fans.PeopleScreens.waitForRow;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.findsomeone.contianer.FindSomeOneContainerActivity;
import com.evratix.thinksnsplus.modules.findsomeone.contianer.LocationStandIn;
import com.evratix.thinksnsplus.modules.follow_fans.PeopleScreens;
import com.evratix.thinksnsplus.modules.home.HomeFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.PeopleApi;

/**
 * The people near the device, from the find tab; the device's position goes to the
 * server, and the rows follow and unfollow.
 */
@RunWith(RobolectricTestRunner.class)
public class FindSomeOneNearbyTest {
    /**
     * The runner for this test's screens; openNearby hands it to PeopleScreens.open.
     */
    private final AppRunner mRunner = new AppRunner();

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
        // Clears the position property so that test classes run later do not inherit it.
        System.clearProperty(LocationStandIn.LOCATION_PROPERTY);
    }

    /**
     * Logs in, opens the find tab, taps the people entry, and checks that the container activity
     * is what opened.
     */
    private Activity openNearby(String login, String password) throws Exception {
        Activity screen = PeopleScreens.open(mRunner, login, password, HomeFragment.PAGE_FIND, R.id.tv_find_people);
        assertEquals(FindSomeOneContainerActivity.class, screen.getClass());
        return screen;
    }

    @Test
    public void listsTheUsersNearestFirstAndSendsMyPosition() throws Exception {
        // Fixes the device's position as the pair that the assertions below expect: 31.23 and
        // 121.47.
        System.setProperty(LocationStandIn.LOCATION_PROPERTY, "31.2300,121.4700");
        // the list and the position report go out together: 小明's last position is already near
        TestServer.get().store().people.positions.put(1L, new double[]{31.2301, 121.4701});
        Activity screen = openNearby("13800000001", "123456");
        waitForRow(screen, "新用户");
        // The stored first value changes from 31.2301 to 31.23 only when the app reports the
        // position from the property.
        waitFor("my position sent", () -> TestServer.get().store().people.positions.get(1L)[0] == 31.23);
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // Collects names from the rows that are laid out; children that have no tv_name view are
        // skipped.
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        // This is the order nearest first: the logged-in user's own row, then users 2 and 3.
        assertArrayEquals(new String[]{"小明", "小红", "新用户"}, names.toArray());
        // The stored pair must match the property's values to within 1e-9.
        assertArrayEquals(new double[]{31.23, 121.47}, TestServer.get().store().people.positions.get(1L), 1e-9);
        // no follow button on my own row
        assertEquals(View.GONE, row(screen, "小明").findViewById(R.id.iv_user_follow).getVisibility());
    }

    @Test
    public void followsAndUnfollowsWithTheLabelOfTheFollowState() throws Exception {
        PeopleApi.Data people = TestServer.get().store().people;
        Activity screen = openNearby("13800000001", "123456");
        // Waits for the row because followLabel and tapFollow need it to be laid out.
        waitForRow(screen, "小红");
        // 小红 follows 小明 already
        assertEquals("+ 关注", followLabel(screen, "小红"));
        assertEquals("+ 关注", followLabel(screen, "新用户"));

        // User 2 already follows user 1, so following back gives the mutual label, while a one-way
        // follow gives "已关注".
        tapFollow(screen, "小红");
        waitFor("mutual follow", () -> "相互关注".equals(followLabel(screen, "小红")));
        tapFollow(screen, "新用户");
        waitFor("followed", () -> "已关注".equals(followLabel(screen, "新用户")));
        assertEquals(true, people.follows(1, 2) && people.follows(1, 3));

        // A second tap on a row that is already followed unfollows, and the label goes back to "+
        // 关注".
        tapFollow(screen, "新用户");
        waitFor("unfollowed", () -> "+ 关注".equals(followLabel(screen, "新用户")));
        assertFalse(people.follows(1, 3));
    }

    @Test
    public void aDeletedUserIsNotFollowed() throws Exception {
        PeopleApi.Data people = TestServer.get().store().people;
        // Marks user 3 as deleted on the server; the finally block removes the mark so the shared
        // store is as before for the other tests.
        people.deleted.add(3L);
        try {
            Activity screen = openNearby("13800000001", "123456");
            waitForRow(screen, "新用户");
            tapFollow(screen, "新用户");
            // Lets the follow request finish before the label is read; the label stays "+ 关注" and
            // the server records no follow.
            mRunner.settle();
            assertEquals("+ 关注", followLabel(screen, "新用户"));
            assertFalse(people.follows(1, 3));
        } finally {
            people.deleted.remove(3L);
        }
    }
}
