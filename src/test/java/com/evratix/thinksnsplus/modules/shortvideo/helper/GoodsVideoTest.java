/*
 * Checks that a goods detail plays its banner video only after the user allows mobile data. Before
 * the test, goods 3 in the stub store gets an extra photo carrying a video URL, and the shadow
 * media player gets a media info for that URL. The test opens the points goods zone from the mine
 * tab and taps row 1 to reach the detail. It finds the GoodsVideoView and taps start, which must
 * raise a confirm dialog. Accepting it starts playback, and a second tap pauses.
 */
package com.evratix.thinksnsplus.modules.shortvideo.helper;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.settings.MineEntries;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

/**
 * A goods' video heads its detail's banner in the goods video player; started over mobile
 * data, the player asks first, plays once allowed, and pauses.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsVideoTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
        // The store is changed before any screen loads, so the detail answer for goods 3 already
        // lists this photo and its video URL.
        TestServer.get().store().shop.goods.get(3L).getAsJsonArray("photos").add(new com.google.gson.Gson().fromJson(
                "{\"image\": {\"url\": \"files/goods-3.png\"}, \"video\": {\"url\": \"http://127.0.0.1/u-disk.mp4\"}}", com.google.gson.JsonObject.class));
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Test
    public void playsTheGoodsVideoOnceMobileDataIsAllowed() throws Exception {
        // The flag is static and shared by every Jzvd player; left true from elsewhere, the start
        // tap would skip the dialog, and getLatestDialog would not return a fresh dialog.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = false;
        // the 30 s video as the device's media player reads it
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/u-disk.mp4"), new ShadowMediaPlayer.MediaInfo(30000, 0));
        AppRunner runner = new AppRunner();
        Activity zone = MineEntries.open(runner, "13800000001", "123456", R.id.tv_mine_score_goods);
        waitForText(zone, "积分U盘");
        ((RecyclerView) zone.findViewById(R.id.rv_list)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // settle runs inside the poll so the detail activity becomes current as soon as it starts,
        // and the poll ends once it has the player view.
        waitFor("the goods video", () -> runner.settle().findViewById(R.id.videoplayer) != null);
        GoodsVideoView video = runner.current().findViewById(R.id.videoplayer);
        assertEquals("http://127.0.0.1/u-disk.mp4", video.getCurrentUrl());

        video.findViewById(R.id.start).performClick();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the posted prepare and start, so the state reads as playing afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Jzvd.WIFI_TIP_DIALOG_SHOWED);
        // The manager must hold this player as the current one, which shows that this view took
        // playback.
        assertEquals(video, JzvdMgr.getCurrentJzvd());
        assertEquals(Jzvd.CURRENT_STATE_PLAYING, video.currentState);
        assertTrue(video.stateText.getText().toString().startsWith("播放中"));

        // The pause is asserted without idling, so it takes effect within the click itself.
        video.findViewById(R.id.start).performClick();
        assertEquals(Jzvd.CURRENT_STATE_PAUSE, video.currentState);
    }
}
