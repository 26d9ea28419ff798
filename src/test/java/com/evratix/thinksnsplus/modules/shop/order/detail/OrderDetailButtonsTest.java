/*
 * Opens the order detail screen from one fixed order and checks which price text, bottom button or
 * hidden view each side sees for each order state. Each step fills the order's state fields into
 * ORDER, parses it with Gson and starts the detail screen from the logged-in host. The sale flag
 * picks the side: true is the seller's view, false the buyer's. expresses_count, comment_id and
 * receipt_at pick the state. The server runs once for the whole class, and the seller account logs
 * in again before each test.
 */
package com.evratix.thinksnsplus.modules.shop.order.detail;

import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;
import com.evratix.thinksnsplus.modules.shop.goods.order.detail.OrderDetailActivity;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The order detail's price text and its bottom buttons by side and state (小明 sells, 小红 buys). */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailButtonsTest {
    /**
     * The %s slot sits between created_at and address, so every fragment passed to open must end
     * with a comma or the JSON will not parse. The test expects total_amount 1250 with total_score
     * 300 to show as ¥12.50 + 300积分, so the amount is counted in hundredths.
     */
    private static final String ORDER = "{\"id\":901,\"user_id\":2,\"commodity_id\":3,\"shopkeeper_id\":1,\"quantity\":1,"
            + "\"total_amount\":1250,\"total_score\":300,\"created_at\":\"2026-12-01 10:00:00\",%s"
            + "\"address\":{\"name\":\"小红\",\"phone\":\"13800000002\",\"province\":\"北京市\",\"detail\":\"长安街1号\"},"
            + "\"user\":{\"id\":2,\"name\":\"小红\"},\"commodity\":{\"id\":3,\"title\":\"积分U盘\",\"type\":\"score\"}}";

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Before
    public void login() throws Exception {
        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
    }

    /**
     * The companion start only records an intent on the host's shadow, and AppRunner then starts
     * that intent as the real screen. Waiting for the goods title means the order is bound before
     * callers read view visibility.
     */
    private static Activity open(String state, boolean sale) throws Exception {
        GoodsOrderBean order = new Gson().fromJson(String.format(ORDER, state), GoodsOrderBean.class);
        Activity host = ServerAccounts.host();
        OrderDetailActivity.Companion.start(host, order, sale);
        Activity detail = new AppRunner().start(shadowOf(host).getNextStartedActivity());
        waitForText(detail, "积分U盘");
        return detail;
    }

    @Test
    public void theSellerEntersShipmentsAndTheBuyerConfirmsThenComments() throws Exception {
        // On the sales side, with no shipment and no comment, the screen should offer shipment
        // entry and keep tv_comment hidden.
        Activity detail = open("\"expresses_count\":0,\"comment_id\":0,", true);
        waitForText(detail, "¥12.50 + 300积分");
        waitForText(detail, "填写物流信息");
        assertEquals(View.GONE, detail.findViewById(R.id.tv_comment).getVisibility());
        // The same side with one shipment changes the button text but keeps the screen offering
        // shipment entry.
        waitForText(open("\"expresses_count\":1,\"comment_id\":0,", true), "添加物流信息");

        // the same order opened outside the sales list: the buyer's side
        detail = open("\"expresses_count\":1,\"comment_id\":0,", false);
        waitForText(detail, "确认收货");
        // On the buyer's side tv_input_express stays hidden even when the order has a shipment.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_input_express).getVisibility());
        // Once receipt_at is set and comment_id is still 0, the buyer is offered a comment. With
        // comment_id 7, the whole bottom bar rl_bottom is gone.
        waitForText(open("\"expresses_count\":1,\"comment_id\":0,\"receipt_at\":\"2026-12-03 10:00:00\",", false), "评价");
        detail = open("\"expresses_count\":1,\"comment_id\":7,\"receipt_at\":\"2026-12-03 10:00:00\",", false);
        assertEquals(View.GONE, detail.findViewById(R.id.rl_bottom).getVisibility());
    }
}
