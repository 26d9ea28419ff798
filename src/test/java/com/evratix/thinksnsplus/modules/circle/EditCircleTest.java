/*
 * Covers three flows on a circle's detail screen: the founder editing it from the more menu, the
 * server refusing an edit by a mere member, and posting into the circle from its page. The server
 * starts once with a tipped post in circle 1, so openCircle can reach that circle through the
 * 24-hour ranking. reset() restores the circle's name before each test because the rename test
 * changes the shared store. The edit screen is started for a result, so the test delivers the
 * result back to the detail screen itself with receiveResult once the edit screen finishes.
 */
package com.evratix.thinksnsplus.modules.circle;

import static com.evratix.thinksnsplus.modules.circle.CircleScreens.text;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.type;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;
import com.evratix.thinksnsplus.modules.circle.edit.EditCircleActivity;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

import stubserver.FeedApi;

/**
 * The founder edits a circle from its more menu; a member posts into a circle from its
 * page, which lists the circle's feeds.
 */
@RunWith(RobolectricTestRunner.class)
public class EditCircleTest {
    private final AppRunner mRunner = new AppRunner();

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
        CircleScreens.tip(1, 30, 1);
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Before
    public void reset() {
        // Without this reset, the name left by the rename test would make openCircle's name wait
        // time out in every later test.
        circle().name = "摄影爱好者";
    }

    private static FeedApi.Circle circle() {
        return TestServer.get().store().feeds.circles.get(1L);
    }

    private Activity openCircle(String login, String password) throws Exception {
        Activity rank = CircleScreens.fromFindTab(mRunner, login, password, R.id.tv_find_circle_rank);
        Activity screen = CircleScreens.openTopCircle(mRunner, rank);
        assertEquals(CircleDetailActivity.class, screen.getClass());
        waitFor("the circle", () -> "摄影爱好者".equals(text(screen.getWindow().getDecorView(), R.id.tv_circle_name)));
        return screen;
    }

