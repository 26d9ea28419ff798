/*
 * Tests the rich editor reached from creating an event. The tests call the JavaScript bridge
 * registered under "launcher" directly and read back the scripts the app evaluates in the WebView.
 * Uploads are counted through the stub server's file list, taken before and after each action.
 * waitForScript steps the main looper one task at a time, because the shadow keeps only the latest
 * evaluated script. The failure tests clear the stored auth so that uploads fail, then log in
 * again and retry through the page's reupload calls. Music is a content provider that gives the
 * audio picker one song.
 */
package com.evratix.thinksnsplus.modules.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.evratix.thinksnsplus.modules.activities.create.CreateActivitiesActivity;
import com.evratix.thinksnsplus.modules.editor.audio.ChooseAudioListActivity;
import com.evratix.thinksnsplus.modules.follow_fans.PeopleScreens;
import com.evratix.thinksnsplus.modules.home.HomeFragment;
import com.evratix.thinksnsplus.modules.login.AccountScreens;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;
import com.evratix.thinksnsplus.modules.shortvideo.videostore.VideoSelectActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;

/**
 * The rich editor, opened for an event's content. The page's calls into
 * the app go through its "launcher" bridge, as the page would make them.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * JUnit creates a new instance per test, so each test gets its own runner; it is shared by
     * openEditor and the pickers so that settle follows screens opened in sequence.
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

    private TSEditorActivity openEditor() throws Exception {
        Activity events = PeopleScreens.open(mRunner, "13800000001", "123456", HomeFragment.PAGE_FIND, R.id.tv_find_activities);
        com.evratix.baseproject.widget.TabSelectView tabs = events.findViewById(R.id.tsv_toolbar);
        // performClick returns true only when a click listener ran, so each assertTrue shows that
        // the tap actually did something.
        assertTrue(tabs.getRightTextView().performClick());
        Activity create = mRunner.settle();
        assertEquals(CreateActivitiesActivity.class, create.getClass());
        assertTrue(create.findViewById(R.id.iv_activities_content).performClick());
        Activity editor = mRunner.settle();
        assertEquals(TSEditorActivity.class, editor.getClass());
        return (TSEditorActivity) editor;
    }

    private static ShadowWebView web(TSEditorActivity editor) {
        // mEditor's view is the WebView; its shadow exposes the registered bridge objects and the
        // scripts the app evaluated.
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
        // Wall-clock limit of ten seconds, after which the AssertionError below reports which call
        // never came.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            while (!looper.isIdle()) {
                // The last script is checked after every single task; running the queue all at
                // once could let a later script replace the wanted one unseen.
                looper.runOneTask();
                String script = web(editor).getLastEvaluatedJavascript();
                if (script != null && script.contains(call)) {
                    return script;
                }
            }
            // When the looper is idle, a short sleep lets background work post the next tasks.
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + call);
    }

    @Test
    public void insertsAnImageAndSendsItsAddressToThePage() throws Exception {
        TSEditorActivity editor = openEditor();
        // The count is taken first, so files + 1 proves that exactly one upload happened.
        int files = TestServer.get().store().settings.files.size();
        page(editor).chooseImage();
        String sent = waitForScript(editor, "imageUrlReceiver");
        assertEquals(files + 1, TestServer.get().store().settings.files.size());
        assertTrue(sent.contains("api/v2/files/"));
    }

    @Test
    public void finishingChecksThePagesData() throws Exception {
        TSEditorActivity editor = openEditor();
        // Malformed JSON produces the format-error toast and leaves the editor open.
        page(editor).sendContentHTML("{not json");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("编辑内容格式错误", ShadowToast.getTextOfLatestToast());
        assertTrue(!editor.isFinishing());

        // A valid payload finishes the editor with RESULT_OK and stores its html as the chapter
        // data.
        page(editor).sendContentHTML("{\"html\":\"<p>活动内容</p>\",\"empty\":false,\"pendingImages\":[],\"pendingVideos\":[]}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals("<p>活动内容</p>", TSRichTextEditor.Companion.getChapterData(editor));
    }

    /** A file of the device's public folder {@code dir}. */
    private static File deviceFile(String dir, String name) throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(dir), name);
        file.getParentFile().mkdirs();
        // 256 zero bytes make the file exist with a non-zero size.
        Files.write(file.toPath(), new byte[256]);
        return file;
    }

    /** The screen the editor started for a result, once the user is done with it, gives it back. */
    private static void giveBack(TSEditorActivity editor, Activity screen) {
        shadowOf(editor).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static int files() {
        return TestServer.get().store().settings.files.size();
    }

    @Test
    public void insertsAVideoOfTheDevice() throws Exception {
        String clip = deviceFile(Environment.DIRECTORY_MOVIES, "beach.mp4").getPath();
        // The shadow retriever returns this size and a frame at time 1 for the clip's path, since
        // a real decoder is not available.
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addFrame(clip, 1, Bitmap.createBitmap(32, 24, Bitmap.Config.RGB_565));
        TSEditorActivity editor = openEditor();
        int files = files();
        page(editor).chooseVideo();
        Activity select = mRunner.settle();
        assertEquals(VideoSelectActivity.class, select.getClass());
        ((RecyclerView) select.findViewById(R.id.rv_video_select)).getLayoutManager().findViewByPosition(0).performClick();
        assertTrue(select.isFinishing());
        giveBack(editor, select);

        String sent = waitForScript(editor, "videoUrlReceiver");
        // One chosen video leads to two new files on the server.
        assertEquals(files + 2, files());
        assertTrue(sent, sent.contains("api/v2/files/"));
    }

    @Test
    public void aPictureUploadedOnItsRetryIsAnOrdinaryPictureAgain() throws Exception {
        TSEditorActivity editor = openEditor();
        // Clearing the stored auth makes the next upload fail, so the page receives the failure
        // script.
        new AuthRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager()).clearAuthBean();
        page(editor).chooseImage();
        waitForScript(editor, "imageFailedReceiver");
        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
        int files = files();
        // After logging in again, retrying image 1 uploads it exactly once.
        page(editor).reuploadImage("{\"id\":1}");
        waitForScript(editor, "imageUrlReceiver");
        assertEquals(files + 1, files());

        // A second retry of the same image adds no file once it has uploaded; quiet lets any work
        // settle before the count is checked.
        page(editor).reuploadImage("{\"id\":1}");
        AppRunner.quiet();
        assertEquals(files + 1, files());
    }

    /** The device's music: one song. */
    public static class Music extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The columns come from the caller's projection, and addRow throws if its four values
            // do not match their number.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{1L, "晴天", new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "qingtian.mp3").getPath(), 269000L});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void insertsAnAudioOfTheDeviceAndUploadsItAgainAfterAFailure() throws Exception {
        deviceFile(Environment.DIRECTORY_MUSIC, "qingtian.mp3");
        // Registered under the authority "media", so queries the picker sends there reach this
        // provider.
        Robolectric.setupContentProvider(Music.class, "media");
        TSEditorActivity editor = openEditor();
        // Auth is cleared before the audio is chosen, so its first upload fails.
        new AuthRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager()).clearAuthBean();
        page(editor).chooseAudio();
        Activity list = mRunner.settle();
        assertEquals(ChooseAudioListActivity.class, list.getClass());
        RecyclerView rows = list.findViewById(R.id.rv_audio_list);
        // The audio rows load asynchronously, so the test waits for at least one before clicking.
        AccountScreens.waitFor("the audio list", () -> rows.getChildCount() > 0);
        assertTrue(rows.getChildAt(0).performClick());
        giveBack(editor, list);
        waitForScript(editor, "audioFailedReceiver");

        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
        int files = files();
        // The retry runs after logging in again and adds one file, and the page then gets the
        // audio's address.
        page(editor).reuploadAudio("{\"id\":1}");
        String sent = waitForScript(editor, "audioUrlReceiver");
        assertEquals(files + 1, files());
        assertTrue(sent, sent.contains("api/v2/files/"));
    }
}
