package com.evratix.thinksnsplus.modules.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.activities.create.CreateActivitiesActivity;
import com.evratix.thinksnsplus.modules.follow_fans.PeopleScreens;
import com.evratix.thinksnsplus.modules.home.HomeFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * C25, C28: the rich editor, opened for an event's content. The page's calls into the app go
 * through its "launcher" bridge, as the page would make them.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    private final AppRunner mRunner = new AppRunner();

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    private TSEditorActivity openEditor() throws Exception {
        Activity events = PeopleScreens.open(mRunner, "13800000001", "123456", HomeFragment.PAGE_FIND, R.id.tv_find_activities);
        com.evratix.baseproject.widget.TabSelectView tabs = events.findViewById(R.id.tsv_toolbar);
        assertTrue(tabs.getRightTextView().performClick());
        Activity create = mRunner.settle();
        assertEquals(CreateActivitiesActivity.class, create.getClass());
        assertTrue(create.findViewById(R.id.iv_activities_content).performClick());
        Activity editor = mRunner.settle();
        assertEquals(TSEditorActivity.class, editor.getClass());
        return (TSEditorActivity) editor;
    }

    private static ShadowWebView web(TSEditorActivity editor) {
        return shadowOf(editor.mEditor.getView());
    }

    private static TSRichTextEditor.TSAndroid4JsInterface page(TSEditorActivity editor) {
        return (TSRichTextEditor.TSAndroid4JsInterface) web(editor).getJavascriptInterface("launcher");
    }

    /**
     * The first script sent to the page containing {@code call}; the main thread's tasks run one by
     * one so that no script is missed (the preview and the address may reach the page in any order).
     */
    private static String waitForScript(TSEditorActivity editor, String call) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            while (!looper.isIdle()) {
                looper.runOneTask();
                String script = web(editor).getLastEvaluatedJavascript();
                if (script != null && script.contains(call)) {
                    return script;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + call);
    }

    @Test
    public void insertsAnImageAndSendsItsAddressToThePage() throws Exception {
        TSEditorActivity editor = openEditor();
        int files = TestServer.get().store().settings.files.size();
        page(editor).chooseImage();
        String sent = waitForScript(editor, "imageUrlReceiver");
        assertEquals(files + 1, TestServer.get().store().settings.files.size());
        assertTrue(sent.contains("api/v2/files/"));
    }

    @Test
    public void finishingChecksThePagesData() throws Exception {
        TSEditorActivity editor = openEditor();
        page(editor).sendContentHTML("{not json");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("编辑内容格式错误", ShadowToast.getTextOfLatestToast());
        assertTrue(!editor.isFinishing());

        page(editor).sendContentHTML("{\"html\":\"<p>活动内容</p>\",\"empty\":false,\"pendingImages\":[],\"pendingVideos\":[]}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals("<p>活动内容</p>", TSRichTextEditor.Companion.getChapterData(editor));
    }
}
