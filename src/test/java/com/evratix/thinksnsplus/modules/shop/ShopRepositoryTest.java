/*
 * Calls ShopRepository directly against the test server and checks its answers and the store.
 * repository logs in an account and builds a repository on the app's service manager. answer
 * subscribes to an Observable and waits for either its value or its error. ids turns a goods list
 * into ids, and list fills only category, keyword, liked and page size in getGoodsList. The last
 * test goes through the report screen instead and reads the store's report list.
 */
package com.evratix.thinksnsplus.modules.shop;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartDeleteMultipleRequestBean;
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartOrderBean;
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartUpdateRequestBean;
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;
import com.evratix.thinksnsplus.modules.login.AccountScreens;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;
import com.evratix.thinksnsplus.modules.report.ReportActivity;
import com.evratix.thinksnsplus.modules.report.ReportType;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import android.app.Activity;

import rx.Observable;
import stubserver.SettingsApi;
import stubserver.ShopApi;

/**
 * The shop's data paths through ShopRepository and ShopClient against the server stand-in: goods
 * lists by category, keyword and collection, the cart, and deleting
 * goods by its owner or an admin, and reporting goods through the report screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopRepositoryTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    private static ShopRepository repository(String phone, String password) throws Exception {
        ServerAccounts.keepInApp(ServerAccounts.login(phone, password));
        // The repository is built after the login is stored, so the owner and admin checks below
        // see that account on its calls.
        return new ShopRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager());
    }

    /** The value the call answers, or the error it ends with. */
    private static <T> Object answer(Observable<T> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        // Success and failure fill the same slot, so callers tell them apart with instanceof
        // Throwable. A call that completes without emitting leaves the slot null, and the wait
        // then runs out.
        call.subscribe(result::set, result::set);
        waitFor("the server's answer", () -> result.get() != null);
        return result.get();
    }

    private static List<Long> ids(Object goods) {
        List<Long> ids = new ArrayList<>();
        for (Object g : (List<?>) goods) {
            // Every element is cast to GoodsBean, so an error passed in here fails the cast
            // instead of giving ids.
            ids.add(((GoodsBean) g).id);
        }
        return ids;
    }

    private static Object list(ShopRepository shop, Long category, String keyword, String liked) throws InterruptedException {
        // Only category, keyword, liked and a page size of 20 are set, and every other filter is
        // null.
        return answer(shop.getGoodsList(null, category, null, keyword, liked, null, 20, null, null, null, null, null, null, null, null, null));
    }

    @Test
    public void listsGoodsByCategoryKeywordAndCollection() throws Exception {
        ShopRepository shop = repository("13800000002", "654321");
        // Results come in descending id order. Category 1 holds goods 3 and 1, category 0 returns
        // all three goods, and the keyword matches only goods 2.
        assertEquals(List.of(3L, 1L), ids(list(shop, 1L, null, null)));
        assertEquals(List.of(3L, 2L, 1L), ids(list(shop, 0L, null, null)));
        assertEquals(List.of(2L), ids(list(shop, null, "字典", null)));

        answer(shop.collectGoods("2"));
        // The liked value "only" limits the list to goods the caller has collected.
        assertEquals(List.of(2L), ids(list(shop, null, null, "only")));
        assertTrue(((GoodsBean) answer(shop.getGoodsById("2"))).isLiked);
        answer(shop.uncollectGoods("2"));
        // After the goods is uncollected, the same filter returns an empty list, not an error.
        assertTrue(ids(list(shop, null, null, "only")).isEmpty());
    }

    @Test
    public void keepsTheCart() throws Exception {
        ShopRepository shop = repository("13800000003", "123456");
        // Two adds of goods 1 merge into one line of quantity 3, and goods 2 makes a second line.
        // So the count below is of lines, 2, not of units, 4.
        answer(shop.addToShoppingCartNum(1, 1, null));
        answer(shop.addToShoppingCartNum(1, 2, null));
        answer(shop.addToShoppingCartNum(2, 1, null));
        assertEquals(2, ((com.evratix.thinksnsplus.data.beans.shop.ShoppingCartCountBean) answer(shop.getShoppingCartCount())).getCount());
        List<?> lines = (List<?>) answer(shop.getShoppingCartList());
        ShoppingCartOrderBean first = (ShoppingCartOrderBean) lines.get(0);
        assertEquals(3, first.getQuantity());
        assertEquals("蓝牙耳机", first.getCommodity().title);

        answer(shop.updateShoppingCartNum(first.getId(), new ShoppingCartUpdateRequestBean(5)));
        // Index 0 of the store's cart is that same line, the first one added.
        ShopApi.CartLine kept = TestServer.get().store().shop.cart.get(0);
        assertEquals(5, kept.quantity);
        // A quantity of 0 is refused with an error rather than removing the line.
        assertTrue(answer(shop.updateShoppingCartNum(first.getId(), new ShoppingCartUpdateRequestBean(0))) instanceof Throwable);

        ArrayList<Integer> ticked = new ArrayList<>(List.of(first.getId()));
        answer(shop.deleteShoppingCartMultiple(new ShoppingCartDeleteMultipleRequestBean(ticked)));
        // Deleting the ticked id leaves only the goods 2 line.
        assertEquals(1, ((List<?>) answer(shop.getShoppingCartList())).size());
    }

    @Test
    public void onlyTheOwnerOrAnAdminDeletesGoods() throws Exception {
        SendGoodsDataBean delete = new SendGoodsDataBean();
        delete.goodsId = 3L;
        delete.deleted = true;
        ShopRepository stranger = repository("13800000003", "123456");
        // A user who neither owns goods 3 nor is an admin gets an error, and the store records no
        // deleted_at.
        assertTrue(answer(stranger.updateGoods(delete)) instanceof Throwable);
        assertFalse(TestServer.get().store().shop.goods.get(3L).has("deleted_at"));

        ShopRepository admin = repository("13800000001", "123456");
        // The admin's deletion hides goods 3 from the list and makes adding it to a cart fail.
        // Goods 3 stays deleted for the rest of the class.
        answer(admin.updateGoods(delete));
        assertFalse(ids(list(admin, null, null, null)).contains(3L));
        assertTrue(answer(admin.addToShoppingCartNum(3, 1, null)) instanceof Throwable);
    }

    @Test
    public void reportsGoods() throws Exception {
        ServerAccounts.keepInApp(ServerAccounts.login("13800000002", "654321"));
        UserInfoBean seller = new UserInfoBean();
        seller.setUser_id(1L);
        AppRunner runner = new AppRunner();
        // Goods reports use the same screen with ReportType.GOODS. The store records them under
        // the kind mall/commodities, with the goods id as target.
        ReportActivity.start(ServerAccounts.host(), new ReportResourceBean(seller, "1", "蓝牙耳机", "", "无线降噪", ReportType.GOODS));
        Activity screen = runner.settle();
        AccountScreens.type(screen, R.id.et_report_cause, "假货");
        AccountScreens.tap(screen, R.id.bt_report_submit);
        waitFor("the success message", () -> AppRunner.visibleTexts(screen).contains("举报成功"));
        // Index 0 holds only while this is the first report stored on this class's server.
        SettingsApi.Report kept = TestServer.get().store().settings.reports.get(0);
        assertEquals("mall/commodities", kept.kind);
        assertEquals("1", kept.targetId);
        assertEquals("假货", kept.reason);
    }
}
