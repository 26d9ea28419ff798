/*
 * Tests purchases and sales from both sides against the local test server. The buy helper logs a
 * user in, creates a default address and places one order through ShopRepository, then returns the
 * server's own JSON order object. Tests change that object's status directly to stand for the
 * other party's actions. They then check the order screens, the confirm-receipt rules, a seller
 * deleting a sale from the sales list, and cart checkout. Both order lists are emptied before each
 * test because the server lives for the whole class.
 */
package com.evratix.thinksnsplus.modules.shop.order;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.popupTexts;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.tapPopup;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.shop.CreatOrderRequestBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.HomeFragment;
import com.evratix.thinksnsplus.modules.settings.MineEntries;
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil;
import com.evratix.thinksnsplus.modules.shop.goods.paied.MineOrderContainerActivity;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ShopOrderApi;

/** My purchases and sales from the mine tab, deleting an order from a list, confirming receipt. */
@RunWith(RobolectricTestRunner.class)
public class MineOrderTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    private static ShopOrderApi orders() {
        return TestServer.get().store().shopOrders;
    }

    @Before
    public void clear() {
        orders().orders.clear();
        orders().addresses.clear();
    }

    private static Object answer(rx.Observable<?> call) throws InterruptedException {
        java.util.concurrent.atomic.AtomicReference<Object> result = new java.util.concurrent.atomic.AtomicReference<>();
        // Values and errors go to the same setter, so refusals come back as the Throwable and are
        // cast to HttpException.
        call.subscribe(result::set, result::set);
        waitFor("the server's answer", () -> result.get() != null);
        return result.get();
    }

    /** The user buys one piece of the goods (points goods are paid at once, money ones stay unpaid). */
    private static JsonObject buy(String phone, String password, long goodsId, String payMethod) throws Exception {
        // The login is kept in the app, so the repository calls below and any screen opened later
        // act as this user.
        ServerAccounts.keepInApp(ServerAccounts.login(phone, password));
        GoodsAddressBean address = (GoodsAddressBean) answer(new UserInfoRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager())
                .createGoodsAddress(null, "收货人", phone, "北京市", "北京市", "朝阳区", "长安街1号", "110105", true));
        CreatOrderRequestBean bean = new CreatOrderRequestBean();
        bean.commodity_id = goodsId;
        bean.address_id = address.getId();
        bean.quantity = 1;
        bean.pay_method = payMethod;
        answer(shop().createGoodsOrder(bean));
        // The newest stored order is the one just placed. It is the store's live object, so
        // changes made to it change what the server answers.
        return orders().orders.get(orders().orders.size() - 1);
    }

    private static ShopRepository shop() {
        return new ShopRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager());
    }

    @Test
    public void theBuyerConfirmsReceiptOfTheShippedOrder() throws Exception {
        // A null pay method on the points goods 3 gives a paid order, per the buy helper's note.
        JsonObject order = buy("13800000001", "123456", 3, null);
        order.addProperty("status", "shipped"); // the seller's shipment
        // MineEntries.open opens the mine tab as buyer 1 and taps tv_mine_order.
        Activity mine = MineEntries.open(new AppRunner(), "13800000001", "123456", R.id.tv_mine_order);
        assertEquals(MineOrderContainerActivity.class, mine.getClass());
        waitForText(mine, "积分U盘");
        waitForText(mine, "确认收货");
        // tv_comment is the row's 确认收货 button, and tapping it opens a pop-up that must be
        // confirmed.
        tap(mine, R.id.tv_comment);
        waitFor("the confirm pop-up", () -> popupTexts().contains("确认收货"));
        tapPopup("确认收货");
        // The status is polled on the same store object until the server marks it received.
        waitFor("the receipt", () -> "received".equals(order.get("status").getAsString()));
        // After receipt, the row's button shows 评价.
        waitForText(mine, "评价");
    }

    @Test
    public void receiptOnlyOfAShippedOrder() throws Exception {
        // The Alipay order for goods 2 stays unpaid, and confirming receipt is refused with 422.
        JsonObject order = buy("13800000002", "654321", 2, "Alipay_AopApp");
        Object refused = answer(shop().confirmOrder(order.get("id").getAsLong()));
        assertEquals(422, ((retrofit2.HttpException) refused).code());
        order.addProperty("status", "paid");
        refused = answer(shop().confirmOrder(order.get("id").getAsLong()));
        // A paid order that is not shipped is refused too, and the status and missing receipt_at
        // show it was left untouched.
        assertEquals(422, ((retrofit2.HttpException) refused).code());
        assertEquals("paid", order.get("status").getAsString());
        assertFalse(order.has("receipt_at"));
    }

    @Test
    public void theSellerSeesTheSaleAndDeletesItFromTheSalesList() throws Exception {
        // Buyer 2 buys goods 2; account 1 then logs in and opens it from its sales list.
        JsonObject order = buy("13800000002", "654321", 2, "Alipay_AopApp");
        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
        AppRunner runner = new AppRunner();
        Activity home = runner.start(new android.content.Intent(ServerAccounts.host(), HomeActivity.class)
                .putExtra(HomeActivity.BUNDLE_CHOOSE_HOME_TAB, HomeFragment.PAGE_MINE));
        // Waits until the permission helper reports that account 1 can sell goods before opening
        // the order screen.
        waitFor("the seller's rights", () -> TSUerPerMissonUtil.getInstance().canSendGoods());
        tap(home, R.id.tv_mine_order);
        Activity mine = runner.settle();
        waitForText(mine, "我的售出");
        ((ViewPager) mine.findViewById(R.id.vp_fragment)).setCurrentItem(1);
        waitForText(mine, "新华字典");
        // tv_right deletes the sale from the seller's list.
        tap(mine, R.id.tv_right);
        waitFor("the deletion", () -> order.has("shop_deleted"));
        waitFor("the row gone", () -> !com.evratix.thinksnsplus.AppRunner.visibleTexts(mine).contains("新华字典"));
        // The deletion sets shop_deleted for the seller only; the buyer's side has no user_deleted
        // mark.
        assertFalse(order.has("user_deleted"));
    }

    /** The ticked cart line checked out with Alipay: an unpaid order, the line leaves the cart. */
    @Test
    public void checksOutTheCartWithAlipay() throws Exception {
        // The purchase gives user 2 a default address; the order it makes is then cleared so the
        // checkout order is the only one.
        buy("13800000002", "654321", 2, "Alipay_AopApp");
        orders().orders.clear();
        stubserver.ShopApi.CartLine line = new stubserver.ShopApi.CartLine();
        line.id = 95;
        line.userId = 2;
        line.goodsId = 2;
        line.quantity = 1;
        // The cart is emptied and given one line (id 95) for user 2, goods 2, one piece, so the
        // checkout covers just that line.
        TestServer.get().store().shop.cart.clear();
        TestServer.get().store().shop.cart.add(line);
        AppRunner runner = new AppRunner();
        // User 2 is still logged in from buy(), so the cart screen reads this user's line.
        Activity cart = runner.start(new android.content.Intent(ServerAccounts.host(),
                com.evratix.thinksnsplus.modules.shop.shopping_cart.ShoppingCartActivity.class));
        waitForText(cart, "新华字典");
        ((androidx.recyclerview.widget.RecyclerView) cart.findViewById(R.id.rv_shopping_cart)).findViewHolderForAdapterPosition(0).itemView.performClick();
        tap(cart, R.id.tv_go_settle);
        Activity order = runner.settle();
        assertEquals(com.evratix.thinksnsplus.modules.shop.shopping_cart.order.ShoppingCartOrderActivity.class, order.getClass());
        waitForText(order, "新华字典");
        // Polls until tv_name shows, meaning the default address has loaded.
        waitFor("the default address", () -> order.findViewById(R.id.tv_name).getVisibility() == android.view.View.VISIBLE);
        tap(order, R.id.ll_alipay);
        tap(order, R.id.bt_buy);
        waitFor("the order", () -> orders().orders.size() == 1);
        assertEquals("unpaid", orders().orders.get(0).get("status").getAsString());
        // The checked-out line is removed from the server's cart after the order is made.
        waitFor("the cart emptied", () -> TestServer.get().store().shop.cart.isEmpty());
    }
}
