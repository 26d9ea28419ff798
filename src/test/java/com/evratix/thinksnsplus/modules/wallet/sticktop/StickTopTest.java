/*
 * Before each test, user 1 gets 10000 in the wallet and owns feed 9, and user 2 has comment 4 on
 * that feed. The pins are emptied and user 1 is logged in. Each test starts StickTopActivity for
 * the feed, or for the comment by passing its extra id, fills in days and amount, and taps. The
 * balance and pins are then read from the shared Store, and the texts from the screen.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.type;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;
import com.evratix.thinksnsplus.modules.wallet.WalletUsers;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.FeedApi;
import stubserver.Store;
import stubserver.WalletApi;

/**
 * Paying from the wallet to pin one's post or one's comment; not beyond the balance, not
 * another user's comment.
 */
@RunWith(RobolectricTestRunner.class)
public class StickTopTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Before
    public void seeded() throws Exception {
        store().wallet.balances.put(1L, 10000L);
        FeedApi.Feed feed = new FeedApi.Feed();
        feed.id = 9;
        feed.userId = 1;
        // put replaces feed 9 each time, so the feed is the same before every test.
        store().feeds.feeds.put(9L, feed);
        FeedApi.Comment comment = new FeedApi.Comment();
        comment.id = 4;
        comment.feedId = 9;
        comment.userId = 2;
        store().feeds.comments.add(comment);
        store().wallet.pins.clear();
        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
    }

    private static Store store() {
        return TestServer.get().store();
    }

    private static void pin(Activity screen, String days, String amount) {
        type(screen, R.id.et_top_day, days);
        type(screen, R.id.et_top_amount, amount);
        tap(screen, R.id.bt_top_sure);
    }

    @Test
    public void pinsTheUsersPostForPay() throws Exception {
        StickTopActivity.startSticTopActivity(ServerAccounts.host(), StickTopActivity.TYPE_DYNAMIC, 9);
        Activity screen = new AppRunner().settle();
        // 3 days at a typed 10 records a pin of 1000 and takes 1000 from the balance, 10000 down
        // to 9000. The amount is the whole price, not a price per day.
        pin(screen, "3", "10");

        waitFor("the pin on the server", () -> store().wallet.balance(1) == 9000);
        WalletApi.Record pin = store().wallet.pins.get(0);
        assertTrue("feed".equals(pin.type) && pin.targetId == 9 && pin.days == 3 && pin.amount == 1000);
        // 9000 hundredths reads 90.00元.
        waitForText(screen, "钱包余额：90.00元");
        // the comment's pin screen, opened next, shows the balance the server holds now
        waitFor("the balance kept", () -> WalletUsers.walletBalance() == 9000);
        // The extra argument, 4, opens the pin screen for that comment on feed 9.
        StickTopActivity.startSticTopActivity(ServerAccounts.host(), StickTopActivity.TYPE_DYNAMIC, 9, 4);
        waitForText(new AppRunner().settle(), "钱包余额：90.00元");
    }

    @Test
    public void noPinBeyondTheBalanceOrOfAnotherUsersComment() throws Exception {
        StickTopActivity.startSticTopActivity(ServerAccounts.host(), StickTopActivity.TYPE_DYNAMIC, 9);
        Activity screen = new AppRunner().settle();
        // A typed 1000 means 100000, which is above the 10000 held.
        pin(screen, "3", "1000");
        waitForText(screen, "余额不足");

        StickTopActivity.startSticTopActivity(ServerAccounts.host(), StickTopActivity.TYPE_DYNAMIC, 9, 4);
        Activity comment = new AppRunner().settle();
        // Comment 4 belongs to user 2, so user 1 may not pin it.
        pin(comment, "1", "5");
        waitForText(comment, "只能置顶自己的内容");

        // Neither refusal charged the balance or recorded a pin.
        assertEquals(10000, store().wallet.balance(1));
        assertTrue(store().wallet.pins.isEmpty());
    }
}
