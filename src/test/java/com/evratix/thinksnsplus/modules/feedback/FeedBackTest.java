/*
 * Sends feedback from the mine tab's entry while logged in as the second account, then checks what
 * the server stores. The submit button must stay off for text that is only spaces. Before sending,
 * the local user id is replaced with a ten-digit value so that the system mark is built from a
 * long id followed by the time.
 */
package com.evratix.thinksnsplus.modules.feedback;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.type;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.settings.MineEntries;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.SettingsApi;

/**
 * Feedback from the mine tab reaches the server, marked with the user id and the time, also
 * for a user id too long to fit a number with the time.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Test
    public void sendsFeedbackAndRefusesAnEmptyText() throws Exception {
        // Logs in as the second account and taps the feedback entry on the mine tab.
        Activity screen = MineEntries.open(new AppRunner(), "13800000002", "654321", R.id.tv_mine_feed_back);
        assertEquals(FeedBackActivity.class, screen.getClass());
        // The button stays off until there is content, and content made only of whitespace does
        // not count.
        assertFalse(screen.findViewById(R.id.bt_feedback_submit).isEnabled());
        type(screen, R.id.et_feedback_content, "   ");
        assertFalse(screen.findViewById(R.id.bt_feedback_submit).isEnabled());

        // A long user id: its digits and the time's don't fit one number.
        AppApplication.getmCurrentLoginAuth().setUser_id(1234567890L);
        type(screen, R.id.et_feedback_content, "图片加载太慢");
        type(screen, R.id.et_feedback_contact, "xh@example.com");
        // Submitting is asynchronous, so the server's feedback list is polled below rather than
        // read straight away.
        tap(screen, R.id.bt_feedback_submit);

        waitFor("the feedback on the server", () -> !TestServer.get().store().settings.feedbacks.isEmpty());
        SettingsApi.Feedback feedback = TestServer.get().store().settings.feedbacks.get(0);
        // The server takes the user id from the logged-in account, which is 2, and not from the id
        // set on the device.
        assertEquals(2, feedback.userId);
        assertEquals("图片加载太慢", feedback.content);
        // The mark is the ten-digit id followed by 13 digits of time. That makes 23 digits, which
        // is more than a long's 19, so the two must be joined as text; on failure the assertion
        // message is the mark itself.
        assertTrue(feedback.systemMark, feedback.systemMark.matches("1234567890\\d{13}"));
        // The success message shows only after the server has answered.
        waitFor("the success message", () -> AppRunner.visibleTexts(screen).contains("反馈成功，感谢您的意见"));
    }
}
