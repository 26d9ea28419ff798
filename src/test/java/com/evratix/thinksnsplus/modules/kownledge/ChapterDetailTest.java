/*
 * Drives the chapter screens of item 3 against the test server. Each test starts from the two
 * chapters that @Before writes into the server store, logs in through ServerAccounts and opens an
 * activity through AppRunner. It then polls the UI or the store with waitFor until the expected
 * state appears. Views are found by walking the live fragment and view trees, so only rows and
 * popup entries that are attached and shown can be matched. The server starts once for the whole
 * class, so any store change a test makes carries into later tests unless @Before rewrites it.
 */
package com.evratix.thinksnsplus.modules.kownledge;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.modules.kownledge.chapter.detail.ChapterDetailActivity;
import com.evratix.thinksnsplus.modules.kownledge.chapter.detail.ChapterDetailFragment;
import com.evratix.thinksnsplus.modules.kownledge.chapter.list.ChapterListFragment;
import com.evratix.thinksnsplus.modules.kownledge.detail.container.KownledgeDetailActivity;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.KnowledgeApi;

/**
 * A buyer reads 小明's item chapter by chapter (free and paid parts, prev/next, the read mark
 * after 5 s); someone who didn't buy it gets no paid part.
 */
@RunWith(RobolectricTestRunner.class)
public class ChapterDetailTest {
    /**
     * JUnit makes a new instance for every test method, so each test drives its own activities
     * through a fresh runner.
     */
    private final AppRunner mRunner = new AppRunner();

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    /** Two published chapters of item 3 (小明's), each with a paid part. */
    @Before
    public void chapters() {
        KnowledgeApi.Data data = TestServer.get().store().knowledge;
        // Clearing first keeps exactly these two chapters, even after theAuthorDeletesAChapter has
        // removed one in a previous test.
        data.chapters.clear();
        // Each row is title, free part and paid part. Row i gets id 201 + i, so the first chapter
        // is 201 and the second is 202, which the tests below rely on.
        String[][] chapters = {{"第一章 构图", "<p>三分法</p>", "<p>黄金分割</p>"}, {"第二章 光线", "<p>顺光</p>", "<p>逆光</p>"}};
        for (int i = 0; i < chapters.length; i++) {
            KnowledgeApi.Chapter c = new KnowledgeApi.Chapter();
            c.id = 201 + i;
            c.knowledgeId = 3;
            c.title = chapters[i][0];
            c.free = chapters[i][1];
            c.paid = chapters[i][2];
            c.status = 1;
            data.chapters.put(c.id, c);
        }
    }

    /** Logged in as a user who is no knowledge admin, as the server now answers. */
    private static void loginAs(String phone, String password) throws Exception {
        ServerAccounts.keepInApp(ServerAccounts.login(phone, password));
        TSUerPerMissonUtil.getInstance().update();
        // The flag is polled rather than read once, so the steps after login run only once it has
        // settled to false.
        waitFor("the permissions", () -> !TSUerPerMissonUtil.getInstance().hasKownMAdmin());
    }

