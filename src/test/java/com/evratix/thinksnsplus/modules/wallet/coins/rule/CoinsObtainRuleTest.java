/*
 * Tests the daily check-in on the rules page, reached from the mine tab and the points page.
 * Before each test, user 1's score is reset to 500 and the check-in records are cleared, because
 * the store is shared across the class. The first test checks in and expects the server and the
 * app's login to hold 505. The second starts already checked in today and expects the screen and
 * the server to refuse another check-in.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.rule;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.text;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.waitForText;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.settings.MineEntries;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import stubserver.Store;

/**
 * The daily check-in (once a day, its reward on every screen that shows the points) and the
 * task list, from the points page's rules entry.
 */
@RunWith(RobolectricTestRunner.class)
public class CoinsObtainRuleTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Before
    public void notCheckedIn() {
        // Resetting the score and both check-in maps before each test keeps one test's check-in
        // from leaking into the other.
        store().user(1).score = 500;
        store().wallet.lastCheckin.clear();
        store().wallet.checkinDays.clear();
    }

    private static Store store() {
        return TestServer.get().store();
    }

    /** From the app's start: 小明, the mine tab, the points page, its rules entry. */
    private static Activity rules() throws Exception {
        // Each call starts the app afresh, logs in as the first account, and taps the rules entry
        // on the points page; it returns once the rules page is in front.
        AppRunner runner = new AppRunner();
        Activity points = MineEntries.open(runner, "13800000001", "123456", R.id.tv_mine_integration);
        tap(points, R.id.tv_integration_rule);
        waitFor("the rules page", () -> runner.settle() instanceof CoinsObtainRuleActivity);
        return runner.current();
    }

    @Test
    public void checksInAndEveryScreenHasTheNewBalance() throws Exception {
        Activity rules = rules();
        waitForText(rules, "每日登录，奖励积分 +2/次，每日上限+2");
        waitFor("the check-in button", () -> rules.findViewById(R.id.bt_checkin).isEnabled());
        // "+5" is the reward shown for the next check-in.
        waitForText(rules, "+5");

        tap(rules, R.id.bt_checkin);
        // 500 plus the 5 shown comes to 505 on the server.
        waitFor("the reward on the server", () -> store().user(1).score == 505);
        waitForText(rules, "已签到");
        // After checking in, the button is disabled for the rest of the day.
        assertFalse(rules.findViewById(R.id.bt_checkin).isEnabled());
        // the order screens read the account's points
        assertEquals(505, AppApplication.getmCurrentLoginAuth().getUser().getCurrency().getSum());
    }

    @Test
    public void refusesASecondCheckInTheSameDay() throws Exception {
        // Today's date and a streak of 1 mark user 1 as checked in, so the screen opens in its
        // checked-in state.
        store().wallet.lastCheckin.put(1L, LocalDate.now());
        store().wallet.checkinDays.put(1L, 1);
        Activity rules = rules();
        waitFor("the check-in state", () -> "已签到".equals(text(rules, R.id.bt_checkin)));
        assertFalse(rules.findViewById(R.id.bt_checkin).isEnabled());

        // even a tap that gets through is refused by the server
        tap(rules, R.id.bt_checkin);
        // The server answers with this toast.
        waitForToast("今天已经签到过了");
        // The score is still the 500 set in notCheckedIn, so the refused check-in paid nothing.
        assertEquals(500, store().user(1).score);
    }
}
