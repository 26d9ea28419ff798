/*
 * Publishes and edits goods through the real selling screens against TestServer's shop data. Each
 * screen is started with startActivityForResult. next starts the screen its parent asked for, and
 * giveBack hands the result back by hand. New goods are found by their position after the count
 * taken at the start of each test. Tests that change server state restore it before they end: the
 * goods map, the certifications and the merchant records. This keeps the tests independent within
 * one server run.
 */
package com.evratix.thinksnsplus.modules.shop.send;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.type;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.tapPopup;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity;
import com.evratix.thinksnsplus.modules.shop.goods.send.SendGoodsActivity;
import com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail.EditGoodsDetailActivity;
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import stubserver.SettingsApi;
import stubserver.SettingsApi.StoredFile;
import stubserver.ShopApi;
import stubserver.ShopSellApi;

/**
 * Selling goods against the server stand-in: publish with purchase limits and unsupported areas,
 * publish without a picture and open it, edit from the goods detail, and the
 * publish-refused rule.
 */
@RunWith(RobolectricTestRunner.class)
public class SellGoodsTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    private static ShopApi shop() {
        // This is the server's live goods map. Reading the new goods with get(before) assumes the
        // map keeps insertion order.
        return TestServer.get().store().shop;
    }

    /** Starts the screen the last one asked for (for a result) and hands its result back. */
    private static Activity next(AppRunner runner, Activity from) throws Exception {
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        waitFor("the next screen", () -> (asked[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        shadowOf(from).clearNextStartedActivities();
        return runner.start(asked[0].intent);
    }

    private static void giveBack(Activity from, Activity screen) {
        // Hands the child screen's result code and intent to the from screen through the shadow,
        // so the parent's result handling runs as if the child had returned.
        shadowOf(from).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static void tapRow(RecyclerView list, int position) throws Exception {
        // findViewHolderForAdapterPosition returns null until the row has been laid out, so the
        // test waits before clicking.
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void publishesGoodsWithLimitsAndUnsupportedAreas() throws Exception {
        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
        // Refreshes the permission state from the server. canSendGoods turns true only after that
        // answer arrives.
        TSUerPerMissonUtil.getInstance().update();
        waitFor("the right to sell", () -> TSUerPerMissonUtil.getInstance().canSendGoods());
        // The goods count before publishing. The new goods is expected at index before.
        int before = shop().goods.size();
        AppRunner runner = new AppRunner();
        // as the shop home's right icon does
        Activity host = ServerAccounts.host();
        SendGoodsActivity.Companion.start(host);
        Activity form = runner.start(shadowOf(host).getNextStartedActivity());
        type(form, R.id.et_goods_title, "机械键盘");
        type(form, R.id.et_goods_price, "299.5");
        tapRow(form.findViewById(R.id.rv_goods_categories), 0);
        // The photo-picking path reads this property as the number of pictures chosen. It is
        // cleared in finally so later taps in this or other tests do not see it.
        System.setProperty("app.photo.count", "2"); // the user picks two pictures in the album
        try {
            tap(form, R.id.tv_goods_photos);
        } finally {
            System.clearProperty("app.photo.count");
        }
        waitFor("the pictures picked", () -> ((ViewGroup) form.findViewById(R.id.ll_goods_photos)).getChildCount() == 2);

        tap(form, R.id.tv_goods_brand);
        Activity brands = next(runner, form);
        // Row 1 of the brand list is expected to give brand_id 2 and the brand text checked next.
        tapRow(brands.findViewById(R.id.rv_list), 1);
        giveBack(form, brands);
        waitForText(form, "品牌：商务印书馆");

        tap(form, R.id.tv_goods_buy_limit);
        Activity limits = next(runner, form);
        // Saving with only the day limit filled in is refused with the total-count prompt. After
        // that, days 7, total 3 and minimum 2 produce the summary text on the form.
        type(limits, R.id.tv_goods_limit_days, "7");
        tap(limits, R.id.tv_toolbar_right);
        waitForText(limits, "请输入限购总件数");
        type(limits, R.id.tv_goods_limit_total_nums, "3");
        type(limits, R.id.tv_goods_limit_once_min_num, "2");
        tap(limits, R.id.tv_toolbar_right);
        giveBack(form, limits);
        waitForText(form, "2件起购，每人7天限购3件");

        tap(form, R.id.tv_goods_address_limit);
        Activity areas = next(runner, form);
        // Row 4 of the area list is the area whose name must then show as excluded.
        tapRow(areas.findViewById(R.id.rv_all_address), 4);
        waitForText(areas, "西藏");
        tap(areas, R.id.tv_toolbar_right);
        giveBack(form, areas);
        waitForText(form, "不配送：西藏");

        // bt_next only moves on to the detail editor. Publishing happens when the editor's toolbar
        // button is tapped.
        tap(form, R.id.bt_next);
        Activity detail = next(runner, form);
        assertEquals(EditGoodsDetailActivity.class, detail.getClass());
        type(detail, R.id.et_goods_top_des, "青轴");
        tap(detail, R.id.tv_toolbar_right);
        waitFor("the new goods", () -> shop().goods.size() == before + 1);
        JsonObject g = new ArrayList<>(shop().goods.values()).get(before);
        assertEquals("机械键盘", g.get("title").getAsString());
        // The typed price 299.5 is stored as 29950, in hundredths.
        assertEquals(29950, g.get("price").getAsInt());
        assertEquals(1, g.get("user_id").getAsInt());
        assertEquals(2, g.get("brand_id").getAsInt());
        assertEquals(7, g.get("buy_limit_days").getAsInt());
        assertEquals(3, g.get("buy_limit_qty").getAsInt());
        assertEquals(2, g.get("order_min_qty").getAsInt());
        assertEquals("[\"西藏\"]", g.get("remote_areas").toString());
        assertEquals("青轴", g.get("top_text").getAsString());
        // the pictures went up as files of 小明's, and the goods carries them
        StoredFile picture = new ArrayList<>(TestServer.get().store().settings.files.values()).get(TestServer.get().store().settings.files.size() - 1);
        assertEquals(1, picture.userId);
        assertEquals(2, g.getAsJsonArray("photos").size());
        assertTrue(g.getAsJsonArray("photos").toString().matches(".*[:/]" + picture.id + "\".*"));
        waitForText(detail, "发布成功");
        // Removes the new goods so the goods count is back to where it started for the other
        // tests.
        shop().goods.remove(g.get("id").getAsLong());
    }

    @Test
    public void aSellerWithoutContactInfoEntersItAndPublishes() throws Exception {
        ShopSellApi sell = TestServer.get().store().shopSell;
        // A passed user certification for user 2 gives that account the right to sell. It is
        // removed in finally, because publishingIsRefusedWithoutTheRightToSell needs the same
        // account to have no such right.
        SettingsApi.Certification passed = new SettingsApi.Certification();
        passed.type = "user";
        passed.status = 1;
        TestServer.get().store().settings.certifications.put(2L, passed);
        int before = shop().goods.size();
        try {
            ServerAccounts.keepInApp(ServerAccounts.login("13800000002", "654321"));
            TSUerPerMissonUtil.getInstance().update();
            waitFor("the right to sell", () -> TSUerPerMissonUtil.getInstance().canSendGoods());
            AppRunner runner = new AppRunner();
            Activity host = ServerAccounts.host();
            SendGoodsActivity.Companion.start(host);
            Activity form = runner.start(shadowOf(host).getNextStartedActivity());
            type(form, R.id.et_goods_title, "旧书");
            type(form, R.id.et_goods_price, "10");
            tapRow(form.findViewById(R.id.rv_goods_categories), 0);
            tap(form, R.id.bt_next);
            // With no merchant contact info on file, bt_next shows this prompt and opens the
            // contact screen for a result instead of the detail editor.
            waitForText(form, "请先完善商家联系方式");
            Activity info = next(runner, form);
            AppRunner.quiet();
            type(info, R.id.et_merchant_phone, "13800000002");
            type(info, R.id.et_merchant_wechat, "xiaohong");
            // Tapping the QR code picks an image, which is uploaded. The check below expects the
            // stored file to belong to user 2.
            tap(info, R.id.iv_merchant_qrcode);
            tap(info, R.id.tv_toolbar_right);
            waitFor("the contact info", () -> sell.merchants.containsKey(2L));
            JsonObject m = sell.merchants.get(2L);
            assertEquals("13800000002", m.get("phone").getAsString());
            assertEquals("xiaohong", m.get("weChat").getAsString());
            assertEquals(2, TestServer.get().store().settings.files.get(m.get("qrCode").getAsLong()).userId);
            waitForText(info, "保存成功");
            // Advances the main looper by two seconds so the screen can finish after its success
            // message.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            assertTrue(info.isFinishing());
            giveBack(form, info);
            Activity detail = next(runner, form);
            assertEquals(EditGoodsDetailActivity.class, detail.getClass());
            tap(detail, R.id.tv_toolbar_right);
            waitFor("the new goods", () -> shop().goods.size() == before + 1);
            assertEquals(2, new ArrayList<>(shop().goods.values()).get(before).get("user_id").getAsInt());
            // opened again from the form (once the detail has shown the new goods), the screen shows what is on file
            waitForText(detail, "发布成功");
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            // Clears the queue so getNextStartedActivity returns the intent from the
            // tv_merchant_info tap and not an older one.
            shadowOf(form).clearNextStartedActivities();
            tap(form, R.id.tv_merchant_info);
            Activity again = runner.start(shadowOf(form).getNextStartedActivity());
            waitForText(again, "xiaohong");
            waitForText(again, "13800000002");
            // the goods, published without a picture, opens with its seller
            GoodsBean goods = new GoodsBean();
            goods.id = new ArrayList<>(shop().goods.values()).get(before).get("id").getAsLong();
            GoodsDetailActivity.start(host, goods);
            Activity opened = runner.start(shadowOf(host).getNextStartedActivity());
            waitForText(opened, "小红");
            assertFalse(AppRunner.visibleTexts(opened).contains("网络异常，请检查网络连接"));
            // with its price as the market price left blank, and it can be bought
            waitForText(opened, "原价¥10.00 会员省¥0.00");
            tap(opened, R.id.bt_buy);
            waitForText(runner.start(shadowOf(opened).getNextStartedActivity()), "旧书");
        } finally {
            // Restores the certification, the merchant record and the goods count whether or not
            // the test passed. Any goods past index before are removed by repeatedly deleting the
            // key at that index.
            TestServer.get().store().settings.certifications.remove(2L);
            sell.merchants.remove(2L);
            while (shop().goods.size() > before) {
                shop().goods.remove(new ArrayList<>(shop().goods.keySet()).get(before));
            }
        }
    }

    @Test
    public void theOwnerEditsGoodsFromTheDetail() throws Exception {
        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
        // g is the server's live record for goods 1, and the edit changes this same object. The
        // deep copy is put back in finally.
        JsonObject g = shop().goods.get(1L);
        JsonObject saved = g.deepCopy();
        try {
            AppRunner runner = new AppRunner();
            GoodsBean goods = new GoodsBean();
            goods.id = 1L;
            Activity host = ServerAccounts.host();
            GoodsDetailActivity.start(host, goods);
            Activity screen = runner.start(shadowOf(host).getNextStartedActivity());
            waitForText(screen, "蓝牙耳机");
            tap(screen, R.id.iv_more);
            tapPopup("编辑");
            Activity form = next(runner, screen);
            assertEquals("蓝牙耳机", ((android.widget.TextView) form.findViewById(R.id.et_goods_title)).getText().toString());
            type(form, R.id.et_goods_title, "降噪耳机");
            tap(form, R.id.bt_next);
            Activity detail = next(runner, form);
            tap(detail, R.id.tv_toolbar_right);
            waitFor("the edit", () -> "降噪耳机".equals(g.get("title").getAsString()));
            // Only the title was changed, so the edit must keep the price 19900 and the first
            // photo's url as they were.
            assertEquals(19900, g.get("price").getAsInt());
            assertEquals("files/goods-1.png", g.getAsJsonArray("photos").get(0).getAsJsonObject().getAsJsonObject("image").get("url").getAsString());
        } finally {
            shop().goods.put(1L, saved);
        }
    }

    @Test
    public void publishingIsRefusedWithoutTheRightToSell() throws Exception {
        ServerAccounts.keepInApp(ServerAccounts.login("13800000002", "654321"));
        int before = shop().goods.size();
        // Builds the form data directly and opens the detail editor, skipping the form. The
        // account has no certification here, so publishing is refused and the goods count stays
        // the same.
        SendGoodsDataBean data = new SendGoodsDataBean();
        data.title = "旧书";
        data.price = 1000;
        data.category_id = 2;
        AppRunner runner = new AppRunner();
        Activity host = ServerAccounts.host();
        EditGoodsDetailActivity.Companion.start(host, data, new ArrayList<ImageBean>(), new ArrayList<ImageBean>());
        Activity detail = runner.start(shadowOf(host).getNextStartedActivity());
        tap(detail, R.id.tv_toolbar_right);
        waitForText(detail, "您没有发布商品的权限");
        assertEquals(before, shop().goods.size());
    }
}
