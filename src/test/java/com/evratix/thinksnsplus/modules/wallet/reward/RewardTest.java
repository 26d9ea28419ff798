/*
 * Each test logs in through ServerAccounts, starts RewardActivity for a user the way the app does,
 * and fills in the amount and the pay password before tapping the tip button. Before each test,
 * user 1 holds 10000 and user 2 holds 500, both in hundredths, and the bills and tips are emptied,
 * so the indexes and empty checks below refer to this test alone. The tests read balances, bills
 * and tips from the shared Store, and texts from the screen. One test switches to user 2 to see
 * the notice on the home screen.
 */
package com.evratix.thinksnsplus.modules.wallet.reward;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.text;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.type;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.waitForConfig;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;
import com.evratix.thinksnsplus.modules.wallet.WalletUsers;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;
import stubserver.WalletApi;

/**
 * Tipping a user from the wallet with the pay password; a wrong password or a low balance
 * pays nothing and is not shown as paid.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Before
    public void seeded() {
        store().wallet.balances.put(1L, 10000L);
        store().wallet.balances.put(2L, 500L);
        store().wallet.bills.clear();
        store().wallet.tips.clear();
    }

    private static Store store() {
        return TestServer.get().store();
    }

    /** {@code login} opens the tip screen of the user {@code userId}, as the app starts it. */
    private static Activity tipUser(String login, String password, long userId) throws Exception {
        // keepInApp makes the screen started below run as the account just logged in.
        ServerAccounts.keepInApp(ServerAccounts.login(login, password));
        waitForConfig();
        // The screen is started from ServerAccounts.host() and is picked up as the top screen once
        // a fresh runner settles.
        RewardActivity.startRewardActivity(ServerAccounts.host(), RewardType.USER, userId);
        Activity screen = new AppRunner().settle();
        assertEquals(RewardActivity.class, screen.getClass());
        return screen;
    }

    private static void tip(Activity screen, String amount, String password) {
        type(screen, R.id.et_reward_amount, amount);
        type(screen, R.id.et_reward_password, password);
        tap(screen, R.id.bt_reward_sure);
    }

    @Test
    public void tipsAUserAndBothBillsSayIt() throws Exception {
        Activity screen = tipUser("13800000001", "123456", 2);
        // Option 2 fills the amount field. Its text is read back and sent, and the server checks
        // below show that it is 500, that is 5.00.
        tap(screen, R.id.tv_reward_option2);
        tip(screen, text(screen, R.id.et_reward_amount), "123456");

        waitFor("the tip on the server", () -> {
            synchronized (store()) {
                // The wait ends only when both hold: user 2 has 500 plus 500, or 1000, and there
                // are two bills, one for each side.
                return store().wallet.balance(2) == 1000 && store().wallet.bills.size() == 2;
            }
        });
        assertEquals(9500, store().wallet.balance(1));
        WalletApi.Bill out = store().wallet.bills.get(0);
        WalletApi.Bill in = store().wallet.bills.get(1);
        // Bill 0 is the payer's, with type -1, and bill 1 is the receiver's, with type 1, both for
        // 500. The indexes rely on that order, out then in.
        assertTrue(out.userId == 1 && out.type == -1 && out.amount == 500);
        assertTrue(in.userId == 2 && in.type == 1 && in.amount == 500);
        waitForText(screen, "已打赏");
        // the tip screen, opened next, shows the balance the server holds now
        waitFor("the balance kept", () -> WalletUsers.walletBalance() == 9500);
        RewardActivity.startRewardActivity(ServerAccounts.host(), RewardType.USER, 2);
        // 9500 hundredths reads 95.00元.
        waitForText(new AppRunner().settle(), "钱包余额：95.00元");
    }

    @Test
    public void theOneTippedGetsAnUnreadRewardNotice() throws Exception {
        // Only user 2's notices are dropped, so the badge below counts this tip alone.
        store().messages.notices.removeIf(notice -> notice.userId == 2);
        // A typed 5 means 500, which takes user 2 from 500 to 1000.
        tip(tipUser("13800000001", "123456", 2), "5", "123456");
        waitFor("the tip on the server", () -> store().wallet.balance(2) == 1000);

        ServerAccounts.keepInApp(ServerAccounts.login("13800000002", "654321"));
        AppRunner runner = new AppRunner();
        // Home opens on tab 2, where the reward entry and its unread badge are found.
        Activity home = runner.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra(HomeActivity.BUNDLE_CHOOSE_HOME_TAB, 2));
        waitFor("1 unread reward", () -> home.findViewById(R.id.tv_reward_tip).isShown() && "1".equals(text(home, R.id.tv_reward_tip)));
        tap(home, R.id.rl_reward);
        Activity rewards = runner.settle();
        waitForText(rewards, "打赏了你 5.00元");
        waitForText(rewards, "小明");
    }

    @Test
    public void aWrongPayPasswordOrALowBalancePaysNothing() throws Exception {
        Activity screen = tipUser("13800000001", "123456", 2);
        // 654321 is not user 1's pay password, which the first test shows is 123456. The button
        // still reading 打赏 means the screen did not switch to the paid state.
        tip(screen, "5", "654321");
        waitForText(screen, "支付密码错误");
        assertEquals("打赏", text(screen, R.id.bt_reward_sure));

        // User 2 holds 500 and tries 10, that is 1000.
        Activity poor = tipUser("13800000002", "654321", 1);
        tip(poor, "10", "654321");
        waitForText(poor, "余额不足");
        assertEquals("打赏", text(poor, R.id.bt_reward_sure));

        // Neither refusal moved money or recorded a tip.
        assertEquals(10000, store().wallet.balance(1));
        assertEquals(500, store().wallet.balance(2));
        assertTrue(store().wallet.tips.isEmpty());
    }
}
