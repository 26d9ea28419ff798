/*
 * Drives ordering against the local test server through both the screens and the repositories. One
 * path adds a delivery address, picks its area across three nested pickers, and buys a points
 * goods. Another deletes the chosen address before the order is placed. A third pays a money goods
 * through WeChat. A last test places orders directly through ShopRepository to test the server's
 * rules on payment state, per-user limits and option stock. Screens started for a result are
 * started by hand with next(), and giveBack passes each result back to the asking screen's first
 * fragment in reverse order. The test inspects and changes the server's JSON store directly.
 */
package com.evratix.thinksnsplus.modules.shop.order;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.type;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.popupTexts;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.waitForText;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity;
import com.google.gson.JsonObject;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.shop.CreatOrderRequestBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.ShopOrderApi;
import stubserver.Store;

/**
 * Ordering one goods from its detail page with a delivery address added, its area picked
 * level by level and chosen for the order; paid by WeChat; the server's order rules.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsOrderTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    private static ShopOrderApi orders() {
        // The server's order store; its orders and addresses lists are read, cleared and changed
        // in place by the tests.
        return TestServer.get().store().shopOrders;
    }

    @Before
    public void login() throws Exception {
        // The server lives for the whole class, so both lists are emptied before each test; checks
        // such as size() == 1 and get(0) then refer to this test's order.
        orders().orders.clear();
        orders().addresses.clear();
        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
    }

    /** The goods detail page as the shop list opens it, then its buy button: the order page. */
    private static Activity orderPage(AppRunner runner, long goodsId, String title) throws Exception {
        GoodsBean goods = new GoodsBean();
        goods.id = goodsId;
        Activity host = ServerAccounts.host();
        GoodsDetailActivity.start(host, goods);
        // GoodsDetailActivity.start is only recorded on the host, so the recorded intent is built
        // into a running detail screen.
        Activity detail = runner.start(Shadows.shadowOf(host).getNextStartedActivity());
        waitForText(detail, title);
        tap(detail, R.id.bt_buy);
        // bt_buy uses a plain start, not a start for a result, so the intent is read with
        // getNextStartedActivity.
        Intent next = Shadows.shadowOf(detail).getNextStartedActivity();
        return runner.start(next);
    }

    private final java.util.Map<Activity, Intent> starts = new java.util.HashMap<>();

    /** The screen {@code from} has just started for a result. */
    private Activity next(AppRunner runner, Activity from) {
        // Takes the intent from the last start for a result recorded on that screen; if none was
        // recorded, the null value makes .intent throw.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivityForResult().intent;
        Activity started = runner.start(intent);
        // Records which intent produced each screen started this way.
        starts.put(started, intent);
        return started;
    }

    /**
     * Waits for the name to show, then clicks the first row whose view is itself a TextView with
     * exactly that text. If no row matches, the test fails with the name as its message.
     */
    private static void pick(Activity areaList, String name) throws InterruptedException {
        waitForText(areaList, name);
        RecyclerView list = areaList.findViewById(R.id.rv_list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            android.view.View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (row instanceof android.widget.TextView && name.equals(((android.widget.TextView) row).getText().toString())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError(name);
    }

    /** Hands a finished screen's result to the page of the screen that asked for it. */
    private static void giveBack(Activity from, Activity to, int requestCode) {
        // Each screen here is started on its own, so no result reaches its caller by itself. The
        // finished screen's result code and result intent are handed to the first fragment of the
        // asking screen.
        org.robolectric.shadows.ShadowActivity shadow = Shadows.shadowOf(from);
        ((androidx.fragment.app.FragmentActivity) to).getSupportFragmentManager().getFragments().get(0)
                .onActivityResult(requestCode, shadow.getResultCode(), shadow.getResultIntent());
        // Idling the main looper runs any work that onActivityResult posted before the test reads
        // the screen.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addsAnAddressAndPaysAPointsGoodsWithPoints() throws Exception {
        Store.User me = TestServer.get().store().user(1L);
        // The User object is the store's own, so me.score read again after the order shows what
        // the server took.
        long points = me.score;
        // the order alone: 小明 has not met the goods' buy conditions
        TestServer.get().store().shop.goods.get(3L).remove("buy_conditions");
        AppRunner runner = new AppRunner();
        // Goods 3 is the points goods titled 积分U盘.
        Activity order = orderPage(runner, 3, "积分U盘");
        waitForText(order, "确认订单");
        waitForText(order, "选填：给卖家留言");
        // no address yet: the address row offers to add one once the addresses are loaded
        waitFor("no address", () -> order.findViewById(R.id.tv_add_address).getVisibility() == android.view.View.VISIBLE);

        // With no address yet, tapping the address row opens the add-address screen for a result.
        tap(order, R.id.rl_address);
        Activity add = next(runner, order);
        type(add, R.id.et_address_name, "小明");
        type(add, R.id.et_address_phone, "13800000001");
        type(add, R.id.et_address_detail, "长安街1号");
        tap(add, R.id.tv_address_area);
        Activity province = next(runner, add);
        pick(province, "北京市");
        Activity city = next(runner, province);
        pick(city, "北京市");
        Activity county = next(runner, city);
        pick(county, "朝阳区");
        tap(county, R.id.tv_toolbar_right);
        // Results go back from the deepest picker outward, with request code 1050 at each step:
        // county to city, city to province, then province to the add screen. The add screen then
        // shows the three names joined with no separator, as 北京市 + 北京市 + 朝阳区.
        giveBack(county, city, 1050);
        giveBack(city, province, 1050);
        giveBack(province, add, 1050);
        waitForText(add, "北京市北京市朝阳区");
        tap(add, R.id.tv_toolbar_right);
        // Both conditions must hold: the server holds exactly one address, and the add screen has
        // finished, so its result is set before giveBack reads it.
        waitFor("the new address", () -> orders().addresses.size() == 1 && add.isFinishing());
        giveBack(add, order, 1008);
        // The order page shows the chosen address as the name, two spaces, then the phone.
        waitForText(order, "小明  13800000001");

        tap(order, R.id.bt_sure);
        waitFor("the order", () -> orders().orders.size() == 1);
        JsonObject made = orders().orders.get(0);
        assertEquals("paid", made.get("status").getAsString());
        // The order costs 300 points, and the same 300 is taken from the user's score.
        assertEquals(300, made.get("total_score").getAsLong());
        assertEquals(points - 300, me.score);
        // The order keeps a copy of the address, including the county picked three levels deep.
        assertEquals("朝阳区", made.getAsJsonObject("address").get("county").getAsString());
        waitFor("the pay result", () -> popupTexts().contains("支付成功"));
    }

    @Test
    public void theOrderKeepsNoAddressDeletedInTheList() throws Exception {
        TestServer.get().store().shop.goods.get(3L).remove("buy_conditions");
        // The address is created directly through the repository as the default (last argument
        // true), so the order page finds and shows it when it loads.
        answer(new UserInfoRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager())
                .createGoodsAddress(null, "小明", "13800000001", "北京市", "北京市", "朝阳区", "长安街1号", "110105", true));
        AppRunner runner = new AppRunner();
        Activity order = orderPage(runner, 3, "积分U盘");
        waitForText(order, "小明  13800000001");
        // iv_arrow opens the address list for a result.
        tap(order, R.id.iv_arrow);
        Activity list = next(runner, order);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // Polls until the first row is laid out and its view has the edit button, because the list
        // fills after the server answers.
        waitFor("the address row", () -> rows.findViewHolderForAdapterPosition(0) != null
                && rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_edit) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_edit).performClick();
        Activity edit = next(runner, list);
        assertEquals("编辑", com.evratix.thinksnsplus.modules.login.AccountScreens.text(edit, R.id.tv_toolbar_center));
        tap(edit, R.id.bt_delete_address);
        waitFor("the address deleted", () -> orders().addresses.isEmpty());
        waitFor("the edit screen closed", edit::isFinishing);
        // The edit screen returns to the list with code 1009. Pressing back on the list finishes
        // it, and its result goes to the order page with code 1010.
        giveBack(edit, list, 1009);
        list.onBackPressed();
        giveBack(list, order, 1010);
        // After the deletion reaches it, the order page shows the add prompt again instead of the
        // deleted address.
        waitFor("no address", () -> order.findViewById(R.id.tv_add_address).getVisibility() == android.view.View.VISIBLE);
        tap(order, R.id.bt_sure);
        waitFor("the address asked for", () -> popupTexts().contains("请先设置收货地址"));
        // Without an address, bt_sure asks for one, and the server receives no order.
        assertEquals(0, orders().orders.size());
    }

    @Test
    public void aMoneyGoodsPaidByWeChatIsPaid() throws Exception {
        answer(new UserInfoRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager())
                .createGoodsAddress(null, "小明", "13800000001", "北京市", "北京市", "朝阳区", "长安街1号", "110105", true));
        AppRunner runner = new AppRunner();
        // Goods 2 is the money goods titled 新华字典.
        Activity order = orderPage(runner, 2, "新华字典");
        waitForText(order, "小明  13800000001");
        // The paid answer is switched on just for this step and switched off in finally, so a
        // failure here cannot leave it on for later tests.
        com.tencent.mm.opensdk.openapi.WXAPIFactory.answerPaid(true);
        try {
            tap(order, R.id.ll_wxpay);
            tap(order, R.id.bt_sure);
            // The WeChat pay entry screen is started through the application, so it is looked for
            // on the application's shadow, not on the order screen's.
            waitFor("WeChat", () -> Shadows.shadowOf(order.getApplication()).peekNextStartedActivity() != null);
            // setup() runs the entry screen through create, start and resume with the recorded
            // intent, and the assertions below expect the order to be paid once it has run.
            org.robolectric.Robolectric.buildActivity(com.evratix.thinksnsplus.wxapi.WXPayEntryActivity.class,
                    Shadows.shadowOf(order.getApplication()).getNextStartedActivity()).setup();
        } finally {
            com.tencent.mm.opensdk.openapi.WXAPIFactory.answerPaid(false);
        }
        assertEquals("paid", orders().orders.get(0).get("status").getAsString());
        waitFor("the pay result", () -> popupTexts().contains("支付成功"));
    }

    /**
     * Values and errors go to the same setter, so the result is either the emitted value or the
     * Throwable. Callers cast to HttpException to read a refusal's code. An observable that
     * completes without emitting leaves null, and waitFor then waits out its limit.
     */
    private static Object answer(rx.Observable<?> call) throws InterruptedException {
        java.util.concurrent.atomic.AtomicReference<Object> result = new java.util.concurrent.atomic.AtomicReference<>();
        call.subscribe(result::set, result::set);
        waitFor("the server's answer", () -> result.get() != null);
        return result.get();
    }

    private static CreatOrderRequestBean order(long goodsId, long addressId, int quantity, String payMethod) {
        CreatOrderRequestBean bean = new CreatOrderRequestBean();
        bean.commodity_id = goodsId;
        bean.address_id = addressId;
        bean.quantity = quantity;
        bean.pay_method = payMethod;
        return bean;
    }

    @Test
    public void anAlipayOrderStaysUnpaidAndLimitsAndStockAreKept() throws Exception {
        ShopRepository shop = new ShopRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager());
        GoodsAddressBean address = (GoodsAddressBean) answer(new UserInfoRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager())
                .createGoodsAddress(null, "小明", "13800000001", "北京市", "北京市", "朝阳区", "长安街1号", "110105", true));
        // money goods through the Alipay stand-in, which answers unpaid: the order stays unpaid
        GoodsOrderBean made = (GoodsOrderBean) answer(shop.createGoodsOrder(order(2, address.getId(), 1, "Alipay_AopApp")));
        com.alipay.sdk.app.PayTask task = new com.alipay.sdk.app.PayTask(null);
        // The order's pay_data sign goes to PayTask.payV2, and the resultStatus it returns must be
        // 6001.
        assertEquals("6001", task.payV2(made.pay_data.getSign(), true).get("resultStatus"));
        // One piece of goods 2 totals 3500.
        assertEquals(3500, made.total_amount);
        assertEquals("unpaid", orders().orders.get(0).get("status").getAsString());
        // a per-user limit of 2 pieces, and the option's stock
        JsonObject goods = TestServer.get().store().shop.goods.get(2L);
        // The limit of 2 is set after one piece is already ordered, and a second order for 2
        // pieces is refused with 422.
        goods.addProperty("buy_limit_qty", 2);
        try {
            Object refused = answer(shop.createGoodsOrder(order(2, address.getId(), 2, "Alipay_AopApp")));
            assertEquals(422, ((retrofit2.HttpException) refused).code());
        } finally {
            // The limit is removed in finally so other tests see the seeded goods unchanged.
            goods.remove("buy_limit_qty");
        }
        // One option, 红色, with stock 1: an order for 2 pieces of it is refused with 422, and an
        // order for 1 piece is accepted and brings the stock down from 1 to 0.
        goods.add("sku", com.google.gson.JsonParser.parseString("[{\"name\":\"红色\",\"inventory\":1}]"));
        try {
            CreatOrderRequestBean two = order(2, address.getId(), 2, "Alipay_AopApp");
            two.commodity_option = "红色";
            assertEquals(422, ((retrofit2.HttpException) answer(shop.createGoodsOrder(two))).code());
            two.quantity = 1;
            answer(shop.createGoodsOrder(two));
            assertEquals(0, goods.getAsJsonArray("sku").get(0).getAsJsonObject().get("inventory").getAsInt());
        } finally {
            goods.remove("sku");
        }
    }
}
