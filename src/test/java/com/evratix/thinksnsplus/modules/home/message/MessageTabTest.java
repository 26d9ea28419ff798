/*
 * Checks the home screen's message tab against the stub server, which is started once for the
 * whole class. The first test seeds a conversation and reads the review and system counts off the
 * tab. It then opens each notice screen and follows the server's unread counts down to zero and
 * the tab's count badges to hidden. The second test logs in as an account with nothing to show and
 * checks that the tab's fixed entries stay while its list is empty.
 */
package com.evratix.thinksnsplus.modules.home.message;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.text;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.message.messagereview.MessageReviewActivity;
import com.evratix.thinksnsplus.modules.home.message.notifacationlist.NotificationActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubserver.Messages;

/**
 * The message tab's conversations, review notices and system notifications.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {
    /**
     * JUnit makes a new instance for each test, so each test drives the app with its own runner.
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
    public void showsConversationsAndReadsReviewAndSystemNotices() throws Exception {
        Messages messages = TestServer.get().store().messages;
        messages.addConversation(1, 2, "周末一起去爬山吗", 3);
        Activity home = MessageRewardTest.messageTab(mRunner, "13800000001", "123456");
        waitFor("the conversation", () -> AppRunner.visibleTexts(home).contains("周末一起去爬山吗")
                && AppRunner.visibleTexts(home).contains("小红") && AppRunner.visibleTexts(home).contains("3"));
        // The badges show this user's unread counts from the server: one review notice and two
        // system notices.
        waitFor("the unread counts", () -> "1".equals(text(home, R.id.tv_review_tip)) && "2".equals(text(home, R.id.tv_system_tip)));

        tap(home, R.id.rl_review);
        Activity review = mRunner.settle();
        assertEquals(MessageReviewActivity.class, review.getClass());
        waitFor("the review notice", () -> AppRunner.visibleTexts(review).contains("你的动态置顶申请已通过审核"));
        // Opening the review screen marks only the review notices read on the server. The system
        // count stays at 2, so each kind is read separately.
        waitFor("the reviews read", () -> messages.unread(1, "review") == 0);
        assertEquals(2, messages.unread(1, "system"));
        // Finishing the review screen puts the home activity back in front before the system entry
        // is tapped.
        review.finish();

        tap(home, R.id.rl_system);
        Activity system = mRunner.settle();
        assertEquals(NotificationActivity.class, system.getClass());
        waitFor("the system notices", () -> AppRunner.visibleTexts(system).contains("社区规范已更新，请注意查看")
                && AppRunner.visibleTexts(system).contains("欢迎加入社区，完善资料可以让更多人认识你"));
        waitFor("the system notices read", () -> messages.unread(1, "system") == 0);
        // Once no unread notices are left, both badges go back to hidden on the home activity that
        // stayed underneath.
        waitFor("no counts on the tab", () -> home.findViewById(R.id.tv_review_tip).getVisibility() == View.GONE
                && home.findViewById(R.id.tv_system_tip).getVisibility() == View.GONE);
    }

    @Test
    public void withoutConversationsOrNoticesTheEntriesStay() throws Exception {
        Activity home = MessageRewardTest.messageTab(mRunner, "13800000003", "123456");
        mRunner.settle();
        MessageFragment tab = null;
        // The loop keeps the last MessageFragment among the home container's child fragments. If
        // there is none, tab stays null and the asserts below throw a NullPointerException.
        for (Fragment page : ((HomeActivity) home).getContanierFragment().getChildFragmentManager().getFragments()) {
            tab = page instanceof MessageFragment ? (MessageFragment) page : tab;
        }
        assertTrue(tab.getListDatas().isEmpty());
        assertTrue(AppRunner.visibleTexts(home).containsAll(Arrays.asList("打赏通知", "审核通知", "系统通知")));
        // Neither the empty view nor the reward badge shows, even though the conversation list is
        // empty.
        assertEquals(View.GONE, tab.getView().findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, tab.getView().findViewById(R.id.tv_reward_tip).getVisibility());
    }
}
