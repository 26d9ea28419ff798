/*
 * Drives the create-knowledge form and the bought-items screen through the app's UI against the
 * stub server, then checks what reached the server's store. create() grants user 1 a passed
 * certification, logs in, starts the form and waits until all three categories are in the list.
 * chooseCategory needs those rows before it can click one. item() finds an item the app sent by
 * its exact title, returning null while it is absent, which is what the waits poll on.
 */
package com.evratix.thinksnsplus.modules.kownledge;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.type;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.kownledge.create.CreateKownledgeActivity;
import com.evratix.thinksnsplus.modules.kownledge.list.buyed.KownledgeBuyedActivity;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.KnowledgeApi;
import stubserver.SettingsApi;

/**
 * A knowledge item created with cover, category, price and points, or kept as a draft, and
 * the form's checks; the items the user bought.
 */
@RunWith(RobolectricTestRunner.class)
public class KownledgeScreensTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    private static Activity create(AppRunner runner) throws Exception {
        SettingsApi.Certification passed = new SettingsApi.Certification();
        passed.status = 1;
        // The certification is stored before the login and the screen start, so the publishing
        // right is already in place when the form is sent.
        TestServer.get().store().settings.certifications.put(1L, passed);
        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
        Activity screen = runner.start(new Intent(ServerAccounts.host(), CreateKownledgeActivity.class));
        RecyclerView categories = screen.findViewById(R.id.rv_kind_list);
        waitFor("the categories", () -> categories.getAdapter().getItemCount() == 3);
        return screen;
    }

    private static void chooseCategory(Activity screen, int position) {
        RecyclerView categories = screen.findViewById(R.id.rv_kind_list);
        // A RecyclerView that has never been laid out has no view holders. Measuring it and laying
        // it out 1000 wide by 100 tall creates them. A position that still doesn't fit in that
        // area stays null and throws NullPointerException on the click.
        if (categories.findViewHolderForAdapterPosition(position) == null) {
            categories.measure(0, 0);
            categories.layout(0, 0, 1000, 100);
        }
        categories.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static KnowledgeApi.Item item(String title) {
        // Returns the first stored item whose title equals the given one exactly, or null.
        return TestServer.get().store().knowledge.items.values().stream()
                .filter(i -> title.equals(i.title)).findFirst().orElse(null);
    }

    private static void waitForText(Activity screen, String text) throws Exception {
        waitFor("\"" + text + "\"", () -> AppRunner.visibleTexts(screen).contains(text));
    }

    @Test
    public void publishesAnItemWithCoverAndCategory() throws Exception {
        Activity screen = create(new AppRunner());
        // The cover assertion below (a "public:" value) relies on this tap having given the form a
        // cover.
        tap(screen, R.id.v_transparent);
        type(screen, R.id.et_kownledge_title, "后期修图");
        type(screen, R.id.et_simple_intro, "调色入门");
        type(screen, R.id.et_kownledge_desc, "十分钟学会调色");
        // The points typed here arrive on the server as score 20.
        type(screen, R.id.et_take_gold, "20");
        // Adapter position 2, the third of the three categories, arrives as category id 3.
        chooseCategory(screen, 2);
        tap(screen, R.id.tv_publish);
        waitFor("the item on the server", () -> item("后期修图") != null);
        KnowledgeApi.Item sent = item("后期修图");
        assertEquals(1, sent.authorId);
        assertEquals(3, sent.categoryId);
        assertEquals(20, sent.score);
        assertEquals(1, sent.status);
        assertTrue(sent.cover.startsWith("public:"));
        waitForText(screen, "发布成功");
    }

    @Test
    public void checksTheFormThenKeepsADraft() throws Exception {
        Activity screen = create(new AppRunner());
        // The form checks in a fixed order, cover, then category, then title, and each publish tap
        // shows only the first missing one.
        tap(screen, R.id.tv_publish);
        waitForText(screen, "请上传封面");
        tap(screen, R.id.iv_kownledge_cover);
        tap(screen, R.id.tv_publish);
        waitForText(screen, "请选择分类");
        chooseCategory(screen, 0);
        tap(screen, R.id.tv_publish);
        waitForText(screen, "标题不能为空");
        type(screen, R.id.et_kownledge_title, "算法笔记");
        type(screen, R.id.et_simple_intro, "排序");
        type(screen, R.id.et_kownledge_desc, "常见排序");
        // Typing a price before the app's config reports the "both" policy could test the form
        // under another policy, so the test waits for it first.
        waitFor("the app's config", () -> "both".equals(TSUerPerMissonUtil.getInstance().getKnowledgePricePolicy()));
        type(screen, R.id.et_take_price, "1");
        tap(screen, R.id.tv_publish);
        // A price of 1 is refused with a message containing "不能少于", and nothing reaches the
        // server.
        waitFor("the points check", () -> AppRunner.visibleTexts(screen).stream().anyMatch(t -> t.contains("不能少于")));
        assertEquals(null, item("算法笔记"));
        // With the price cleared, the toolbar's right button keeps the form as a draft, which the
        // server stores with status 0.
        type(screen, R.id.et_take_price, "");
        tap(screen, R.id.tv_toolbar_right);
        waitFor("the draft on the server", () -> item("算法笔记") != null);
        assertEquals(0, item("算法笔记").status);
    }

    @Test
    public void listsTheBoughtItems() throws Exception {
        // The order is put straight into the store: user 2 paid for item 3. The bought list
        // therefore shows item 3's title and not item 1's.
        KnowledgeApi.Order order = new KnowledgeApi.Order();
        order.id = 900;
        order.knowledgeId = 3;
        order.userId = 2;
        order.authorId = 1;
        order.payStatus = 1;
        TestServer.get().store().knowledge.orders.add(order);
        ServerAccounts.keepInApp(ServerAccounts.login("13800000002", "654321"));
        Activity screen = new AppRunner().start(new Intent(ServerAccounts.host(), KownledgeBuyedActivity.class));
        waitForText(screen, "手机摄影");
        assertTrue(!AppRunner.visibleTexts(screen).contains("Java 入门"));
    }
}
