/*
 * Covers the home screen: logging in and switching tabs, choosing the tab with the choose_home_tab
 * extra both at start and on new intents, and the message tab's badge. assertTab checks which tab
 * is selected and which fragment is not hidden. The badge test adds notices to the server store
 * and then marks them read, driving the home screen with EventBus posts.
 */
package com.evratix.thinksnsplus.modules.home;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.type;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.home.find.FindFragment;
import com.evratix.thinksnsplus.modules.home.message.MessageFragment;
import com.evratix.thinksnsplus.modules.home.mine.MineFragment;
import com.evratix.thinksnsplus.modules.home.qatopic.list.QATopicListFragment;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;

import stubserver.Messages;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.simple.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The home screen, its tabs, the tab the {@code choose_home_tab} extra picks, and the unread
 * messages on the message tab.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    /** The page shown above the tab bar. */
    private static Fragment shownPage(Activity home) {
        for (Fragment page : ((HomeActivity) home).getContanierFragment().getChildFragmentManager().getFragments()) {
            if (!page.isHidden()) {
                return page;
            }
        }
        return null;
    }

    private static void assertTab(Activity home, int tab, Class<? extends Fragment> page) {
        // The ids are in tab order, so index i must equal the HomeFragment page constant that is
        // passed in as tab.
        int[] tabs = {R.id.tv_home_tab_home, R.id.tv_home_tab_find, R.id.tv_home_tab_message, R.id.tv_home_tab_mine};
        for (int i = 0; i < tabs.length; i++) {
            assertEquals("tab " + i, i == tab, home.findViewById(tabs[i]).isSelected());
        }
        Fragment shown = shownPage(home);
        // Exactly one tab may be selected, and the fragment shown must be of the given class.
        assertEquals(page, shown == null ? null : shown.getClass());
    }

    @Test
    public void logInThenGoThroughTheTabs() throws Exception {
        AppRunner runner = new AppRunner();
        // With no account kept, launch opens the login screen.
        Activity login = runner.launch();
        type(login, R.id.et_login_account, "13800000001");
        type(login, R.id.et_login_password, "123456");
        tap(login, R.id.bt_login);
        // Login finishes itself once the server accepts the account, and only then does settle
        // return home.
        waitFor("the log-in to end", login::isFinishing);
        Activity home = runner.settle();

        assertEquals(HomeActivity.class, home.getClass());
        assertTab(home, HomeFragment.PAGE_HOME, QATopicListFragment.class);
        tap(home, R.id.tv_home_tab_find);
        assertTab(home, HomeFragment.PAGE_FIND, FindFragment.class);
        // Checks that the find page's text is actually shown, not only that the fragment is
        // attached.
        assertTrue(AppRunner.visibleTexts(home).contains("发现"));
        tap(home, R.id.tv_home_tab_message);
        assertTab(home, HomeFragment.PAGE_MESSAGE, MessageFragment.class);
        tap(home, R.id.tv_home_tab_mine);
        assertTab(home, HomeFragment.PAGE_MINE, MineFragment.class);
        // The user's name appears on the mine tab only after the profile loads from the server.
        waitFor("the user on the mine tab", () -> AppRunner.visibleTexts(home).contains("小明"));
        tap(home, R.id.tv_home_tab_home);
        assertTab(home, HomeFragment.PAGE_HOME, QATopicListFragment.class);
    }

    @Test
    public void theExtraChoosesTheTab() throws Exception {
        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        // setup runs create, start and resume with extra 2, and then the main looper is idled so
        // the tab switch is done.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent(intent).putExtra("choose_home_tab", 2)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTab(controller.get(), HomeFragment.PAGE_MESSAGE, MessageFragment.class);

        // home is open already: a new start shows the tab asked for, and one without the extra
        // leaves the tab as it is
        controller.newIntent(new Intent(intent).putExtra("choose_home_tab", 3));
        assertTab(controller.get(), HomeFragment.PAGE_MINE, MineFragment.class);
        // Each intent is a new copy of the base, so an extra from an earlier call is never carried
        // along; with no extra the mine tab stays shown.
        controller.newIntent(new Intent(intent));
        assertTab(controller.get(), HomeFragment.PAGE_MINE, MineFragment.class);
        // Extra 0 switches back to the first tab.
        controller.newIntent(new Intent(intent).putExtra("choose_home_tab", 0));
        assertTab(controller.get(), HomeFragment.PAGE_HOME, QATopicListFragment.class);
    }

    @Test
    public void theMessageTabShowsTheUnreadTotal() throws Exception {
        Messages messages = TestServer.get().store().messages;
        // Three unread notices for user 2: two of type reward and one of type system, the last
        // with null in place of 1L.
        Messages.Notice[] notices = {messages.addNotice(2, "reward", "打赏了你的动态", 1L),
                messages.addNotice(2, "reward", "打赏了你的文章", 1L),
                messages.addNotice(2, "system", "欢迎加入社区", null)};
        ServerAccounts.keepInApp(ServerAccounts.login("13800000002", "654321"));
        Activity home = new AppRunner().launch();
        TextView tip = home.findViewById(R.id.tv_home_message_tip);
        // The badge shows the total of all types: 2 + 1 = 3.
        waitFor("the badge", () -> tip.getVisibility() == View.VISIBLE && "3".equals(tip.getText().toString()));

        // a screen had the server clear a type and says so: the badge follows the server's counts
        notices[0].readAt = notices[1].readAt = System.currentTimeMillis();
        // Posts with tag "update_notice_clean" and the cleared type as the event. Home then reads
        // the counts from the server again, which is why readAt was set first.
        EventBus.getDefault().post("reward_clean", "update_notice_clean");
        // With the two rewards read, 3 - 2 leaves 1.
        waitFor("the badge after a clear", () -> "1".equals(tip.getText().toString()));
        notices[2].readAt = System.currentTimeMillis();
        EventBus.getDefault().post("system", "update_notice_clean");
        // At a total of 0 the badge is hidden instead of showing "0".
        waitFor("no badge", () -> tip.getVisibility() == View.GONE);
    }
}
