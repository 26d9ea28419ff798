/*
 * Covers knowledge orders seen from both sides. The buyer comments on a purchase with a feed, the
 * author sees the sale with its notice marked read and deletes it, and each side's deletion leaves
 * the other side's list untouched. buy() creates a fresh paid order as the second account and
 * returns the server's own Order object. The assertions can therefore watch fields such as
 * commentId and shopDeletedAt change in place as the app's calls land. The helpers find views by
 * their text: find() for tab titles, and row() for the list row around a shown text.
 */
package com.evratix.thinksnsplus.modules.kownledge.order;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.type;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.popupTexts;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.tapPopup;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.knowledge.CreateKownRequestBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.evratix.thinksnsplus.modules.kownledge.detail.container.KownledgeDetailActivity;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.HomeFragment;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;
import com.evratix.thinksnsplus.modules.settings.MineEntries;
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.robolectric.Shadows.shadowOf;

import stubserver.KnowledgeApi;

/** Knowledge order messages (the author's sold orders, delete) and commenting on a purchase, from the mine tab's orders, and the item's 评论 tab lists it. */
@RunWith(RobolectricTestRunner.class)
public class KownOrderMsgTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Before
    public void clear() {
        // Orders are cleared before each test, so buy() can take the last order in the list as its
        // own, and no other test's order appears in a list.
        TestServer.get().store().knowledge.orders.clear();
    }

    private static Object answer(rx.Observable<?> call) throws InterruptedException {
        // The same setter takes either the value or the error, so a failure returns the Throwable
        // itself. A caller that casts it then fails with ClassCastException, and a null onNext
        // would time out the wait.
        AtomicReference<Object> result = new AtomicReference<>();
        call.subscribe(result::set, result::set);
        waitFor("the server's answer", () -> result.get() != null);
        return result.get();
    }

    private static KownledgeRepository kownledge() {
        return new KownledgeRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager());
    }

    /** 小红 buys 小明's free item 手机摄影 (paid at once). */
    private static KnowledgeApi.Order buy() throws Exception {
        ServerAccounts.keepInApp(ServerAccounts.login("13800000002", "654321"));
        CreateKownRequestBean bean = new CreateKownRequestBean();
        bean.knowledge_id = 3L;
        bean.pay_score = 0;
        // The answer isn't checked. The order is read from the store instead, which depends on the
        // clear above.
        answer(kownledge().createKownOrder(bean));
        List<KnowledgeApi.Order> orders = TestServer.get().store().knowledge.orders;
        return orders.get(orders.size() - 1);
    }

    /** Taps the tab titled {@code title} of the order screen (the title's frame takes the tap). */
    private static void selectTab(Activity screen, String title) throws InterruptedException {
        waitFor("the tab " + title, () -> find(screen.findViewById(R.id.tsv_toolbar), title) != null);
        ((View) find(screen.findViewById(R.id.tsv_toolbar), title).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first TextView in child order with exactly this text,
     * whether or not it is shown.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row showing {@code text}, or null. */
    private static View row(View view, String text) {
        // Unlike find(), only a shown TextView counts. This avoids matching rows on a tab that
        // isn't visible.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            View row = view;
            // The loop climbs to the first ancestor that contains a tv_comment view, which is
            // taken as the row. If no ancestor has one, the climb stops at the top view, whose
            // parent is not a View, and that top view is returned.
            while (row.getParent() instanceof View && row.findViewById(R.id.tv_comment) == null) {
                row = (View) row.getParent();
            }
            return row;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View waitForRow(Activity screen, String text) throws InterruptedException {
        waitFor("the row " + text, () -> row(screen.getWindow().getDecorView(), text) != null);
        // The row is looked up again after the wait, so the returned view is the one shown now.
        return row(screen.getWindow().getDecorView(), text);
    }

    @Test
    public void theBuyerCommentsOnHisPurchaseWithAFeed() throws Exception {
        KnowledgeApi.Order order = buy();
        AppRunner runner = new AppRunner();
        Activity mine = MineEntries.open(runner, "13800000002", "654321", R.id.tv_mine_order);
        selectTab(mine, "已购知识");
        View row = waitForRow(mine, "手机摄影");
        row.findViewById(R.id.tv_comment).performClick();
        // Tapping the comment button opens a popup chooser, and "发文字" leads to the post screen.
        waitFor("the chooser", () -> popupTexts().contains("发文字"));
        tapPopup("发文字");
        Activity poster = runner.settle();
        assertEquals(SendDynamicActivity.class, poster.getClass());
        // Feeds are cleared only after the post screen is open, so the single feed counted next is
        // exactly the one this test sends.
        TestServer.get().store().feeds.feeds.clear();
        type(poster, R.id.et_send_dynamic_content, "拍得更好了");
        tap(poster, R.id.tv_toolbar_right);
        waitFor("the feed on the server", () -> TestServer.get().store().feeds.feeds.size() == 1);
        long feed = TestServer.get().store().feeds.feeds.keySet().iterator().next();
        // The order's commentId becoming that feed's id is how the server links the comment to the
        // purchase.
        waitFor("the order commented", () -> order.commentId == feed);

        // The item's 评论 tab lists its comment and no other feed
        AppApplication.AppComponentHolder.getAppComponent().serviceManager().getDynamicClient()
                .sendDynamicV2(java.util.Collections.singletonMap("feed_content", "别的动态")).toBlocking().first();
        waitForRow(mine, "手机摄影").findViewById(R.id.ll_goods).performClick();
        Activity detail = runner.settle();
        assertEquals(KownledgeDetailActivity.class, detail.getClass());
        tap(detail, R.id.tv_tab_comment);
        waitForText(detail, "拍得更好了");
        assertFalse(AppRunner.visibleTexts(detail).contains("别的动态"));
    }

    @Test
    public void theAuthorSeesTheSaleWithItsNoticeReadAndDeletesIt() throws Exception {
        KnowledgeApi.Order order = buy();
        // The purchase leaves the author one unread notice of type "selling_knowledge".
        assertEquals(1, TestServer.get().store().messages.unread(1, "selling_knowledge"));
        // The publish setting is opened to "all" for this test and set back to "verified" in the
        // finally block, so later tests don't see the change.
        TestServer.get().store().knowledge.publish = "all";
        try {
            ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
            AppRunner runner = new AppRunner();
            Activity home = runner.start(new Intent(ServerAccounts.host(), HomeActivity.class)
                    .putExtra(HomeActivity.BUNDLE_CHOOSE_HOME_TAB, HomeFragment.PAGE_MINE));
            // The sold tab is only looked for after the app has picked up the publishing right.
            waitFor("the publishing right", () -> TSUerPerMissonUtil.getInstance().canPublishKnowledge());
            home.findViewById(R.id.tv_mine_order).performClick();
            // The click starts the orders screen. Draining the looper lets that start happen, and
            // settle() then returns the new activity.
            shadowOf(Looper.getMainLooper()).idle();
            Activity mine = runner.settle();
            selectTab(mine, "售出知识");
            View row = waitForRow(mine, "手机摄影");
            assertTrue(((TextView) row.findViewById(R.id.tv_name)).getText().toString().contains("小红"));
            // Opening the sold list marks the sale's notice read on the server.
            waitFor("the notice read", () -> TestServer.get().store().messages.unread(1, "selling_knowledge") == 0);
            row.findViewById(R.id.tv_right).performClick();
            // The author's delete sets only shopDeletedAt. userDeletedAt stays null, so the
            // buyer's side is untouched.
            waitFor("the deletion", () -> order.shopDeletedAt != null);
            waitFor("the row gone", () -> row(mine.getWindow().getDecorView(), "手机摄影") == null);
            assertNull(order.userDeletedAt);
        } finally {
            TestServer.get().store().knowledge.publish = "verified";
        }
    }

    @Test
    public void theBuyersDeleteLeavesTheAuthorsList() throws Exception {
        KnowledgeApi.Order order = buy();
        // The buyer's delete sets userDeletedAt. The buyer's own list is then empty, while the
        // author, logged in next, still gets the order.
        answer(kownledge().updateKownOrderStatus(order.id, null, null, 1, null));
        assertNotNull(order.userDeletedAt);
        List<?> mine = (List<?>) answer(kownledge().getKownOrders("user", null, null, null, null, null, "1,2", null, null, null, null, 0L, null, null));
        assertTrue(mine.isEmpty());
        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
        List<?> sold = (List<?>) answer(kownledge().getKownOrders("author", null, null, null, null, null, null, null, null, null, null, 0L, null, null));
        assertEquals(order.id, (long) ((KownledgeOrderBean) sold.get(0)).id);
    }
}
