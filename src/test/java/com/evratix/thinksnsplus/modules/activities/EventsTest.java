package com.evratix.thinksnsplus.modules.activities;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.text;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evratix.baseproject.base.TSViewPagerAdapter;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.activities.container.ActivitiesActivity;
import com.evratix.thinksnsplus.modules.activities.detail.ActivitiesDetailActivity;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.evratix.thinksnsplus.modules.follow_fans.PeopleScreens;
import com.evratix.thinksnsplus.modules.home.HomeFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * C19-C21: events from the find tab: recommended and by category, the detail with its collection,
 * ("want to join" would open the chat, which is not in the build.)
 */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    private final AppRunner mRunner = new AppRunner();

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    private Activity openEvents() throws Exception {
        Activity screen = PeopleScreens.open(mRunner, "13800000001", "123456", HomeFragment.PAGE_FIND, R.id.tv_find_activities);
        assertEquals(ActivitiesActivity.class, screen.getClass());
        return screen;
    }

    /** The view showing {@code text} on the page now shown, or null (also before the pages exist). */
    static TextView find(View view, String text) {
        if (view == null) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View page(Activity screen) {
        ViewPager pager = screen.findViewById(R.id.vp_fragment);
        if (pager.getAdapter() == null) {
            return null;
        }
        return ((TSViewPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private static TextView waitForText(Activity screen, String text) throws InterruptedException {
        waitFor(text, () -> find(page(screen), text) != null);
        return find(page(screen), text);
    }

    /** A tap on {@code view}: it reaches the nearest clickable view holding it. */
    private static void click(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void browsesRecommendedAndByCategory() throws Exception {
        Activity screen = openEvents();
        waitForText(screen, "读书分享会");
        waitForText(screen, "周末爬山");

        click(find(screen.getWindow().getDecorView(), "户外"));
        waitForText(screen, "周末爬山");
        assertNull(find(page(screen), "读书分享会"));
    }

    @Test
    public void opensTheDetailAndCollectsIt() throws Exception {
        Activity screen = openEvents();
        click(waitForText(screen, "周末爬山"));
        Activity detail = mRunner.settle();
        assertEquals(ActivitiesDetailActivity.class, detail.getClass());
        waitFor("the content", () -> text(detail, R.id.tv_activities_detail_content).contains("一起去爬香山"));
        assertEquals("小红", text(detail, R.id.tv_activities_detail_user));
        // the event as the server has it, before it changes
        AppRunner.quiet();

        tap(detail, R.id.tv_activities_detail_collect);
        waitFor("collected", () -> "已收藏".equals(text(detail, R.id.tv_activities_detail_collect)));
        assertTrue(TestServer.get().store().events.events.get(1L).collectors.contains(1L));

        tap(detail, R.id.tv_activities_detail_join);
        Activity chat = mRunner.settle();
        assertEquals(ChatActivity.class, chat.getClass());
    }
}
