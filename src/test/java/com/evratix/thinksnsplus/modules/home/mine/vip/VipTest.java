/*
 * Exercises the VIP screen against the stub server, with the Alipay and WeChat SDK classes
 * answering as answerPaid tells them. The server lives for the whole class, so every test starts
 * from seeded users (no level, end 0, scores 500 and 120), and both payment answers are reset
 * afterwards. openVip walks from the app's launch to the VIP screen. pay, choose and swipeTo tap
 * the pay button, tap a popup row and move the tier cards, advancing the main looper where the
 * screen needs it. Each flow reads the server's Store.User directly to check level, end and score.
 */
package com.evratix.thinksnsplus.modules.home.mine.vip;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.text;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.base.AppConfigDataHandler;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;
import com.evratix.thinksnsplus.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.Store;

/**
 * Buying a VIP tier (Alipay or WeChat, through the payment stand-ins), and exchanging the low
 * tier for the middle one; the protocol and tier checks of the pay button.
 */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    /**
     * One day in milliseconds, used for the bounds on membership end times.
     */
    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    /** The server is shared by the tests of this class: its users start each test as seeded. */
    @Before
    public void seededUsers() {
        // A null level and an end of 0 mean no membership for both seeded users.
        member(1, null, 0);
        member(2, null, 0);
        TestServer.get().store().user(1).score = 500;
        TestServer.get().store().user(2).score = 120;
    }

    @After
    public void unpaid() {
        // A paid answer left set by one test would otherwise make the next test's unpaid order
        // succeed.
        PayTask.answerPaid(false);
        WXAPIFactory.answerPaid(false);
    }

    /** From the app's start: log in as {@code login}, home, the mine tab, then its VIP entry. */
    private static Activity openVip(String login, String password) throws Exception {
        ServerAccounts.keepInApp(ServerAccounts.login(login, password));
        AppRunner runner = new AppRunner();
        Activity home = runner.launch();
        // The mine tab is opened only after the app's VIP config has loaded.
        waitFor("the app's config", () -> AppConfigDataHandler.getInstance().getVipConfig() != null);
        tap(home, R.id.tv_home_tab_mine);
        tap(home, R.id.tv_mine_vip);
        Activity vip = runner.settle();
        assertEquals(VipActivity.class, vip.getClass());
        return vip;
    }

    private static boolean shows(Activity activity, String text) {
        return AppRunner.visibleTexts(activity).contains(text);
    }

    /** The pay button, after its throttle of one tap a second. */
    private static void pay(Activity vip) throws InterruptedException {
        // Sleeping 1100 ms clears the one-second throttle with 100 ms to spare, even right after a
        // previous pay.
        Thread.sleep(1100);
        tap(vip, R.id.tv_vip_pay);
    }

    /** Taps the row of the popup showing now. */
    private static void choose(String row) {
        // This is the newest popup the application shadow knows of. A popup that was already
        // dismissed fails the isShowing check.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no popup shows", popup != null && popup.isShowing());
        // Rows are looked up only among the direct children of the popup's content view.
        ViewGroup rows = (ViewGroup) popup.getContentView();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View view = rows.getChildAt(i);
            if (view instanceof TextView && row.equals(((TextView) view).getText().toString())) {
                view.performClick();
                // Idling the main looper runs whatever the click posted before the caller checks
                // anything.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + row + " in the popup");
    }

    /** Swipes the tier cards to {@code position} (0 low, 1 middle). */
    private static void swipeTo(Activity vip, int position) {
        RecyclerView cards = vip.findViewById(R.id.rv_vip_card);
        cards.smoothScrollToPosition(position);
        // Two seconds of looper time let the smooth scroll finish before the caller reads or taps
        // the pay button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Agrees, pays the shown price with Alipay (answering paid), and waits for 小明's low tier. */
    private static Store.User buyTheLowTierWithAlipay(Activity vip) throws Exception {
        // Tapping the protocol row agrees to the protocol. Without it, pay shows the protocol
        // message and no popup.
        tap(vip, R.id.ll_vip_protrol);
        pay(vip);
        // The answer is set before the Alipay row is chosen, because choosing that row starts the
        // payment.
        PayTask.answerPaid(true);
        choose("支付宝");
        Store.User user = TestServer.get().store().user(1);
        waitFor("the membership on the server", () -> "low".equals(user.vipLevel));
        return user;
    }

    private static void member(long id, String level, long end) {
        Store.User user = TestServer.get().store().user(id);
        user.vipLevel = level;
        user.vipEnd = end;
    }

    @Test
    public void buysTheLowTierWithAlipay() throws Exception {
        Activity vip = openVip("13800000001", "123456");
        assertEquals("¥30 立即开通", text(vip, R.id.tv_vip_pay));
        Store.User user = buyTheLowTierWithAlipay(vip);
        // The default duration ends more than 29 days from now. The score goes from the seeded 500
        // to 800, so the purchase adds 300.
        assertTrue(user.vipEnd > System.currentTimeMillis() + 29 * DAY);
        assertEquals(800, user.score);
        waitFor("the success message", () -> shows(vip, "会员开通成功"));
    }

    @Test
    public void theChosenDurationIsKeptWhenSwipingBackToItsTier() throws Exception {
        Activity vip = openVip("13800000001", "123456");
        RecyclerView costs = vip.findViewById(R.id.rv_vip_cost);
        // Picks the third duration card of the low tier, which the label below prices at ¥298.
        costs.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cl_cost_container).performClick();
        swipeTo(vip, 1);
        swipeTo(vip, 0);
        // The duration picked on the low tier survives a swipe to the middle tier and back, so the
        // label still shows its price.
        assertEquals("¥298 立即开通", text(vip, R.id.tv_vip_pay));
        Store.User user = buyTheLowTierWithAlipay(vip);
        // Buying that duration gives more than 360 days, far more than the default's 29.
        assertTrue(user.vipEnd > System.currentTimeMillis() + 360 * DAY);
    }

    @Test
    public void buysTheLowTierWithWeChat() throws Exception {
        Activity vip = openVip("13800000001", "123456");
        tap(vip, R.id.ll_vip_protrol);
        pay(vip);
        WXAPIFactory.answerPaid(true);
        choose("微信");
        waitFor("WeChat", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The test waits for the server's level only after WXPayEntryActivity has been built from
        // the started intent.
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();

        Store.User user = TestServer.get().store().user(1);
        waitFor("the membership on the server", () -> "low".equals(user.vipLevel));
        waitFor("the success message", () -> shows(vip, "会员开通成功"));
    }

    @Test
    public void anUnpaidOrderLeavesTheLevelUnchanged() throws Exception {
        Activity vip = openVip("13800000002", "654321");
        tap(vip, R.id.ll_vip_protrol);
        pay(vip);
        // No paid answer is set, so the Alipay order comes back unpaid.
        choose("支付宝");
        waitFor("the unpaid message", () -> shows(vip, "支付未完成，会员未开通"));

        pay(vip);
        choose("微信");
        // WeChat answers through the app's entry activity, which Android starts
        waitFor("WeChat", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent wechat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), wechat.getComponent().getClassName());
        Robolectric.buildActivity(WXPayEntryActivity.class, wechat).setup();
        waitFor("the unpaid message", () -> shows(vip, "支付未完成，会员未开通"));
        Store.User user = TestServer.get().store().user(2);
        // Neither refused payment changes user 2: the level stays null and the score stays at the
        // seeded 120.
        assertNull(user.vipLevel);
        assertEquals(120, user.score);
    }

    @Test
    public void payingNeedsTheProtocolAndNoLowerTier() throws Exception {
        Activity vip = openVip("13800000001", "123456");
        pay(vip);
        waitFor("the protocol message", () -> shows(vip, "请先阅读并同意会员协议"));
        // A null latest popup means no payment choice was ever opened.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void aMiddleTierMemberCannotBuyTheLowTier() throws Exception {
        member(1, "middle", System.currentTimeMillis() + 10 * DAY);
        Activity vip = openVip("13800000001", "123456");
        // a member counts as having agreed, and sees the own tier first
        assertEquals("¥60 立即续费", text(vip, R.id.tv_vip_pay));
        swipeTo(vip, 0);
        pay(vip);
        // Paying for the low tier is refused before any popup opens, because this user already
        // holds the middle tier.
        waitFor("the tier message", () -> shows(vip, "您已是黑金会员，无需开通黄金会员"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void aLowTierMemberExchangesForTheMiddleTier() throws Exception {
        long end = System.currentTimeMillis() + 30 * DAY;
        member(2, "low", end);
        Activity vip = openVip("13800000002", "654321");
        swipeTo(vip, 1);
        assertEquals("兑换为黑金会员", text(vip, R.id.tv_vip_pay));
        pay(vip);
        // Here the popup asks to confirm the exchange instead of offering payment choices.
        choose("确定");

        Store.User user = TestServer.get().store().user(2);
        waitFor("the middle tier on the server", () -> "middle".equals(user.vipLevel));
        // 30 days at 30 yuan a month are worth 15 days at 60
        long left = user.vipEnd - System.currentTimeMillis();
        // The bounds allow for the time spent between seeding and the check: 15 days minus what
        // has elapsed must still be over 14 days.
        assertTrue(left > 14 * DAY && left <= 15 * DAY);
        waitFor("the success message", () -> shows(vip, "会员兑换成功"));
    }

    @Test
    public void onlyALowTierMemberMayExchange() throws Exception {
        AuthBean auth = ServerAccounts.login("13800000001", "123456");
        // The upgrade endpoint is called directly with an empty PUT body, so the server's own
        // check is tested without the screen's checks in the way.
        Request request = new Request.Builder().url(TestServer.get().baseUrl() + "api/v2/vip/upgrade")
                .header("Authorization", "Bearer " + auth.getToken())
                .put(RequestBody.create(null, new byte[0])).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(422, response.code());
            assertTrue(response.body().string().contains("只有黄金会员可以兑换"));
        }
        // User 1 was seeded with no level, and the refused request leaves it that way.
        assertNull(TestServer.get().store().user(1).vipLevel);
    }
}
