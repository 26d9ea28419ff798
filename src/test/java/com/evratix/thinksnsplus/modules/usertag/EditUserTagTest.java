/*
 * Tests the tag editor reached from the mine tab, working on two view groups: the categories with
 * every tag and the chosen tags. tag looks up a tag by its exact text, and find walks the group's
 * tree depth first in child order. Each test keeps the Set returned by the store before opening
 * and asserts on it afterwards. That only works because the store changes that same set in place.
 * The first test gives and takes a tag; the second fills the list to five and checks that a sixth
 * is refused.
 */
package com.evratix.thinksnsplus.modules.usertag;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.follow_fans.PeopleScreens;
import com.evratix.thinksnsplus.modules.home.HomeFragment;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The logged-in user's tags, from the mine tab: a tag of a category is given with a tap and
 * taken with a tap on it among the chosen ones; there are at most five.
 */
@RunWith(RobolectricTestRunner.class)
public class EditUserTagTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own runner.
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

    /**
     * Logs in, switches to the mine page, taps the tags entry, and fails unless the tag editor
     * opened.
     */
    private Activity openTags(String login, String password) throws Exception {
        Activity screen = PeopleScreens.open(mRunner, login, password, HomeFragment.PAGE_MINE, R.id.tv_mine_tags);
        assertEquals(EditUserTagActivity.class, screen.getClass());
        return screen;
    }

    /** The tag named {@code name} in the view group {@code id}, or null. */
    private static View tag(Activity screen, int id, String name) {
        // The id must name a ViewGroup, or the cast fails.
        return find((ViewGroup) screen.findViewById(id), name);
    }

    private static View find(ViewGroup group, String name) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A match nested in a child is returned before later siblings are looked at. The first
            // call only decides whether to return, and the second returns the match.
            if (child instanceof ViewGroup && find((ViewGroup) child, name) != null) {
                return find((ViewGroup) child, name);
            }
            if (child instanceof TextView && name.equals(((TextView) child).getText().toString())) {
                return child;
            }
        }
        // Null when no descendant matches, including when the group is empty.
        return null;
    }

    @Test
    public void givesAndTakesATag() throws Exception {
        Set<Long> tags = TestServer.get().store().people.tagsOf(1);
        Activity screen = openTags("13800000001", "123456");
        waitFor("the categories", () -> tag(screen, R.id.ll_tag_categories, "摄影") != null);
        // the user's own tags come in a second answer, which would set the choice back
        AppRunner.quiet();
        // The counter shows 0 chosen of the limit of 5 before any tap.
        assertEquals("已选标签 0/5", ((TextView) screen.findViewById(R.id.tv_choosed_tag_count)).getText().toString());

        tag(screen, R.id.ll_tag_categories, "摄影").performClick();
        waitFor("摄影 chosen", () -> tag(screen, R.id.gl_choosed_tags, "摄影") != null);
        // The store's set for user 1 now holds only id 1, which the tap on 摄影 added. LinkedHashSet
        // equality compares contents, not order.
        assertEquals(new LinkedHashSet<>(Arrays.asList(1L)), tags);
        assertEquals("已选标签 1/5", ((TextView) screen.findViewById(R.id.tv_choosed_tag_count)).getText().toString());

        tag(screen, R.id.gl_choosed_tags, "摄影").performClick();
        waitFor("摄影 taken", () -> tag(screen, R.id.gl_choosed_tags, "摄影") == null);
        // Tapping the tag among the chosen ones removes it from the server too.
        assertTrue(tags.isEmpty());
    }

    @Test
    public void noSixthTag() throws Exception {
        Set<Long> tags = TestServer.get().store().people.tagsOf(2);
        // The set is filled to the limit before opening, so the screen loads five chosen tags.
        tags.addAll(Arrays.asList(1L, 2L, 3L, 4L, 5L));
        Activity screen = openTags("13800000002", "654321");
        // Both groups must be shown before the tap. The chosen group is checked through one of its
        // five tags, 设计师.
        waitFor("five chosen", () -> tag(screen, R.id.gl_choosed_tags, "设计师") != null);
        waitFor("the categories", () -> tag(screen, R.id.ll_tag_categories, "程序员") != null);

        tag(screen, R.id.ll_tag_categories, "程序员").performClick();
        waitFor("the warning", () -> AppRunner.visibleTexts(screen).contains("最多可选5个标签"));
        // settle runs pending work before the size is read, so a sixth tag added late would still
        // show up.
        mRunner.settle();
        // The refusal left the store at five tags.
        assertEquals(5, tags.size());
    }
}