    /**
     * Joins the text of each TextView row in the latest showing popup, with a '|' after each. It
     * returns an empty string when no popup shows, so contains checks read false.
     */
    private static String menuTexts() {
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        StringBuilder texts = new StringBuilder();
        if (popup != null && popup.isShowing()) {
            ViewGroup rows = (ViewGroup) popup.getContentView();
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (rows.getChildAt(i) instanceof TextView) {
                    texts.append(((TextView) rows.getChildAt(i)).getText()).append('|');
                }
            }
        }
        return texts.toString();
    }

    @Test
    public void theFounderEditsTheCircle() throws Exception {
        // 小红 founded 摄影爱好者
        Activity circle = openCircle("13800000002", "654321");
        circle.findViewById(R.id.iv_more).performClick();
        CircleScreens.tapMenu("编辑圈子");
        // The menu starts the edit screen for a result. The request is taken and then cleared so
        // that later lookups of started activities do not return it again.
        ShadowActivity.IntentForResult asked = shadowOf(circle).getNextStartedActivityForResult();
        shadowOf(circle).clearNextStartedActivities();
        // Started by the runner, since Robolectric only records the intent.
        Activity screen = mRunner.start(asked.intent);
        assertEquals(EditCircleActivity.class, screen.getClass());
        assertEquals("摄影爱好者", text(screen.getWindow().getDecorView(), R.id.et_circle_name));
        type(screen, R.id.et_circle_name, "摄影同好会");
        type(screen, R.id.et_circle_summary, "一起拍照");
        tap(screen, R.id.tv_create_circle);

        waitFor("the circle renamed", () -> "摄影同好会".equals(circle().name));
        // The summary is kept apart from the circle object, in a map keyed by circle id.
        assertEquals("一起拍照", TestServer.get().store().circles.summaries.get(1L));
        waitFor("the edit screen closed", screen::isFinishing);
        // Hands the edit screen's result code and data to the detail screen, which is then
        // expected to show the new name and summary.
        shadowOf(circle).receiveResult(asked.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        waitFor("the new name", () -> "摄影同好会".equals(text(circle.getWindow().getDecorView(), R.id.tv_circle_name)));
        assertEquals("一起拍照", text(circle.getWindow().getDecorView(), R.id.tv_circle_dec));
    }

    @Test
    public void onlyTheFounderMayEditTheCircle() throws Exception {
        // 小明 is a member of 摄影爱好者, not its founder: no edit row, and the server refuses
        Activity circle = openCircle("13800000001", "123456");
        circle.findViewById(R.id.iv_more).performClick();
        // The report row is expected for this viewer, so waiting on it proves the menu is built
        // before checking that the edit row is absent.
        waitFor("the menu", () -> menuTexts().contains("举报"));
        assertFalse(menuTexts().contains("编辑圈子"));
        Map<String, Object> body = new HashMap<>();
        body.put("name", "小明的圈子");
        // Calls the app's circle client directly to show that the server itself rejects the edit.
        // The blocking call must fail with a RuntimeException whose message contains 403.
        try {
            AppApplication.AppComponentHolder.getAppComponent().serviceManager().getCircleClient()
                    .updateCircle(1L, body).toBlocking().first();
            fail("a member edited the circle");
        } catch (RuntimeException expected) {
            assertTrue(String.valueOf(expected.getMessage()), String.valueOf(expected.getMessage()).contains("403"));
        }
        // The stored name is unchanged, so the refused request left no partial edit.
        assertEquals("摄影爱好者", circle().name);
    }

    @Test
    public void aMemberPostsIntoTheCircleFromItsPage() throws Exception {
        Activity circle = openCircle("13800000001", "123456");
        RecyclerView feeds = circle.findViewById(R.id.rv_circle_feeds);
        // Circle 1 holds only the post seeded at class start, so one row is expected.
        waitFor("the circle's feeds", () -> feeds.getChildCount() == 1);
        assertEquals("圈子里的帖子", text(feeds.getChildAt(0), R.id.tv_circle_feed_content));

        // The send button opens the post composer with this circle already chosen.
        circle.findViewById(R.id.btn_send_post).performClick();
        Activity screen = mRunner.settle();
        assertEquals(SendDynamicActivity.class, screen.getClass());
        ViewGroup tags = screen.findViewById(R.id.ll_send_dynamic_circles);
        // Looks for the tag showing this circle's name among the composer's circle tags and waits
        // until it is selected. A missing tag keeps the wait going, and every child must be a
        // TextView for the cast.
        waitFor("the circle chosen", () -> {
            for (int i = 0; i < tags.getChildCount(); i++) {
                TextView tag = (TextView) tags.getChildAt(i);
                if ("摄影爱好者".equals(tag.getText().toString())) {
                    return tag.isSelected();
                }
            }
            return false;
        });
        type(screen, R.id.et_send_dynamic_content, "圈里的新帖");
        tap(screen, R.id.tv_toolbar_right);

        waitFor("the feed in the circle", () -> {
            // The feed map is read under the store's monitor because the server writes to it from
            // another thread while this wait polls.
            synchronized (TestServer.get().store()) {
                return TestServer.get().store().feeds.feeds.values().stream()
                        .anyMatch(f -> "圈里的新帖".equals(f.content) && f.circles.contains(1L));
            }
        });
        // The composer closes and the circle screen must be current again before its list is
        // checked.
        waitFor("back on the circle", () -> mRunner.current() == circle);
        waitFor("the feed on the circle's page", () -> feeds.getChildCount() == 2);
        // The new post heads the list, above the seeded one.
        assertEquals("圈里的新帖", text(feeds.getChildAt(0), R.id.tv_circle_feed_content));
        // The count is taken from the store rather than fixed, so it matches however many posts
        // circle 1 holds; the card must show the same number.
        long count = TestServer.get().store().feeds.feeds.values().stream().filter(f -> f.circles.contains(1L)).count();
        waitFor("the new count on the card", () -> ("帖子 " + count).equals(text(circle.getWindow().getDecorView(), R.id.tv_count)));
    }
}
