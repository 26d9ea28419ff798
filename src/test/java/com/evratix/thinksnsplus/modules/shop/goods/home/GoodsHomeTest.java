/*
 * Opens the shop home from the find tab of the home screen and walks three paths from it: the
 * goods list, the basket button that opens the cart, and a goods row that opens its detail page.
 * The list reference is kept across the cart round trip, so the row at position 1 is clicked after
 * returning. waitFor and waitForText poll until the asynchronous server answers have reached the
 * views.
 */
package com.evratix.thinksnsplus.modules.shop.goods.home;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.follow_fans.PeopleScreens;
import com.evratix.thinksnsplus.modules.home.HomeFragment;
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity;
import com.evratix.thinksnsplus.modules.shop.shopping_cart.ShoppingCartActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shop home from the find tab: its goods open their detail, its basket opens the cart. */
@RunWith(RobolectricTestRunner.class)
public class GoodsHomeTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Test
    public void listsTheGoodsAndOpensOneAndTheCart() throws Exception {
        AppRunner runner = new AppRunner();
        // PeopleScreens.open logs in, opens the PAGE_FIND page and taps tv_find_shop, returning
        // the screen that opens.
        Activity shop = PeopleScreens.open(runner, "13800000001", "123456", HomeFragment.PAGE_FIND, R.id.tv_find_shop);
        assertEquals(GoodsHomeActivity.class, shop.getClass());
        RecyclerView list = shop.findViewById(R.id.rv_list);
        // More than two items are awaited so that position 1 exists for the scroll and for the
        // click at the end.
        waitFor("the goods", () -> list.getAdapter().getItemCount() > 2);
        list.scrollToPosition(1);
        // the brand tag stands over blank room before the title
        waitFor("the goods shown", () -> AppRunner.visibleTexts(shop).stream().anyMatch(t -> t.endsWith("新华字典")));
        assertTrue(AppRunner.visibleTexts(shop).contains("品牌"));
        assertTrue(AppRunner.visibleTexts(shop).stream().anyMatch(t -> t.strip().equals("新华字典")));

        // tv_toolbar_left is the basket, and settle() returns the screen it opened.
        tap(shop, R.id.tv_toolbar_left);
        assertEquals(ShoppingCartActivity.class, runner.settle().getClass());
        // Finishing the cart and settling brings the shop back to the front before its list row is
        // clicked.
        runner.current().finish();
        runner.settle();

        // Position 1 has a view holder because it was scrolled into view earlier; otherwise this
        // lookup would return null.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor("the goods detail", () -> runner.settle().getClass() == GoodsDetailActivity.class);
        waitForText(runner.current(), "新华字典");
    }
}
