/*
 * Opens the wallet recharge screen from the mine tab as user 1 and checks two answers: a lone dot
 * as the amount gets the prompt for an amount, and a 10 sent through Alipay makes an order. Wallet
 * amounts are held in hundredths, so the 10000 on the server reads 100.00元 on the screen and the
 * typed 10 becomes an order of 1000. Nothing is seeded or cleared, so the test reads order 0 and
 * counts on no order having been made before it in this server's store.
 */
package com.evratix.thinksnsplus.modules.wallet.recharge;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.type;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.settings.MineEntries;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.WalletApi;

/**
 * Recharging the wallet; the order is made on the server and the payment stand-in leaves it
 * unpaid, so the balance stays.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Test
    public void anUnpaidRechargeLeavesTheBalance() throws Exception {
        Activity screen = MineEntries.open(new AppRunner(), "13800000001", "123456", R.id.tv_mine_wallet_recharge);
        assertEquals(RechargeActivity.class, screen.getClass());
        waitForText(screen, "钱包余额：100.00元");
        type(screen, R.id.et_recharge_amount, ".");
        tap(screen, R.id.bt_recharge_sure);
        waitForText(screen, "请输入充值金额");
        type(screen, R.id.et_recharge_amount, "10");
        tap(screen, R.id.tv_pay_alipay);
        tap(screen, R.id.bt_recharge_sure);

        waitForText(screen, "支付未完成，余额未变");
        WalletApi.Order order = TestServer.get().store().wallet.orders.get(0);
        assertTrue(!order.points && order.amount == 1000 && !order.paid);
        assertEquals(10000, TestServer.get().store().wallet.balance(1));
        waitForText(screen, "钱包余额：100.00元");
    }
}
