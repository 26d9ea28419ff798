/*
 * Opens the reward notices from the message tab and checks two things. Opening the list must mark
 * the rewards read on the server and remove the tab's reward count. Loading must follow the
 * server's paging: the first page has the server's page size and a scroll loads the rest.
 * messageTab is package-private and static so that other tests in the package can open home on the
 * message tab the same way.
 */
package com.evratix.thinksnsplus.modules.home.message;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.text;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.message.messagereward.MessageRewardActivity;
import com.evratix.thinksnsplus.modules.home.message.messagereward.MessageRewardFragment;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Messages;

/**
 * The reward notices, opened from the message tab; paged by the server's next link.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageRewardTest {
    private final AppRunner mRunner = new AppRunner();

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    /** The user logged in, home on the message tab. */
    static Activity messageTab(AppRunner runner, String login, String password) throws Exception {
        ServerAccounts.keepInApp(ServerAccounts.login(login, password));
        // Tab index 2 is the message tab, the same index that HomeTest checks against
        // PAGE_MESSAGE.
        return runner.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra(HomeActivity.BUNDLE_CHOOSE_HOME_TAB, 2));
    }

    private MessageRewardActivity openRewards(String login, String password) throws Exception {
        Activity home = messageTab(mRunner, login, password);
        tap(home, R.id.rl_reward);
        Activity screen = mRunner.settle();
        assertEquals(MessageRewardActivity.class, screen.getClass());
        return (MessageRewardActivity) screen;
    }

    @Test
    public void readsTheRewardsAndClearsTheirUnreadCount() throws Exception {
        Activity home = messageTab(mRunner, "13800000001", "123456");
        // The first account starts with two unread rewards; isShown also requires every parent to
        // be visible.
        waitFor("2 unread rewards", () -> home.findViewById(R.id.tv_reward_tip).isShown() && "2".equals(text(home, R.id.tv_reward_tip)));

        tap(home, R.id.rl_reward);
        Activity screen = mRunner.settle();
        assertEquals(MessageRewardActivity.class, screen.getClass());
        waitFor("the rewards", () -> AppRunner.visibleTexts(screen).contains("打赏了你的动态 10积分")
                && AppRunner.visibleTexts(screen).contains("小红"));
        // Opening the list marks the rewards read on the server, so their unread count drops to 0.
        waitFor("the rewards read on the server", () -> TestServer.get().store().messages.unread(1, "reward") == 0);
        // The tab's reward count is then hidden, not set to zero.
        waitFor("no reward count on the tab", () -> home.findViewById(R.id.tv_reward_tip).getVisibility() == View.GONE);
        // Only the reward type is cleared; the account's 2 system notices stay unread.
        assertEquals(2, TestServer.get().store().messages.unread(1, "system"));
    }

    @Test
    public void pagesByTheNextLinkWithTheServersPageSize() throws Exception {
        Messages messages = TestServer.get().store().messages;
        // Adds 22 reward notices for user 2; the one added first has "1积分" in its text.
        messages.addNotice(2, "reward", "打赏了你的动态 1积分", 1L);
        for (int i = 2; i <= 22; i++) {
            messages.addNotice(2, "reward", "打赏了你的回答 " + i + "积分", 1L);
        }
        MessageRewardActivity screen = openRewards("13800000002", "654321");
        MessageRewardFragment list = screen.getContanierFragment();
        // The first page holds 15 of the 22, and the list stores that number as its page size.
        waitFor("the first page", () -> list.getListDatas().size() == 15);
        assertEquals(15, (int) list.getPagesize());

        // Settles so that the rows are laid out before scrolling.
        mRunner.settle();
        RecyclerView rows = screen.findViewById(R.id.rv_list);
        // Scrolls far past the end to trigger loading more, which follows the server's next link.
        rows.scrollBy(0, 100000);
        // The second page adds the remaining 7: 15 + 7 = 22.
        waitFor("the second and last page", () -> list.getListDatas().size() == 22);
        // The notice added first ends the list at index 21.
        assertEquals("打赏了你的动态 1积分", list.getListDatas().get(21).getData().getContent());
    }
}
