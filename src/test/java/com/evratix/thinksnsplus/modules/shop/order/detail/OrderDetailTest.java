/*
 * Drives the buyer's side of an order end to end, through the app's own repositories and clients
 * against TestServer. shippedOrder builds a real shipped order by logging in as the buyer and then
 * the seller. Because each login replaces the account the app holds, the order of those calls
 * matters. The tests then open the order through the user's own order list. answer turns an rx
 * call into a blocking result. clear empties orders, shipments and feeds before each test, so the
 * server's first order and feed count belong to this test alone.
 */
package com.evratix.thinksnsplus.modules.shop.order.detail;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.type;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.waitForConfig;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.popupTexts;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.tapPopup;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.shop.CreatOrderRequestBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.beans.shop.SendExpressBean;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;
import com.evratix.thinksnsplus.modules.settings.MineEntries;
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity;
import com.evratix.thinksnsplus.modules.shop.goods.order.detail.OrderDetailActivity;
import com.evratix.thinksnsplus.modules.shop.goods.paied.MineOrderContainerActivity;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An order's detail from the buyer's order list (goods, price, state, shipments; receipt from
 * the detail). Commenting on the received goods with a feed linked to them; the goods'
 * 评论 tab lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Before
    public void clear() {
        // Without this, orders.get(0) in shippedOrder could return an order left by an earlier
        // test, and the wait for feeds.size() == 1 could pass too early.
        TestServer.get().store().shopOrders.orders.clear();
        TestServer.get().store().shopShip.expresses.clear();
        TestServer.get().store().feeds.feeds.clear();
    }

    private static ShopRepository shop() {
        // A new repository is built on every call from the app component's service manager, so it
        // acts as whichever account was kept in the app last.
        return new ShopRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager());
    }

    /**
     * The same setter handles both the value and the error, so result ends up holding either the
     * emitted item or the Throwable. Callers cast the result, so on failure they get the Throwable
     * object rather than a thrown exception.
     */
    private static Object answer(rx.Observable<?> call) throws InterruptedException {
        java.util.concurrent.atomic.AtomicReference<Object> result = new java.util.concurrent.atomic.AtomicReference<>();
        call.subscribe(result::set, result::set);
        waitFor("the server's answer", () -> result.get() != null);
        return result.get();
    }

    /** 小明 buys 小红's points goods (paid at once), 小红 ships it. */
    private static JsonObject shippedOrder() throws Exception {
        // Adds 300 points to user 1 before the purchase, so buying commodity 3 can be paid from
        // points. The detail screen later shows those 300 points.
        TestServer.get().store().user(1L).score += 300;
        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
        // Creates a delivery address as the buyer. Its id is what the order request carries.
        GoodsAddressBean address = (GoodsAddressBean) answer(new UserInfoRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager())
                .createGoodsAddress(null, "小明", "13800000001", "北京市", "北京市", "朝阳区", "长安街1号", "110105", true));
        CreatOrderRequestBean bean = new CreatOrderRequestBean();
        bean.commodity_id = 3L;
        bean.address_id = address.getId();
        bean.quantity = 1;
        answer(shop().createGoodsOrder(bean));
        // This is the server's live JsonObject for the new order. Later changes to status and
        // comment_id show up through this reference, and the tests wait on them.
        JsonObject order = TestServer.get().store().shopOrders.orders.get(0);
        // Switches to the second account before adding the shipment, because only the seller may
        // ship an order.
        ServerAccounts.keepInApp(ServerAccounts.login("13800000002", "654321"));
        SendExpressBean send = new SendExpressBean();
        send.order_id = order.get("id").getAsLong();
        // The detail screen later shows company 2 together with this number.
        send.company_id = 2L;
        send.number = "ZT2000";
        AppApplication.AppComponentHolder.getAppComponent().serviceManager().getShopClient().addExpress(send).toBlocking().first();
        return order;
    }

    @Test
    public void theBuyerOpensTheOrderAndConfirmsReceiptThere() throws Exception {
        JsonObject order = shippedOrder();
        AppRunner runner = new AppRunner();
        // MineEntries.open logs in as the buyer, taps tv_mine_order and returns the screen that
        // opens, here the buyer's order list.
        Activity mine = MineEntries.open(runner, "13800000001", "123456", R.id.tv_mine_order);
        assertEquals(MineOrderContainerActivity.class, mine.getClass());
        waitForText(mine, "积分U盘");
        // Tapping rl_left on the order row starts the detail screen. runner.settle returns the
        // activity that was started.
        tap(mine, R.id.rl_left);
        Activity detail = runner.settle();
        assertEquals(OrderDetailActivity.class, detail.getClass());
        waitForText(detail, "订单详情");
        waitForText(detail, "积分U盘");
        waitForText(detail, "300积分");
        waitForText(detail, "中通快递  ZT2000");
        waitForText(detail, "积分兑换");
        waitForText(detail, "确认收货");

        // Before receipt, tv_comment carries the confirm-receipt text. After receipt the same view
        // shows the comment text, which is why it is still VISIBLE at the end.
        tap(detail, R.id.tv_comment);
        waitFor("the confirm pop-up", () -> popupTexts().contains("确认收货"));
        tapPopup("确认收货");
        // Waits on the server's own order object, not on the UI, so the receipt is known to have
        // reached the server.
        waitFor("the receipt", () -> "received".equals(order.get("status").getAsString()));
        waitForText(detail, "评价");
        // the order list took the changed order too
        waitForText(mine, "评价");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_comment).getVisibility());
    }

    @Test
    public void theBuyerCommentsOnTheReceivedGoodsWithAFeed() throws Exception {
        JsonObject order = shippedOrder();
        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
        // Confirms receipt directly through the repository, so this test starts from a received
        // order without going through the UI.
        answer(shop().confirmOrder(order.get("id").getAsLong()));
        AppRunner runner = new AppRunner();
        Activity mine = MineEntries.open(runner, "13800000001", "123456", R.id.tv_mine_order);
        waitForConfig();
        waitForText(mine, "评价");
        // On a received order, tv_comment in the list row opens the send pop-up.
        tap(mine, R.id.tv_comment);
        waitFor("the send pop-up", () -> popupTexts().contains("发文字"));
        tapPopup("发文字");
        Activity send = runner.settle();
        assertEquals(com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity.class, send.getClass());
        type(send, R.id.et_send_dynamic_content, "U盘很好用");
        tap(send, R.id.tv_toolbar_right);
        waitFor("the feed on the server", () -> TestServer.get().store().feeds.feeds.size() == 1);
        // This is the only feed on the server. Its goodsId ties it to commodity 3, and the order's
        // comment_id must become this feed's id.
        stubserver.FeedApi.Feed feed = TestServer.get().store().feeds.feeds.values().iterator().next();
        assertEquals(Long.valueOf(3), feed.goodsId);
        waitFor("the order commented", () -> order.get("comment_id").getAsLong() == feed.id);
        waitForText(mine, "已评价");

        // The goods' 评论 tab lists its comment and no other feed
        AppApplication.AppComponentHolder.getAppComponent().serviceManager().getDynamicClient()
                .sendDynamicV2(java.util.Collections.singletonMap("feed_content", "别的动态")).toBlocking().first();
        GoodsBean goods = new GoodsBean();
        goods.id = 3L;
        // The goods detail is started from the list screen, and runner.settle picks up the new
        // activity.
        GoodsDetailActivity.start(mine, goods);
        Activity detail = runner.settle();
        waitForText(detail, "积分U盘");
        tap(detail, R.id.tv_tab_comment);
        waitForText(detail, "U盘很好用");
        assertFalse(AppRunner.visibleTexts(detail).contains("别的动态"));
    }
}
