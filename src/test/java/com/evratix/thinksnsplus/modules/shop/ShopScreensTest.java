/*
 * Drives the shop's detail and cart screens against the test server, with user 1 logged in before
 * each test. detail opens a goods detail by id by launching the intent that
 * GoodsDetailActivity.start leaves on the host. Tests empty the shared cart before seeding it.
 * They also remove the marks they add to goods (topped_at, deleted_at), so the class's single
 * server keeps its seeded goods.
 */
package com.evratix.thinksnsplus.modules.shop;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.tapPopup;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity;
import com.evratix.thinksnsplus.modules.shop.shopping_cart.ShoppingCartActivity;
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ShopApi;

/**
 * The shop's screens against the server stand-in: search (category pages), goods detail with
 * collect, add to the cart, delete and pin, the cart.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopScreensTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    private static ShopApi shop() {
        return TestServer.get().store().shop;
    }

    @Before
    public void login() throws Exception {
        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
    }

    private static Activity detail(AppRunner runner, long id) throws Exception {
        GoodsBean goods = new GoodsBean();
        goods.id = id;
        Activity host = ServerAccounts.host();
        GoodsDetailActivity.start(host, goods);
        // Robolectric records the started intent on the host instead of launching it, and the
        // runner starts it so the test controls that screen.
        return runner.start(org.robolectric.Shadows.shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void collectsAndAddsMemberGoodsToTheCart() throws Exception {
        // The cart is shared across the class, so it is emptied first to keep the one-line checks
        // below exact.
        shop().cart.clear();
        AppRunner runner = new AppRunner();
        Activity screen = detail(runner, 1);
        waitForText(screen, "蓝牙耳机");

        tap(screen, R.id.bt_collect);
        // The store's likes map is keyed by user id. getOrDefault with an empty set keeps the wait
        // false until user 1 has an entry that holds goods 1.
        waitFor("the collection", () -> shop().likes.getOrDefault(1L, java.util.Set.of()).contains(1L));
        waitForText(screen, "已收藏");

        // This button puts one unit of goods 1 into the cart, as the checks below show.
        tap(screen, R.id.bt_buy_origin);
        waitFor("the cart line", () -> shop().cart.size() == 1);
        assertEquals(1L, shop().cart.get(0).goodsId);
        assertEquals(1, shop().cart.get(0).quantity);

        tap(screen, R.id.bt_chat);
        assertEquals(ChatActivity.class, runner.settle().getClass());
    }

    @Test
    public void anAdminPinsAndTheOwnerDeletesGoods() throws Exception {
        TSUerPerMissonUtil.getInstance().update();
        // The admin right is fetched and awaited first, because the pin and delete options below
        // depend on it.
        waitFor("the admin right", () -> TSUerPerMissonUtil.getInstance().hasShopAdmin());
        AppRunner runner = new AppRunner();
        Activity screen = detail(runner, 2);
        waitForText(screen, "新华字典");
        tap(screen, R.id.iv_more);
        // The pin is chosen from the more menu's popup, and the store marks it by adding topped_at
        // to goods 2.
        tapPopup("全站置顶");
        waitFor("the pin", () -> shop().goods.get(2L).has("topped_at"));
        waitForText(screen, "置顶成功");
        // The mark is removed by hand right away, so the rest of the class sees goods 2 unpinned.
        shop().goods.get(2L).remove("topped_at");

        tap(screen, R.id.iv_more);
        tapPopup("删除");
        // Deleting takes two popup taps: the menu item, then the confirming item.
        tapPopup("删除商品");
        waitFor("the deletion", () -> shop().goods.get(2L).has("deleted_at"));
        // Removing deleted_at brings goods 2 back for later tests.
        shop().goods.get(2L).remove("deleted_at");
    }

    @Test
    public void changesQuantityTotalsAndDeletesTickedLines() throws Exception {
        shop().cart.clear();
        ShopApi.CartLine line = new ShopApi.CartLine();
        line.id = 90;
        line.userId = 1;
        line.goodsId = 2;
        line.quantity = 1;
        // The line is put in the store before the screen opens, and this same object is later read
        // to see the server's changes.
        shop().cart.add(line);
        AppRunner runner = new AppRunner();
        Activity screen = runner.start(new Intent(ServerAccounts.host(), ShoppingCartActivity.class));
        waitForText(screen, "新华字典");
        RecyclerView lines = screen.findViewById(R.id.rv_shopping_cart);
        // the cart is asked for again once the default address is known: its second answer first
        AppRunner.quiet();

        // The plus button on the first line should raise its quantity from 1 to 2, seen through
        // the store's line object.
        lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_num_add).performClick();
        waitFor("the new quantity", () -> line.quantity == 2);
        // Clicking the row ticks it, so it counts toward the total (2 × 30.00 = 60.00) and is the
        // line the delete removes.
        lines.findViewHolderForAdapterPosition(0).itemView.performClick();
        // 小明 is no member: market price 30.00 twice
        waitForText(screen, "合计：¥60.00");

        // Deleting the ticked lines empties the store's cart, and the screen then shows its empty
        // message.
        tap(screen, R.id.tv_delete_choosed);
        waitFor("the deleted line", () -> shop().cart.isEmpty());
        waitForText(screen, "购物车是空的");
    }

    @Test
    public void deletedGoodsInTheCartShowTheTipWithoutOption() throws Exception {
        shop().cart.clear();
        ShopApi.CartLine line = new ShopApi.CartLine();
        line.id = 91;
        line.userId = 1;
        line.goodsId = 3;
        line.quantity = 1;
        shop().cart.add(line);
        // Marking goods 3 deleted in the store makes its cart line show the tip view checked
        // below.
        shop().goods.get(3L).addProperty("deleted_at", "2026-01-01 00:00:00");
        try {
            AppRunner runner = new AppRunner();
            Activity screen = runner.start(new Intent(ServerAccounts.host(), ShoppingCartActivity.class));
            waitForText(screen, "积分U盘");
            RecyclerView lines = screen.findViewById(R.id.rv_shopping_cart);
            assertEquals(View.VISIBLE, lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_des_tip).getVisibility());
        } finally {
            shop().goods.get(3L).remove("deleted_at");
            shop().cart.clear();
        }
    }
}
