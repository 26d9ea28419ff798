/*
 * Drives user 1's points screens in Robolectric against a TestServer that is started once for the
 * class, so every test shares its Store. Each test starts from a score of 500, set just before it,
 * and PayTask is set back to unpaid just after it. points() logs in through the mine tab and opens
 * the points page. open() taps one of that page's entries and settles until the named screen is on
 * top. The tests then compare what the screens show with what the Store holds.
 */
package com.evratix.thinksnsplus.modules.wallet.integration;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.type;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.popupTexts;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.tapPopup;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.settings.MineEntries;
import com.evratix.thinksnsplus.modules.wallet.coins.rule.CoinsObtainRuleActivity;
import com.evratix.thinksnsplus.modules.wallet.integration.detail.IntegrationDetailActivity;
import com.evratix.thinksnsplus.modules.wallet.integration.mine.MineIntegrationActivity;
import com.evratix.thinksnsplus.modules.wallet.integration.recharge.IntegrationRechargeActivity;
import com.evratix.thinksnsplus.modules.wallet.integration.withdrawal.IntegrationWithdrawalsActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.WalletApi;

/**
 * The points page and its entries, recharging points (the payment stand-in answers
 * unpaid), taking points out, the points bills.
 */
@RunWith(RobolectricTestRunner.class)
public class MineIntegrationTest {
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
        // Only the score is reset; orders stay from earlier tests. The tests below count from 500:
        // a paid 1000 gives 1500, taking 100 leaves 400, and taking 120 leaves 380.
        store().user(1).score = 500;
    }

    @After
    public void unpaid() {
        // This runs after every test, including a failed one, so the paid answer that the recharge
        // test turns on never makes a later recharge succeed.
        PayTask.answerPaid(false);
    }

    private static Store store() {
        return TestServer.get().store();
    }

    /** From the app's start: 小明 logs in, the mine tab, its points entry. */
    private static Activity points(AppRunner runner) throws Exception {
        Activity page = MineEntries.open(runner, "13800000001", "123456", R.id.tv_mine_integration);
        assertEquals(MineIntegrationActivity.class, page.getClass());
        return page;
    }

    /**
     * Taps the entry on the given page, which need not be the screen on top, then keeps settling
     * the runner until its top screen has the class screen. The wait's label is the same for every
     * entry.
     */
    private static Activity open(AppRunner runner, Activity page, int entry, Class<?> screen) throws Exception {
        tap(page, entry);
        waitFor("the points settings", () -> runner.settle().getClass() == screen);
        return runner.current();
    }

    @Test
    public void showsTheBalanceTheRulesOnceAndEachEntry() throws Exception {
        AppRunner runner = new AppRunner();
        Activity page = points(runner);
        waitForText(page, "500");
        waitFor("the rules tip", () -> popupTexts().contains("每日签到可获得积分"));

        tapPopup("知道了");
        // An empty text means no popup is open, so the tap closed the tip.
        assertEquals("", popupTexts());

        // Each entry is tapped on the points page object, not on the screen that the previous
        // entry opened.
        open(runner, page, R.id.tv_integration_detail, IntegrationDetailActivity.class);
        open(runner, page, R.id.tv_integration_recharge, IntegrationRechargeActivity.class);
        open(runner, page, R.id.tv_integration_withdraw, IntegrationWithdrawalsActivity.class);
        open(runner, page, R.id.tv_integration_rule, CoinsObtainRuleActivity.class);

        // the tip shows on the first visit only
        waitForText(points(new AppRunner()), "500");
        assertEquals("", popupTexts());
    }

    @Test
    public void anUnpaidRechargeLeavesThePointsAndAPaidOneAddsThem() throws Exception {
        AppRunner runner = new AppRunner();
        Activity recharge = open(runner, points(runner), R.id.tv_integration_recharge, IntegrationRechargeActivity.class);
        waitForText(recharge, "10元");
        tap(recharge, R.id.tv_pay_alipay);
        // A typed 10 becomes an order of amount 1000, the same 100-to-1 scale as the wallet
        // recharge. Once paid, it adds 1000 points.
        type(recharge, R.id.et_recharge_amount, "10");
        tap(recharge, R.id.bt_recharge_sure);

        waitForText(recharge, "支付未完成，余额未变");
        // The newest order is the one this tap made, since orders are never cleared between tests.
        WalletApi.Order order = store().wallet.orders.get(store().wallet.orders.size() - 1);
        assertTrue(order.points && order.amount == 1000 && !order.paid);
        assertEquals(500, store().user(1).score);

        PayTask.answerPaid(true);
        // The same button, tapped again after the paid answer is set, is what raises the score
        // from 500 to 1500.
        tap(recharge, R.id.bt_recharge_sure);
        waitFor("the points on the server", () -> store().user(1).score == 1500);
        waitForText(recharge, "当前积分：1500");
    }

    @Test
    public void takesPointsOutOnlyWithinTheBalance() throws Exception {
        AppRunner runner = new AppRunner();
        Activity withdraw = open(runner, points(runner), R.id.tv_integration_withdraw, IntegrationWithdrawalsActivity.class);
        type(withdraw, R.id.et_withdraw_amount, "100");
        tap(withdraw, R.id.bt_withdraw_sure);
        waitFor("the points taken out", () -> store().user(1).score == 400);
        waitForText(withdraw, "当前积分：400");

        // 1000 is above the 400 left, so the server keeps the score and the screen shows the
        // shortage.
        type(withdraw, R.id.et_withdraw_amount, "1000");
        tap(withdraw, R.id.bt_withdraw_sure);
        waitForText(withdraw, "积分不足");
        assertEquals(400, store().user(1).score);
    }

    @Test
    public void listsThePointsBills() throws Exception {
        AppRunner runner = new AppRunner();
        Activity page = points(runner);
        // Types 120 into the withdraw screen opened from the points page; the tap below reaches
        // that screen through runner.current(). 500 less 120 leaves 380.
        type(open(runner, page, R.id.tv_integration_withdraw, IntegrationWithdrawalsActivity.class), R.id.et_withdraw_amount, "120");
        tap(runner.current(), R.id.bt_withdraw_sure);
        waitFor("the points taken out", () -> store().user(1).score == 380);

        // The detail entry is tapped on the points page kept from before, and the bill should show
        // the withdrawal's kind and -120.
        Activity detail = open(runner, page, R.id.tv_integration_detail, IntegrationDetailActivity.class);
        waitForText(detail, "积分提取");
        waitForText(detail, "-120");
    }
}
