/*
 * Buys items through the app's own screens against the shared test server. openOrder walks from
 * the logged-in user's fans list to a person's page, then to her item's detail and its order
 * screen. Each test then picks a payment and taps confirm. Results are read from the server store,
 * where lastOrder takes the last order and @Before clears the orders so that order belongs to the
 * current test. The PayTask and WXAPIFactory stubs are switched to paid answers only inside try
 * blocks and reset in finally, so every other test gets unpaid answers.
 */
package com.evratix.thinksnsplus.modules.kownledge;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.popupTexts;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.alipay.sdk.app.PayTask;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.follow_fans.PeopleScreens;
import com.evratix.thinksnsplus.modules.home.HomeFragment;
import com.evratix.thinksnsplus.modules.kownledge.detail.container.KownledgeDetailActivity;
import com.evratix.thinksnsplus.modules.kownledge.list.KownledgeListFragment;
import com.evratix.thinksnsplus.modules.kownledge.order.KownledgeOrderActivity;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterActivity;
import com.evratix.thinksnsplus.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubserver.KnowledgeApi;

/**
 * 小明 opens 小红's item from her page and buys it: with points the order completes and lowers
 * his points; with Alipay it stays unpaid until paid; a paid WeChat answer pays it on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class KownledgeBuyTest {
    private final AppRunner mRunner = new AppRunner();

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    /** The row titled {@code title} in the knowledge tab of the page, or null. */
    private static View row(PersonalCenterActivity page, String title) {
        for (Fragment tab : page.getContanierFragment().getChildFragmentManager().getFragments()) {
            if (tab instanceof KownledgeListFragment && tab.getView() != null) {
                RecyclerView list = tab.getView().findViewById(R.id.rv_list);
                for (int i = 0; i < list.getChildCount(); i++) {
                    TextView text = list.getChildAt(i).findViewById(R.id.tv_kown_title);
                    if (text != null && title.equals(text.getText().toString())) {
                        return list.getChildAt(i);
                    }
                }
            }
        }
        return null;
    }

    /** Logged in as 小明, 小红's page from his fans, her item in its knowledge tab, and its order screen. */
    private Activity openOrder(String title) throws Exception {
        // PeopleScreens.open logs in and opens the fans list from the mine tab; tapping the row
        // opens that person's page.
        Activity fans = PeopleScreens.open(mRunner, "13800000001", "123456", HomeFragment.PAGE_MINE, R.id.tv_mine_fans);
        PeopleScreens.waitForRow(fans, "小红").performClick();
        PersonalCenterActivity page = (PersonalCenterActivity) mRunner.settle();
        waitFor("her item in the knowledge tab", () -> row(page, title) != null);
        // Looked up again to click, since the polled lambda's result is not kept.
        row(page, title).performClick();
        Activity detail = mRunner.settle();
        assertEquals(KownledgeDetailActivity.class, detail.getClass());
        waitFor("the detail", () -> title.equals(((TextView) detail.findViewById(R.id.tv_kown_title)).getText().toString()));
        tap(detail, R.id.tv_kown_buy);
        Activity order = mRunner.settle();
        assertEquals(KownledgeOrderActivity.class, order.getClass());
        return order;
    }

    private static KnowledgeApi.Order lastOrder() {
        java.util.List<KnowledgeApi.Order> orders = TestServer.get().store().knowledge.orders;
        // The last element is taken as the newest order. Null on an empty list lets waitFor
        // lambdas poll without throwing.
        return orders.isEmpty() ? null : orders.get(orders.size() - 1);
    }

    /** Each test's buyer has bought nothing yet. */
    @Before
    public void nothingBought() {
        TestServer.get().store().knowledge.orders.clear();
    }

    @Test
    public void buysAPointsItemFromHerPage() throws Exception {
        // Points are read before buying so the drop can be checked. If the total is 100 before, it
        // must be 90 after, because the order records 10 points.
        long before = TestServer.get().store().user(1).score;
        Activity order = openOrder("Java 入门");
        waitFor("the buy button", () -> order.findViewById(R.id.bt_sure).isEnabled());
        tap(order, R.id.bt_sure);
        waitFor("the paid order", () -> lastOrder() != null && lastOrder().knowledgeId == 1);
        assertEquals(1, lastOrder().payStatus);
        // The order's score field records the 10 points charged.
        assertEquals(10, lastOrder().score);
        assertEquals(before - 10, TestServer.get().store().user(1).score);
    }

    @Test
    public void showsTheSavedAddress() throws Exception {
        JsonObject address = new JsonObject();
        // A default address for user 1 is stored as raw JSON in the shop store before the order
        // screen opens, so the screen has to fetch it from the server.
        address.addProperty("id", 1);
        address.addProperty("user_id", 1);
        address.addProperty("name", "小明");
        address.addProperty("phone", "13800000001");
        address.addProperty("detail", "长安街1号");
        address.addProperty("is_default", true);
        TestServer.get().store().shopOrders.addresses.add(address);
        try {
            Activity order = openOrder("Java 入门");
            // The expected line is the name, two spaces, then the phone.
            waitForText(order, "小明  13800000001");
        } finally {
            // Cleared in finally so the address never reaches later tests sharing the server.
            TestServer.get().store().shopOrders.addresses.clear();
        }
    }

    @Test
    public void alipayPaysTheOrderOnlyWhenPaid() throws Exception {
        Activity order = openOrder("理财十讲");
        tap(order, R.id.ll_alipay);
        waitFor("alipay chosen", () -> order.findViewById(R.id.bt_sure).isEnabled());
        tap(order, R.id.bt_sure);
        waitFor("the order", () -> lastOrder() != null && lastOrder().knowledgeId == 2);
        // The first attempt creates the order but leaves it unpaid (payStatus 0), with amount 990
        // and the method string the server stores for Alipay.
        assertEquals(0, lastOrder().payStatus);
        assertEquals(990, lastOrder().amount);
        assertEquals("Alipay_AopApp", lastOrder().payMethod);

        // paid this time: the server takes Alipay's notice, the item opens and its author is told
        waitFor("the unpaid answer", () -> order.findViewById(R.id.bt_sure).isEnabled());
        // Switches the stubbed PayTask to report a paid result; the finally block resets it so
        // later tests get unpaid answers again.
        PayTask.answerPaid(true);
        try {
            Thread.sleep(1100);
            tap(order, R.id.bt_sure);
            waitFor("the paid order", () -> lastOrder().payStatus == 1);
        } finally {
            PayTask.answerPaid(false);
        }
        // The author's notice is matched by userId 2, type selling_knowledge and the item title in
        // its content.
        assertTrue(TestServer.get().store().messages.notices.stream().anyMatch(n -> n.userId == 2
                && "selling_knowledge".equals(n.type) && n.content.contains("理财十讲")));
        // The success text is looked for among popup texts rather than the screen's own views.
        waitFor("the pay result", () -> popupTexts().contains("支付成功"));
    }

    @Test
    public void weChatPaysTheOrder() throws Exception {
        Activity order = openOrder("理财十讲");
        tap(order, R.id.ll_wxpay);
        waitFor("WeChat chosen", () -> order.findViewById(R.id.bt_sure).isEnabled());
        // The stub answers with a paid WeChat result only while this flag is on.
        WXAPIFactory.answerPaid(true);
        try {
            tap(order, R.id.bt_sure);
            // Confirm starts an activity for WeChat. peekNextStartedActivity doesn't consume the
            // intent, so it can be polled.
            waitFor("WeChat", () -> shadowOf(order.getApplication()).peekNextStartedActivity() != null);
            // getNextStartedActivity then takes that intent, and building WXPayEntryActivity from
            // it plays the WeChat callback that marks the order paid.
            Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(order.getApplication()).getNextStartedActivity()).setup();
        } finally {
            WXAPIFactory.answerPaid(false);
        }
        waitFor("the paid order", () -> lastOrder() != null && lastOrder().payStatus == 1);
        assertEquals(2, lastOrder().knowledgeId);
    }
}
