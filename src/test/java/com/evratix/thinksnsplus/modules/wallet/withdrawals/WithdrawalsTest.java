/*
 * Before each test, user 1 holds 10000, in hundredths, and the withdrawals are emptied.
 * withdrawals() waits for the config and opens the withdraw screen from the mine tab. withdraw()
 * types the amount, a real name and an account, then taps. The tests read the balance and the
 * withdrawal records from the shared Store, and the answer from the screen or its popup; the last
 * test seeds records and pages through the list.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.type;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.popupTexts;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.waitForConfig;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.settings.MineEntries;
import com.evratix.thinksnsplus.modules.wallet.withdrawals.list_detail.WithdrawalsDetailActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.WalletApi;

/**
 * Withdrawing wallet money to an Alipay account (whole yuan, at least the minimum, within the
 * balance); the withdrawals, page by page.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalsTest {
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
        store().wallet.cashes.clear();
    }

    private static Store store() {
        return TestServer.get().store();
    }

    /** From the app's start: 小明, the mine tab, its withdraw entry. */
    private static Activity withdrawals(AppRunner runner) throws Exception {
        waitForConfig();
        Activity screen = MineEntries.open(runner, "13800000001", "123456", R.id.tv_mine_wallet_withdraw);
        assertEquals(WithdrawalsActivity.class, screen.getClass());
        return screen;
    }

    private static void withdraw(Activity screen, String money) {
        type(screen, R.id.et_withdraw_money, money);
        type(screen, R.id.et_withdraw_realname, "王小明");
        type(screen, R.id.et_withdraw_account, "xiaoming@example.com");
        tap(screen, R.id.bt_withdraw_sure);
    }

    @Test
    public void withdrawsWholeYuanFromTheBalance() throws Exception {
        Activity screen = withdrawals(new AppRunner());
        waitForText(screen, "钱包余额：100.00元");
        // A typed 20 means 2000: the balance goes from 10000 to 8000 and the record holds 2000.
        withdraw(screen, "20");

        // the server lowers the balance before it records the withdrawal: wait for both
        waitFor("the withdrawal on the server", () -> store().wallet.balance(1) == 8000 && !store().wallet.cashes.isEmpty());
        WalletApi.Record cash = store().wallet.cashes.get(0);
        assertTrue(cash.amount == 2000 && "xiaoming@example.com".equals(cash.account) && "王小明".equals(cash.realName));
        waitForText(screen, "提现申请成功");
    }

    @Test
    public void refusesFractionsTooLittleAndMoreThanTheBalance() throws Exception {
        Activity screen = withdrawals(new AppRunner());
        withdraw(screen, "15.5");
        // A fraction is refused in a popup, while the next two refusals show on the screen itself.
        waitFor("the withdrawal rules", () -> popupTexts().contains("提现金额须为整数元"));
        withdraw(screen, "5");
        waitForText(screen, "最低提现10元");
        // A typed 300 means 30000, which is above the 10000 held.
        withdraw(screen, "300");
        waitForText(screen, "余额不足");

        // None of the three charged the balance or made a record.
        assertEquals(10000, store().wallet.balance(1));
        assertTrue(store().wallet.cashes.isEmpty());
    }

    @Test
    public void withdrawsAgainAfterARefusal() throws Exception {
        Activity screen = withdrawals(new AppRunner());
        withdraw(screen, "300");
        waitForText(screen, "余额不足");
        // After a refusal, the button has to come back enabled before the 20 can go out and be
        // taken, moving the balance from 10000 to 8000.
        waitFor("the button enabled again", () -> screen.findViewById(R.id.bt_withdraw_sure).isEnabled());
        withdraw(screen, "20");
        waitFor("the corrected withdrawal on the server", () -> store().wallet.balance(1) == 8000 && !store().wallet.cashes.isEmpty());
    }

    @Test
    public void listsTheWithdrawalsPageByPage() throws Exception {
        // Adds 21 records with ids 1000 to 1020 and amounts from 1000 up to 3000 in steps of 100.
        // The last one, i = 20, is 3000 and shows as -30.00.
        for (int i = 0; i < 21; i++) {
            WalletApi.Record cash = new WalletApi.Record();
            cash.id = 1000 + i;
            cash.type = "alipay";
            cash.userId = 1;
            cash.amount = 1000 + i * 100;
            cash.account = "xiaoming@example.com";
            cash.createdAt = "2026-12-01 08:00:00";
            store().wallet.cashes.add(cash);
        }
        AppRunner runner = new AppRunner();
        // The toolbar's right button on the withdraw screen opens the list of withdrawals.
        tap(withdrawals(runner), R.id.tv_toolbar_right);
        Activity list = runner.settle();
        assertEquals(WithdrawalsDetailActivity.class, list.getClass());
        RecyclerView rows = list.findViewById(R.id.rv_list);
        waitForText(list, "-30.00");
        // Rows are counted once the first page has shown the last record seeded.
        int firstPage = rows.getAdapter().getItemCount();

        // Scrolling far past the end asks for the next page. With 21 records, that page brings
        // exactly one more row, the one the first page left out.
        rows.scrollBy(0, 100000);
        waitFor("the next page, after the last id held", () -> rows.getAdapter().getItemCount() == firstPage + 1);
    }
}
