/*
 * Tests the coins page reached from the mine tab. The test sets user 1's score in the stub store
 * to 320 and waits for that balance and the page labels to show. It swipes to the exchange page to
 * see goods priced in points. It then opens each entry with open, which taps on the page and polls
 * until the front activity has the expected class. All four taps go to the same page object, so it
 * must stay alive behind each screen opened from it.
 */
package com.evratix.thinksnsplus.modules.wallet.coins;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.waitForText;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.settings.MineEntries;
import com.evratix.thinksnsplus.modules.wallet.coins.rule.CoinsObtainRuleActivity;
import com.evratix.thinksnsplus.modules.wallet.integration.detail.IntegrationDetailActivity;
import com.evratix.thinksnsplus.modules.wallet.integration.recharge.IntegrationRechargeActivity;
import com.evratix.thinksnsplus.modules.wallet.integration.withdrawal.IntegrationWithdrawalsActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The coins page: from the mine tab, its balance and each entry it offers. */
@RunWith(RobolectricTestRunner.class)
public class MineCoinsTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    /**
     * The entry is tapped once; settle runs inside the poll until the front activity is exactly
     * the expected class, and the class name is used as the wait's description.
     */
    private static void open(AppRunner runner, Activity page, int entry, Class<?> screen) throws Exception {
        tap(page, entry);
        waitFor(screen.getSimpleName(), () -> runner.settle().getClass() == screen);
    }

    @Test
    public void showsTheBalanceAndOpensEachEntry() throws Exception {
        // The score is set before the page opens, so the first balance it loads reads 320.
        TestServer.get().store().user(1).score = 320;
        AppRunner runner = new AppRunner();
        Activity page = MineEntries.open(runner, "13800000001", "123456", R.id.tv_mine_coins);
        assertEquals(MineCoinsActivity.class, page.getClass());
        waitForText(page, "320");
        waitForText(page, "我的积分");
        waitForText(page, "赚积分攻略");
        // swiped to the exchange page: it lists the goods sold for points
        ((ViewPager) page.findViewById(R.id.vp_fragment)).setCurrentItem(1);
        waitForText(page, "积分U盘");

        // The four entries are opened in turn from the same page.
        open(runner, page, R.id.tv_toolbar_right_left, IntegrationDetailActivity.class);
        open(runner, page, R.id.tv_recharge, IntegrationRechargeActivity.class);
        open(runner, page, R.id.tv_withdraw, IntegrationWithdrawalsActivity.class);
        open(runner, page, R.id.tv_coins_rule, CoinsObtainRuleActivity.class);
    }
}
