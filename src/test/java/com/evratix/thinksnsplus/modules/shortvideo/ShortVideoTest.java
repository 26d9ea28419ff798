/*
 * Runs the app end to end against the stub server to turn a device video into a video feed. clip
 * writes a small file into the Movies folder and registers a 20 s, 320x240 AVC track for its path
 * with the media shadows. It must run before the app starts so the selection screen can list the
 * clip. The test logs in, goes from the find tab to the video list, and picks 视频 in the toolbar
 * pop-up. It then taps the first clip, confirms the cut, and checks the data the send screen
 * receives.
 */
package com.evratix.thinksnsplus.modules.shortvideo;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.tapPopup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicFragment;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;
import com.evratix.thinksnsplus.modules.shortvideo.cut.CutVideoActivity;
import com.evratix.thinksnsplus.modules.shortvideo.videostore.VideoSelectActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

/**
 * A clip of the device's videos is picked from the video feed's send menu, cut, and handed to
 * the writing screen as a video feed.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {
    /**
     * The server starts once for the whole class, so every screen in the test loads its data from
     * the same store.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    /** A 20 s clip in the device's Movies folder, as the media framework reads it. */
    private static File clip() throws Exception {
        // The path comes from the Robolectric file system, which has no Movies folder at first;
        // mkdirs creates it, and its false result when the folder already exists is ignored.
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        movies.mkdirs();
        File clip = new File(movies, "beach.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            // The 256 zero bytes only make the file exist with a length, because the shadows below
            // answer for the path and the bytes are never read.
            out.write(new byte[256]);
        }
        // Both shadows key on this absolute path string, so the app must open the very same path
        // to get the metadata and the track.
        String path = clip.getAbsolutePath();
        // The duration of 20000 ms is the 20 s clip, given as text because the retriever returns
        // metadata as strings.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "20000");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        // One video track in the same 320x240 size, with 64 bytes of sample data, gives the cut
        // step something to extract.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), MediaFormat.createVideoFormat("video/avc", 320, 240), new byte[64]);
        return clip;
    }

    @Test
    public void cutsAClipIntoAVideoFeed() throws Exception {
        // Only the side effects are needed, so the returned file is dropped.
        clip();
        // The account is logged in and kept in the app before launch, so the home screen opens as
        // that user.
        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
        AppRunner runner = new AppRunner();
        Activity home = runner.launch();
        tap(home, R.id.tv_home_tab_find);
        tap(home, R.id.tv_find_video);
        Activity list = runner.settle();
        tap(list, R.id.tv_toolbar_right);
        // tapPopup clicks the 视频 row of the toolbar pop-up and idles the main looper, so the
        // selection screen has started by the time settle runs.
        tapPopup("视频");
        Activity select = runner.settle();
        assertEquals(VideoSelectActivity.class, select.getClass());
        RecyclerView videos = select.findViewById(R.id.rv_video_select);
        // Row 0 must already be laid out for findViewByPosition to return it; the test expects it
        // to be the clip written above.
        videos.getLayoutManager().findViewByPosition(0).performClick();
        Activity cut = runner.settle();
        assertEquals(CutVideoActivity.class, cut.getClass());

        tap(cut, R.id.tv_toolbar_right);
        // The cut finishes after posted work, so each poll first idles the main looper; the cut
        // screen finishing marks the hand-off to the send screen.
        waitFor("the cut clip", () -> {
            shadowOf(Looper.getMainLooper()).idle();
            return cut.isFinishing();
        });
        Activity send = runner.settle();
        assertEquals(SendDynamicActivity.class, send.getClass());
        // The send screen receives the feed as a Serializable extra under the fragment's key.
        SendDynamicDataBean data = (SendDynamicDataBean) send.getIntent().getSerializableExtra(SendDynamicFragment.SEND_DYNAMIC_DATA);
        assertEquals(SendDynamicDataBean.VIDEO_TEXT_DYNAMIC, data.getDynamicType());
        // A length above zero shows that the cut wrote an output file, not just a path.
        assertTrue(new File(data.getVideoInfo().path).length() > 0);
    }
}
