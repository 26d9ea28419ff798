/*
 * Drives the rich editor's choose-audio call end to end against a fake media library. Media is
 * registered as the content provider under the "media" authority before the app is opened, so the
 * list screen's queries run as SQL on its in-memory table. The test logs in, goes from the find
 * tab to the create screen and then to the editor, and calls the editor's JavaScript bridge as the
 * page would. It then checks which rows the list shows and how it formats them, and what result
 * the list returns when a row is tapped.
 */
package com.evratix.thinksnsplus.modules.editor.audio;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.activities.create.CreateActivitiesActivity;
import com.evratix.thinksnsplus.modules.editor.TSEditorActivity;
import com.evratix.thinksnsplus.modules.editor.TSRichTextEditor;
import com.evratix.thinksnsplus.modules.follow_fans.PeopleScreens;
import com.evratix.thinksnsplus.modules.home.HomeFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The rich editor's "音频" button opens the list of the device's music; the chosen one goes
 * back with the result. The device's media library is a small provider over SQLite.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseAudioTest {
    /**
     * The single runner for the test's steps: each settle call returns the activity that the
     * previous tap or call opened.
     */
    private final AppRunner mRunner = new AppRunner();

    /**
     * Runs once for the class, so every test shares one server and its store until stopServer.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    /** The device's audio table, answering queries as SQL. */
    public static class Media extends ContentProvider {
        /**
         * An in-memory database built with the provider, so every registration starts from the
         * rows inserted in onCreate.
         */
        private final SQLiteDatabase mDb = SQLiteDatabase.create(null);

        @Override
        public boolean onCreate() {
            // Runs when the provider is set up. It holds three rows, and only ids 1 and 3 have
            // is_music set to 1; id 2 is there to be left out.
            mDb.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, _data TEXT, duration INTEGER, is_music INTEGER)");
            mDb.execSQL("INSERT INTO audio VALUES (1, '夜曲', '/sdcard/Music/yequ.mp3', 226000, 1)");
            mDb.execSQL("INSERT INTO audio VALUES (2, '提示音', '/sdcard/Notifications/ding.ogg', 1000, 0)");
            mDb.execSQL("INSERT INTO audio VALUES (3, '晴天', '/sdcard/Music/qingtian.mp3', 269000, 1)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The Uri is ignored and there is no grouping or having, so the caller's projection,
            // selection, arguments and sort order decide the whole result.
            return mDb.query("audio", projection, selection, args, null, null, order);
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
    public void choosesAnAudioFromTheEditor() throws Exception {
        // This must come before the app opens any screen, so that queries to the "media" authority
        // reach this table rather than an empty one.
        Robolectric.setupContentProvider(Media.class, "media");
        // Logs in as the first account, opens home on the find tab and taps the activities entry.
        Activity events = PeopleScreens.open(mRunner, "13800000001", "123456", HomeFragment.PAGE_FIND, R.id.tv_find_activities);
        com.evratix.baseproject.widget.TabSelectView tabs = events.findViewById(R.id.tsv_toolbar);
        // The toolbar's right text is the button that opens the create screen; performClick
        // returns true only when a click listener is set.
        assertTrue(tabs.getRightTextView().performClick());
        Activity create = mRunner.settle();
        assertEquals(CreateActivitiesActivity.class, create.getClass());
        // Tapping the content area opens the editor in place of an ordinary text field.
        assertTrue(create.findViewById(R.id.iv_activities_content).performClick());
        TSEditorActivity editor = (TSEditorActivity) mRunner.settle();

        ((TSRichTextEditor.TSAndroid4JsInterface) shadowOf(editor.mEditor.getView()).getJavascriptInterface("launcher")).chooseAudio();
        // Runs the work that is pending on the main thread, so the list activity has been started
        // before settle looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        Activity list = mRunner.settle();
        assertEquals(ChooseAudioListActivity.class, list.getClass());
        RecyclerView rows = list.findViewById(R.id.rv_audio_list);
        // Waits for two things: the adapter must have data and the rows must be laid out, because
        // getChildAt below reads the laid-out views.
        waitFor("the audio list", () -> rows.getAdapter().getItemCount() > 0 && rows.getChildCount() > 0);
        // There are three rows but only two items: the row with is_music 0 is filtered out.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("夜曲", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_audio_title)).getText().toString());
        // The second row is id 3, whose 269000 ms is 269 s, which is 4 minutes and 29 seconds,
        // shown as "4:29".
        assertEquals("4:29", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_audio_duration)).getText().toString());

        // Picking a row ends the list at once with RESULT_OK and returns the row's file path under
        // BUNDLE_AUDIO_PATH.
        assertTrue(rows.getChildAt(1).performClick());
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("/sdcard/Music/qingtian.mp3", shadowOf(list).getResultIntent().getStringExtra(ChooseAudioListActivity.BUNDLE_AUDIO_PATH));
    }
}