    /**
     * Returns the laid-out row of the detail's chapter list whose title equals title exactly. It
     * returns null when the list fragment has no view yet or the row isn't attached; rows scrolled
     * off screen are not RecyclerView children and so are never found. Callers poll it with
     * waitFor and then call it again to click.
     */
    private static View chapterRow(KownledgeDetailActivity detail, String title) {
        for (Fragment page : detail.getContanierFragment().getChildFragmentManager().getFragments()) {
            if (page instanceof ChapterListFragment && page.getView() != null) {
                RecyclerView list = page.getView().findViewById(R.id.rv_list);
                for (int i = 0; i < list.getChildCount(); i++) {
                    TextView text = list.getChildAt(i).findViewById(R.id.tv_chapter_title);
                    if (text != null && title.equals(text.getText().toString())) {
                        return list.getChildAt(i);
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void aBuyerReadsTheChaptersAndTheLastReadIsMarked() throws Exception {
        // A paid order (payStatus 1) on item 3 is stored before login so the reader counts as
        // having bought it. The test keeps this same object so it can later read the read mark
        // written onto it.
        KnowledgeApi.Order order = new KnowledgeApi.Order();
        order.id = 300;
        order.knowledgeId = 3;
        order.userId = 2;
        order.authorId = 1;
        order.payStatus = 1;
        TestServer.get().store().knowledge.orders.add(order);
        loginAs("13800000002", "654321");
        KownledgeBean bean = new KownledgeBean();
        bean.id = 3L;
        mRunner.start(new Intent(ServerAccounts.host(), KownledgeDetailActivity.class)
                .putExtra("bundle_data_kownledge", (android.os.Parcelable) bean));
        KownledgeDetailActivity detail = (KownledgeDetailActivity) mRunner.settle();
        waitFor("the chapter list", () -> chapterRow(detail, "第一章 构图") != null);
        // Looked up again because the polled lambda's result isn't kept; the click starts the
        // chapter activity that settle() then returns.
        chapterRow(detail, "第一章 构图").performClick();
        Activity chapter = mRunner.settle();
        assertEquals(ChapterDetailActivity.class, chapter.getClass());
        waitFor("the first chapter", () -> "第一章 构图".equals(((TextView) chapter.findViewById(R.id.tv_chapter_title)).getText().toString()));
        // With the purchase, both the free and the paid web views show and the pay tips are
        // hidden. On the first of two chapters only "next" is enabled.
        assertEquals(View.VISIBLE, chapter.findViewById(R.id.webview_free).getVisibility());
        assertEquals(View.VISIBLE, chapter.findViewById(R.id.webview_pay).getVisibility());
        assertEquals(View.GONE, chapter.findViewById(R.id.ll_pay_tips).getVisibility());
        assertFalse(chapter.findViewById(R.id.txt_last).isEnabled());
        assertTrue(chapter.findViewById(R.id.txt_next).isEnabled());

        // Moving on to chapter 202 flips the buttons: with no third chapter, next turns disabled
        // and last turns enabled.
        tap(chapter, R.id.txt_next);
        waitFor("the second chapter", () -> "第二章 光线".equals(((TextView) chapter.findViewById(R.id.tv_chapter_title)).getText().toString()));
        // The second row's paid text reaching the fragment's bean shows that the paid part was
        // delivered for this chapter too.
        assertEquals("<p>逆光</p>", ((ChapterDetailActivity) chapter).getContanierFragment().getChapterBean().paid_content);
        assertTrue(chapter.findViewById(R.id.txt_last).isEnabled());
        assertFalse(chapter.findViewById(R.id.txt_next).isEnabled());
        // The mark is written some time after the page shows, so it is polled. It must name 202,
        // the chapter open at that moment.
        waitFor("the read mark", () -> order.lastReadChapter == 202);
    }

    @Test
    public void aReaderWhoDidNotBuyGetsNoPaidPart() throws Exception {
        loginAs("13800000003", "123456");
        // No order is stored for this reader; the chapter is opened directly from a ChapterBean
        // naming chapter 201 of item 3 and its author id.
        com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean bean = new com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean();
        bean.id = 201L;
        bean.knowledge = new KownledgeBean();
        bean.knowledge.id = 3L;
        bean.knowledge.author_id = 1;
        ChapterDetailActivity chapter = (ChapterDetailActivity) mRunner.start(new Intent(ServerAccounts.host(), ChapterDetailActivity.class)
                .putExtra(ChapterDetailFragment.chapterDataKey, (android.os.Parcelable) bean));
        waitFor("the chapter", () -> "第一章 构图".equals(((TextView) chapter.findViewById(R.id.tv_chapter_title)).getText().toString()));
        // Without a purchase, paid_content stays null, the paid web view is gone and the pay tips
        // show in its place.
        assertNull(chapter.getContanierFragment().getChapterBean().paid_content);
        assertEquals(View.GONE, chapter.findViewById(R.id.webview_pay).getVisibility());
        assertEquals(View.VISIBLE, chapter.findViewById(R.id.ll_pay_tips).getVisibility());
    }

    /** Taps the shown pop-up row reading {@code text}. */
    private static boolean tapText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view.performClick();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (tapText(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void tapPopup(String text) {
        // Robolectric's latest popup is used, so each call acts on whatever popup the previous tap
        // opened.
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(text, tapText(popup.getContentView(), text));
        // Idling the main looper runs the work the click posted, such as showing the next popup,
        // before the caller goes on.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void theAuthorDeletesAChapter() throws Exception {
        // Logs in without waiting for permissions, unlike loginAs.
        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
        com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean bean = new com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean();
        bean.id = 202L;
        bean.knowledge = new KownledgeBean();
        bean.knowledge.id = 3L;
        bean.knowledge.author_id = 1;
        ChapterDetailActivity chapter = (ChapterDetailActivity) mRunner.start(new Intent(ServerAccounts.host(), ChapterDetailActivity.class)
                .putExtra(ChapterDetailFragment.chapterDataKey, (android.os.Parcelable) bean));
        waitFor("the chapter", () -> "第二章 光线".equals(((TextView) chapter.findViewById(R.id.tv_chapter_title)).getText().toString()));
        tap(chapter, R.id.iv_more);
        // The first tap opens a confirmation popup that becomes the latest one, so the next call
        // taps its confirm row.
        tapPopup("删除");
        tapPopup("删除章节");
        // Polls the store until chapter 202 is gone; @Before puts it back for the next test.
        waitFor("the chapter deleted", () -> !TestServer.get().store().knowledge.chapters.containsKey(202L));
        waitFor("the success tip", () -> AppRunner.visibleTexts(chapter).contains("删除成功"));
        mRunner.settle(); // the tip times out
        // The activity counts as finishing only once the tip has timed out.
        assertTrue(chapter.isFinishing());
    }
}
