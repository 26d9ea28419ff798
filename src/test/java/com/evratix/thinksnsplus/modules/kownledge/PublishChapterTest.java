/*
 * Publishes a chapter on item 3 through PublishChapterActivity as the first account, then reads
 * the chapters back through the repository. The rich editor is never run: write() catches the
 * editor's start through Robolectric's shadow, stores the HTML with saveChapterData, and delivers
 * an OK result. chapters() builds a fresh repository on each call, so it reads as whichever
 * account is kept in the app at that moment. The author gets the paid part, and the second
 * account, which hasn't bought the item, gets only the free part.
 */
package com.evratix.thinksnsplus.modules.kownledge;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.type;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.modules.editor.TSEditorActivity;
import com.evratix.thinksnsplus.modules.editor.TSRichTextEditor;
import com.evratix.thinksnsplus.modules.kownledge.chapter.publish.PublishChapterActivity;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import stubserver.KnowledgeApi;

/**
 * The author writes a chapter (title check, content check, free and paid parts from the
 * editor) on his item; the paid part reaches the author only, not a reader who didn't buy.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishChapterTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    /** The rich editor, opened from a content box, hands back what was written. */
    private static void write(Activity screen, int box, String html) {
        tap(screen, box);
        ShadowActivity shadow = shadowOf(screen);
        // Asserting on the next activity started for a result proves that the tap opened the
        // editor.
        ShadowActivity.IntentForResult editor = shadow.getNextStartedActivityForResult();
        assertEquals(TSEditorActivity.class.getName(), editor.intent.getComponent().getClassName());
        // The HTML travels through saveChapterData, not through the result Intent, which is empty.
        // It must be saved before receiveResult so the screen finds it when the result arrives.
        TSRichTextEditor.Companion.saveChapterData(screen, html);
        shadow.receiveResult(editor.intent, Activity.RESULT_OK, new Intent());
    }

    private static List<ChapterBean> chapters(long knowledgeId) throws Exception {
        Object[] box = new Object[1];
        // Only onSuccess is overridden, so a refusal leaves the slot empty, and the wait fails
        // after 20 s.
        new KownledgeRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager()).getChapters(knowledgeId)
                .subscribe(new BaseSubscribeForV2<List<ChapterBean>>() {
                    @Override
                    protected void onSuccess(List<ChapterBean> data) {
                        box[0] = data;
                    }
                });
        waitFor("the chapters", () -> box[0] != null);
        return (List<ChapterBean>) box[0];
    }

    @Test
    public void authorPublishesAChapterWithAPaidPart() throws Exception {
        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
        Intent intent = new Intent(ServerAccounts.host(), PublishChapterActivity.class);
        // The item id goes in as a long under "bundle_kownledge_id".
        intent.putExtra("bundle_kownledge_id", 3L);
        Activity screen = new AppRunner().start(intent);
        // The first tap, with no title yet, must show the title check before any content is asked
        // for.
        tap(screen, R.id.tv_toolbar_right);
        waitFor("the title check", () -> AppRunner.visibleTexts(screen).contains("请输入章节标题"));
        type(screen, R.id.et_chapter_title, "第一章 构图");
        Thread.sleep(1100); // the button takes one tap a second
        tap(screen, R.id.tv_toolbar_right);
        waitFor("the content check", () -> AppRunner.visibleTexts(screen).contains("请输入章节内容"));
        // The free part and the paid part are each filled through their own content box.
        write(screen, R.id.et_free_content, "<p>三分法</p>");
        write(screen, R.id.et_pay_content, "<p>黄金分割</p>");
        Thread.sleep(1100);
        tap(screen, R.id.tv_toolbar_right);
        waitFor("the chapter on the server", () -> {
            // The chapters map is read while holding the store's monitor, as the server fills it
            // while this poll runs.
            synchronized (TestServer.get().store()) {
                return TestServer.get().store().knowledge.chapters.values().stream()
                        .anyMatch(c -> "第一章 构图".equals(c.title));
            }
        });
        KnowledgeApi.Chapter sent = TestServer.get().store().knowledge.chapters.values().stream()
                .filter(c -> "第一章 构图".equals(c.title)).findFirst().get();
        assertEquals(3, sent.knowledgeId);
        assertEquals("<p>三分法</p>", sent.free);
        assertEquals("<p>黄金分割</p>", sent.paid);
        assertEquals(1, sent.status);
        // Read back as the author, the chapter includes paid_content.
        assertEquals("<p>黄金分割</p>", chapters(3).get(0).paid_content);

        // Switching the kept login is enough for the next read, because chapters() builds a new
        // repository each time.
        ServerAccounts.keepInApp(ServerAccounts.login("13800000002", "654321"));
        ChapterBean read = chapters(3).get(0);
        assertEquals("<p>三分法</p>", read.free_content);
        assertNull(read.paid_content);
    }
}
