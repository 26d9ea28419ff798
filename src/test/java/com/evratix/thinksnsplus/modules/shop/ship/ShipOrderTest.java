/*
 * Ships an order and manages its logistics through the screens the sales-side order detail starts,
 * against TestServer. Before each test, paidOrder puts one fresh paid order with a fixed id into
 * the server's order list and clears all shipments. The test keeps a reference to that order
 * object, and the server changes the same object, so assertions on status read it directly. client
 * calls the server as whichever account logged in last. This is how the seller-only rule is
 * checked from the buyer's account.
 */
package com.evratix.thinksnsplus.modules.shop.ship;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.type;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.tapPopup;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean;
import com.evratix.thinksnsplus.data.beans.shop.SendExpressBean;
import com.evratix.thinksnsplus.data.source.remote.ShopClient;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;
import com.evratix.thinksnsplus.modules.shop.goods.order.express.ExpressInputActivity;
import com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics.LogisticListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ShopShipApi;
import stubserver.Store;

/**
 * Shipping an order (express info, the company picked from the company list) and its
 * logistics with deleting the shipment, started as the order detail of the sales list
 * starts them, with a paid order of 小红 for 小明's goods kept by the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShipOrderTest {
    /**
     * A fixed id. paidOrder removes any order with this id first, so each test sees exactly one
     * such order.
     */
    private static final long ORDER_ID = 900;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    private static Store store() {
        return TestServer.get().store();
    }

    private static ShopShipApi ship() {
        return store().shopShip;
    }

    private static ShopClient client() {
        return AppApplication.AppComponentHolder.getAppComponent().serviceManager().getShopClient();
    }

    private JsonObject order;

    @Before
    public void paidOrder() {
        // Clearing shipments makes expresses.get(0) this test's shipment and makes the isEmpty
        // checks meaningful.
        ship().expresses.clear();
        store().shopOrders.orders.removeIf(o -> o.get("id").getAsLong() == ORDER_ID);
        order = new JsonObject();
        order.addProperty("id", ORDER_ID);
        order.addProperty("user_id", 2);
        order.addProperty("commodity_id", 1);
        order.addProperty("shopkeeper_id", 1);
        order.addProperty("quantity", 1);
        order.addProperty("total_amount", 19900);
        order.addProperty("created_at", "2026-12-01 10:00:00");
        order.addProperty("created_ms", System.currentTimeMillis());
        order.addProperty("expresses_count", 0);
        order.addProperty("status", "paid");
        order.addProperty("trade_no", "GO" + ORDER_ID);
        // The same object stays in the server's list, so changes the server makes to status show
        // up in the order field.
        store().shopOrders.orders.add(order);
    }

    /**
     * Scans the rows that are laid out, skipping null view holders, for a TextView whose text
     * matches exactly, and clicks it. performClick returns true only when a click listener ran,
     * which ends the wait. Otherwise the wait keeps polling.
     */
    private static void tapRowWithText(RecyclerView list, String text) throws Exception {
        waitFor(text, () -> {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
                if (row != null && row.itemView instanceof TextView && text.equals(((TextView) row.itemView).getText().toString())) {
                    return row.itemView.performClick();
                }
            }
            return false;
        });
    }

    @Test
    public void theSellerShipsAnOrder() throws Exception {
        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
        // Fetches the order as a bean through the client, the form the detail screen passes on.
        GoodsOrderBean bean = client().getGoddsOrderById(ORDER_ID).toBlocking().first();
        AppRunner runner = new AppRunner();
        Activity host = ServerAccounts.host();
        // as the order detail's tv_input_express does
        ExpressInputActivity.startExpressInputActivity(host, null, bean);
        Activity input = runner.start(shadowOf(host).getNextStartedActivity());
        tap(input, R.id.tv_express_company);
        Activity companies = runner.start(shadowOf(input).getNextStartedActivity());
        tapRowWithText(companies.findViewById(R.id.rv_list), "中通快递");
        // Picking a company finishes the list screen, and the input screen then shows the
        // company's name.
        assertTrue(companies.isFinishing());
        waitForText(input, "中通快递");
        type(input, R.id.et_express_number, "ZT123456789");
        tap(input, R.id.bt_sure);
        waitFor("the shipment", () -> ship().expresses.size() == 1);
        JsonObject e = ship().expresses.get(0);
        assertEquals("中通快递", e.getAsJsonObject("company").get("name").getAsString());
        assertEquals("ZT123456789", e.get("number").getAsString());
        // Adding the shipment moves the order from paid to shipped and raises expresses_count from
        // 0 to 1.
        assertEquals("shipped", order.get("status").getAsString());
        assertEquals(1, client().getGoddsOrderById(ORDER_ID).toBlocking().first().expresses_count);
        waitForText(input, "发货成功");
    }

    @Test
    public void showsTheLogisticsAndDeletesTheShipment() throws Exception {
        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
        SendExpressBean send = new SendExpressBean();
        send.order_id = ORDER_ID;
        send.company_id = 1L;
        send.number = "SF1000";
        // Adds the shipment through the client. The returned ExpressInfoBean is what the logistics
        // screen is started with.
        ExpressInfoBean express = client().addExpress(send).toBlocking().first();
        JsonObject info = new JsonObject();
        info.addProperty("content", "快件已被揽收");
        info.addProperty("time", "2026-12-02 09:00");
        ((JsonArray) ship().expresses.get(0).get("infos")).add(info);
        GoodsOrderBean bean = client().getGoddsOrderById(ORDER_ID).toBlocking().first();
        AppRunner runner = new AppRunner();
        Activity host = ServerAccounts.host();
        // as the order detail's tv_look does
        LogisticListActivity.startLogisticListActivity(host, express, bean);
        Activity logistics = runner.start(shadowOf(host).getNextStartedActivity());
        waitForText(logistics, "快件已被揽收");
        // Company 1 is shown by name, followed by two spaces and the number.
        waitForText(logistics, "顺丰速运  SF1000");
        waitForText(logistics, "删除");
        tap(logistics, R.id.tv_toolbar_right);
        tapPopup("删除该物流信息");
        waitFor("the shipment deleted", () -> ship().expresses.isEmpty());
        // Deleting the only shipment puts the order back to paid.
        assertEquals("paid", order.get("status").getAsString());
        waitForText(logistics, "删除成功");
        // the success message times out, then the page closes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(logistics.isFinishing());
    }

    @Test
    public void onlyTheSellerShipsTheOrder() throws Exception {
        // Logs in as the buyer, user 2, who is not the order's shopkeeper.
        ServerAccounts.keepInApp(ServerAccounts.login("13800000002", "654321"));
        SendExpressBean send = new SendExpressBean();
        send.order_id = ORDER_ID;
        send.company_id = 1L;
        send.number = "SF1000";
        try {
            client().addExpress(send).toBlocking().first();
            // AssertionError is not a RuntimeException, so the catch below does not swallow it
            // when the server accepts the shipment.
            throw new AssertionError("the buyer shipped");
        } catch (RuntimeException refused) {
            // A refused blocking call comes back as a RuntimeException whose text must carry the
            // 403 status.
            assertTrue(refused.toString(), refused.toString().contains("403"));
        }
        assertTrue(ship().expresses.isEmpty());
        assertEquals("paid", order.get("status").getAsString());
    }
}
