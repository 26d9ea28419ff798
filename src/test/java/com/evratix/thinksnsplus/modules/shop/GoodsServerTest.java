/*
 * Runs the goods screens against the test server and checks what its shop store then holds or what
 * the screens show from it. detail opens a goods detail by id, and picture writes a small PNG to a
 * temp file for upload. titleAt reads a list row's title. The server runs once for the whole
 * class. So tests that change shared data (goods, orders, a user's membership, a pin) put it back
 * in finally blocks before later tests read it.
 */
package com.evratix.thinksnsplus.modules.shop;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.popupTexts;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.tapPopup;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.waitForConfig;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean;
import com.evratix.thinksnsplus.modules.follow_fans.PeopleScreens;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.HomeFragment;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;
import com.evratix.thinksnsplus.modules.settings.MineEntries;
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity;
import com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail.EditGoodsDetailActivity;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import stubserver.ShopApi;
import stubserver.Store;

/**
 * What the server stand-in says of a goods: a published goods' pictures and member prices,
 * the seller's goods count and follow state, the viewer's price, the comment right,
 * the pin in a category and the buy conditions.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsServerTest {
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

    private static Activity detail(AppRunner runner, long id) {
        GoodsBean goods = new GoodsBean();
        goods.id = id;
        Activity host = ServerAccounts.host();
        GoodsDetailActivity.start(host, goods);
        // Under Robolectric, start only records the intent on the host. Launching that intent
        // through the runner lets the test drive the detail screen.
        return runner.start(Shadows.shadowOf(host).getNextStartedActivity());
    }

    private static ImageBean picture(String name) throws Exception {
        File file = File.createTempFile(name, ".png");
        // A 40 by 30 RGB image starts all black, which is enough for a real PNG file on disk.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        ImageBean image = new ImageBean();
        image.setImgUrl(file.getAbsolutePath());
        return image;
    }

    /** The title on the list's row at {@code position} (the header is row 0), or "" while it has none. */
    private static String titleAt(RecyclerView list, int position) {
        // Scrolling first gets the row laid out. A row with no holder yet, or no title view, gives
        // an empty string, so a caller's wait simply tries again.
        list.scrollToPosition(position);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        TextView title = row == null ? null : row.itemView.findViewById(R.id.tv_goods_name);
        return title == null ? "" : title.getText().toString();
    }

    @Test
    public void aPublishedGoodsKeepsItsPicturesOpensAndLists() throws Exception {
        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
        // The new goods is found later by its position, so the count before marks where it will
        // land.
        int before = shop().goods.size();
        SendGoodsDataBean data = new SendGoodsDataBean();
        data.title = "机械键盘";
        data.price = 29900;
        data.category_id = 1;
        ArrayList<ImageBean> photos = new ArrayList<>();
        photos.add(picture("photo"));
        ArrayList<ImageBean> content = new ArrayList<>();
        content.add(picture("content"));
        AppRunner runner = new AppRunner();
        Activity host = ServerAccounts.host();
        EditGoodsDetailActivity.Companion.start(host, data, photos, content);
        Activity form = runner.start(Shadows.shadowOf(host).getNextStartedActivity());
        // The toolbar's right button submits the form, and the wait then polls until the store
        // holds one more goods.
        tap(form, R.id.tv_toolbar_right);
        waitFor("the new goods", () -> shop().goods.size() == before + 1);
        // Taking the entry at index before relies on the store keeping goods in the order they
        // were added.
        JsonObject g = new ArrayList<>(shop().goods.values()).get(before);
        try {
            String photo = g.getAsJsonArray("photos").get(0).getAsJsonObject().getAsJsonObject("image").get("url").getAsString();
            String image = g.getAsJsonArray("content_images").get(0).getAsJsonObject().get("url").getAsString();
            // Each picture's URL must be the files path followed by a numeric id. Stripping the
            // prefix and parsing must give a key of the store's files map, which proves the upload
            // was stored. Any other URL shape makes the parse throw.
            assertTrue(photo, TestServer.get().store().settings.files.containsKey(Long.parseLong(photo.replace("api/v2/files/", ""))));
            assertTrue(image, TestServer.get().store().settings.files.containsKey(Long.parseLong(image.replace("api/v2/files/", ""))));

            // the form opens the new goods' detail once its success prompt is done
            waitFor("the form done", form::isFinishing);
            Activity screen = runner.settle();
            assertEquals(GoodsDetailActivity.class, screen.getClass());
            waitForText(screen, "机械键盘");
            // The list is looked up again through runner.current() on every poll, and the check
            // accepts a view or adapter that is not there yet.
            waitFor("the content picture", () -> {
                RecyclerView pictures = runner.current().findViewById(R.id.rv_goods_detial_pic);
                return pictures != null && pictures.getAdapter() != null && pictures.getAdapter().getItemCount() == 1;
            });

            Activity home = PeopleScreens.open(runner, "13800000001", "123456", HomeFragment.PAGE_FIND, R.id.tv_find_shop);
            RecyclerView list = home.findViewById(R.id.rv_list);
            // Row 0 is the header, so row 1 is the first goods, and the just-published goods must
            // head the list.
            waitFor("the goods listed", () -> titleAt(list, 1).contains("机械键盘"));
        } finally {
            // Removing the goods by id runs even when a check fails, so later tests see only the
            // seeded goods.
            shop().goods.remove(g.get("id").getAsLong());
        }
    }

    @Test
    public void theSellerLineCountsTheGoodsAndShowsTheFollow() throws Exception {
        // 小红 follows 小明, who sells two goods
        ServerAccounts.keepInApp(ServerAccounts.login("13800000002", "654321"));
        Activity screen = detail(new AppRunner(), 1);
        // Both waits read the rendered text, so they check the seller line on the screen rather
        // than the store.
        waitForText(screen, "商品 2");
        waitForText(screen, "已关注");
    }

    @Test
    public void aMemberSeesTheTierPriceInTheList() throws Exception {
        // The membership is set straight on the store's user 1 before the shop opens, so the
        // list's first load already sees it.
        Store.User me = TestServer.get().store().user(1);
        me.vipLevel = "low";
        // 86400000 ms is one day, so the membership stays unexpired for the whole test.
        me.vipEnd = System.currentTimeMillis() + 86400000L;
        try {
            AppRunner runner = new AppRunner();
            Activity home = PeopleScreens.open(runner, "13800000001", "123456", HomeFragment.PAGE_FIND, R.id.tv_find_shop);
            RecyclerView list = home.findViewById(R.id.rv_list);
            // More than 2 rows means row 2 exists: the header at 0 plus at least two goods.
            waitFor("the goods", () -> list.getAdapter().getItemCount() > 2);
            // Scrolling to row 2 lays that row out so its price can appear among the visible
            // texts.
            list.scrollToPosition(2);
            waitFor("the tier price", () -> AppRunner.visibleTexts(home).contains("¥189.00"));
        } finally {
            // Resetting in finally keeps user 1 a non-member for other tests even if the wait
            // times out.
            me.vipLevel = null;
            me.vipEnd = 0;
        }
    }

    @Test
    public void aBuyerWithAReceivedOrderComments() throws Exception {
        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
        // The order ties user 1 to goods 3 with status received and comment_id 0, the case in
        // which the detail should offer commenting.
        JsonObject order = new JsonObject();
        order.addProperty("id", 77);
        order.addProperty("user_id", 1);
        order.addProperty("commodity_id", 3);
        order.addProperty("status", "received");
        order.addProperty("comment_id", 0);
        TestServer.get().store().shopOrders.orders.add(order);
        try {
            Activity screen = detail(new AppRunner(), 3);
            waitForText(screen, "积分U盘");
            AppRunner.quiet();
            tap(screen, R.id.bt_comment);
            waitFor("the comment menu", () -> popupTexts().contains("发文字"));
        } finally {
            // Removing the same object leaves the shared order list as it was seeded.
            TestServer.get().store().shopOrders.orders.remove(order);
        }
    }

    @Test
    public void goodsPinnedInTheirCategoryComeFirstThere() throws Exception {
        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
        // Pinning is an admin action, so the permission is refreshed and awaited before the detail
        // opens.
        com.evratix.thinksnsplus.utils.TSUerPerMissonUtil.getInstance().update();
        waitFor("the admin right", () -> com.evratix.thinksnsplus.utils.TSUerPerMissonUtil.getInstance().hasShopAdmin());
        // the 数码 category holds 新华字典 too, the newer one
        shop().goods.get(2L).addProperty("category_id", 1);
        try {
            AppRunner runner = new AppRunner();
            Activity screen = detail(runner, 1);
            waitForText(screen, "蓝牙耳机");
            tap(screen, R.id.iv_more);
            tapPopup("分类置顶");
            // The store marks a category pin by adding category_topped_at to the goods.
            waitFor("the pin", () -> shop().goods.get(1L).has("category_topped_at"));

            Activity home = PeopleScreens.open(runner, "13800000001", "123456", HomeFragment.PAGE_FIND, R.id.tv_find_shop);
            RecyclerView list = home.findViewById(R.id.rv_list);
            // Before a category is chosen, row 1 is goods 2. The wait also lets the list finish
            // loading before the category tap.
            waitFor("the goods", () -> titleAt(list, 1).contains("新华字典"));
            RecyclerView categories = home.findViewById(R.id.rv_goods_home_classify);
            // Only laid-out children are searched, so the category row must be on screen to be
            // clicked.
            for (int i = 0; i < categories.getChildCount(); i++) {
                View row = categories.getChildAt(i);
                if ("数码".equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                    row.performClick();
                }
            }
            // Inside that category the pinned goods 1 comes first, even though goods 2 is newer.
            waitFor("the pinned goods first", () -> titleAt(list, 1).contains("蓝牙耳机"));
        } finally {
            // Category 2 is where goods 2 was seeded, restored here together with removing the
            // pin.
            shop().goods.get(2L).addProperty("category_id", 2);
            shop().goods.get(1L).remove("category_topped_at");
        }
    }

    @Test
    public void thePointsGoodsShowTheConditionsTheBuyerHasDone() throws Exception {
        // Two check-in days for user 1 against a three-day condition gives the done count of 2/3
        // waited for below.
        TestServer.get().store().wallet.checkinDays.put(1L, 2);
        waitForConfig(); // the zone's category icons are read from it, as after the app's first start
        AppRunner runner = new AppRunner();
        Activity zone = MineEntries.open(runner, "13800000001", "123456", R.id.tv_mine_score_goods);
        waitForText(zone, "签到满 3 天可购买");
        waitForText(zone, "已完成 2/3");
        RecyclerView list = zone.findViewById(R.id.rv_list);
        // Row 1 is the first goods past the header, and its condition button should lead to where
        // the condition can be met.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_do_condition).performClick();
        waitFor("the check-in tab", () -> runner.settle() instanceof HomeActivity);
        // The home screen must be asked for tab 2, the check-in tab. The default of -1 makes a
        // missing extra fail the check.
        assertEquals(2, runner.current().getIntent().getIntExtra(HomeActivity.BUNDLE_CHOOSE_HOME_TAB, -1));
    }
}
