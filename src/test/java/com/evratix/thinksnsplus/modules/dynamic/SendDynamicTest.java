/*
 * Drives the feed-writing screen end to end against the in-process stub server, then checks what
 * the server's feed store and the app's local feed cache hold afterwards. Each test logs in and
 * reaches the screen either directly through write or through the home tabs and a popup. It then
 * types content, taps the toolbar's right button and polls with waitFor, because the send finishes
 * some time after the tap. The server runs once for the whole class and its feed map is emptied
 * before every test, so a test can treat the first stored feed as its own.
 */
package com.evratix.thinksnsplus.modules.dynamic;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.type;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.popupTexts;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.tapPopup;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.waitForConfig;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.evratix.thinksnsplus.modules.dynamic.send.picture_toll.PictureTollActivity;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.FeedApi;

/**
 * Posting a feed (text and a picture, or two pictures the user picks) through the background
 * task, the task's failed end, and the checks on a paid text.
 */
@RunWith(RobolectricTestRunner.class)
public class SendDynamicTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class, so every test shares one store; clean is what keeps one
        // test's feeds out of the next.
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Before
    public void clean() {
        // Without this reset, a feed posted by an earlier test would break the size() == 1 waits
        // and make iterator().next() pick the wrong feed.
        feeds().feeds.clear();
    }

    private static FeedApi.Data feeds() {
        // Returns the store's live object rather than a snapshot, so waitFor lambdas see feeds the
        // server adds after the call.
        return TestServer.get().store().feeds;
    }

    /** 小明 opens the writing screen with these pictures, as the app starts it. */
    private static Activity write(String... pictures) throws Exception {
        // The stored session decides who posts; the first test expects this account's user id to
        // be 1.
        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
        waitForConfig();
        SendDynamicDataBean data = new SendDynamicDataBean();
        data.setDynamicBelong(0);
        data.setDynamicType(0);
        List<ImageBean> photos = new ArrayList<>();
        // Each path becomes an ImageBean with only its URL set; with no arguments the list is
        // empty and the screen opens without pictures.
        for (String picture : pictures) {
            ImageBean photo = new ImageBean();
            photo.setImgUrl(picture);
            photos.add(photo);
        }
        data.setDynamicPrePhotos(photos);
        SendDynamicActivity.startToSendDynamicActivity(ServerAccounts.host(), data);
        // settle returns the screen in front once the app has run, and the assertion fails fast if
        // some other screen came up instead.
        Activity screen = new AppRunner().settle();
        assertEquals(SendDynamicActivity.class, screen.getClass());
        return screen;
    }

    private static String picture() throws Exception {
        // The name is fixed, so each call overwrites the previous picture in the cache folder.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "send_dynamic.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4×3 bitmap written as PNG gives a real, decodable image file for the upload.
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    private static DynamicDetailBean localFeed() {
        List<DynamicDetailBean> local = new DynamicDetailBeanGreenDaoImpl((Application) RuntimeEnvironment.getApplication())
                .getMultiDataFromCache();
        // The last cached feed is taken to be the one just posted; an empty cache makes get(-1)
        // throw.
        return local.get(local.size() - 1);
    }

    @Test
    public void postsATextWithAPictureAndMarksItSent() throws Exception {
        Activity screen = write(picture());
        type(screen, R.id.et_send_dynamic_content, "今天天气不错");
        tap(screen, R.id.tv_toolbar_right);

        // Posting runs in the background, so the test polls until the server holds exactly one
        // feed.
        waitFor("the feed on the server", () -> feeds().feeds.size() == 1);
        FeedApi.Feed feed = feeds().feeds.values().iterator().next();
        assertEquals("今天天气不错", feed.content);
        assertEquals(1, feed.images.size());
        assertEquals(1L, feed.userId);
        // Once the local copy is marked sent, it carries the server's id, which ties the cached
        // feed to the server record.
        waitFor("the feed marked sent", () -> localFeed().getState() == DynamicDetailBean.SEND_SUCCESS);
        assertEquals(Long.valueOf(feed.id), localFeed().getId());
    }

    @Test
    public void postsTwoPicturesPickedFromTheAlbum() throws Exception {
        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
        AppRunner runner = new AppRunner();
        Activity home = runner.launch();
        tap(home, R.id.tv_home_tab_find);
        tap(home, R.id.tv_find_video);
        tap(runner.settle(), R.id.tv_toolbar_right);
        System.setProperty("app.photo.count", "2");
        // The property is set only around the popup tap, and finally clears it even if tapPopup
        // throws, so it cannot leak into other tests.
        try {
            tapPopup("图片");
        } finally {
            System.clearProperty("app.photo.count");
        }
        Activity screen = runner.settle();
        assertEquals(SendDynamicActivity.class, screen.getClass());
        type(screen, R.id.et_send_dynamic_content, "两张照片");
        tap(screen, R.id.tv_toolbar_right);

        waitFor("the feed on the server", () -> feeds().feeds.size() == 1);
        assertEquals(2, feeds().feeds.values().iterator().next().images.size());
    }

    @Test
    public void aPictureThatCannotBeUploadedLeavesTheFeedFailed() throws Exception {
        // The path names a file that is never written, so the picture cannot be read and the send
        // must fail.
        Activity screen = write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png").getAbsolutePath());
        type(screen, R.id.et_send_dynamic_content, "发不出去的动态");
        tap(screen, R.id.tv_toolbar_right);

        // The failed feed stays in the local cache with its text, while the server's map stays
        // empty because nothing reached it.
        waitFor("the feed marked failed", () -> localFeed().getState() == DynamicDetailBean.SEND_ERROR);
        assertEquals("发不出去的动态", localFeed().getFeed_content());
        assertTrue(feeds().feeds.isEmpty());
    }

    @Test
    public void aPaidTextMustBeLongAndItsTollAWholeNumberAboveZero() throws Exception {
        Activity screen = write();
        ((CheckBox) screen.findViewById(R.id.cb_send_dynamic_toll)).setChecked(true);
        type(screen, R.id.et_send_dynamic_content, "太短了");
        type(screen, R.id.et_send_dynamic_toll_money, "5");
        tap(screen, R.id.tv_toolbar_right);
        // The popup texts double as the failure message. A three-character text with a toll of 5
        // is rejected on length before the amount is looked at.
        assertTrue(popupTexts(), popupTexts().contains("收费动态的文字需多于50字"));

        StringBuilder text = new StringBuilder();
        // 51 characters is one more than the 50 the message names, which passes the length check
        // and leaves the empty amount as the next rejection.
        for (int i = 0; i < 51; i++) {
            text.append('字');
        }
        type(screen, R.id.et_send_dynamic_content, text.toString());
        type(screen, R.id.et_send_dynamic_toll_money, "");
        tap(screen, R.id.tv_toolbar_right);
        assertTrue(popupTexts(), popupTexts().contains("请设置收费金额"));

        // 2.5 is refused as not a whole number; the 3 below is accepted and sent.
        type(screen, R.id.et_send_dynamic_toll_money, "2.5");
        tap(screen, R.id.tv_toolbar_right);
        assertTrue(popupTexts(), popupTexts().contains("必须为整数"));

        type(screen, R.id.et_send_dynamic_toll_money, "3");
        tap(screen, R.id.tv_toolbar_right);
        waitFor("the paid feed on the server", () -> feeds().feeds.size() == 1);
        FeedApi.Feed feed = feeds().feeds.values().iterator().next();
        assertNotNull(feed.node);
        // The toll travels on the feed's node, not on the feed itself.
        assertEquals(3, feed.node.amount);
    }

    @Test
    public void postsIntoTheChosenCircle() throws Exception {
        Activity screen = write();
        ViewGroup circles = screen.findViewById(R.id.ll_send_dynamic_circles);
        // The user's circles load asynchronously, so the row is only scanned once the label is on
        // screen.
        waitFor("the user's circles", () -> AppRunner.visibleTexts(screen).contains("美食分享"));
        // Every child with a matching text is clicked; each child is cast to TextView, so any
        // other kind of child would throw ClassCastException.
        for (int i = 0; i < circles.getChildCount(); i++) {
            if ("美食分享".equals(((TextView) circles.getChildAt(i)).getText().toString())) {
                circles.getChildAt(i).performClick();
            }
        }
        type(screen, R.id.et_send_dynamic_content, "发到圈子里");
        tap(screen, R.id.tv_toolbar_right);

        waitFor("the feed on the server", () -> feeds().feeds.size() == 1);
        // The chosen circle reaches the server as a list holding the single id 2.
        assertEquals(Collections.singletonList(2L), feeds().feeds.values().iterator().next().circles);
    }

    /** A new writing screen with one picture, priced at 8 for download. */
    private static Activity writeWithPricedPicture() throws Exception {
        // The toll box is checked before the first photo tile is clicked, and that click opens the
        // picture-toll screen.
        Activity screen = write(picture());
        ((CheckBox) screen.findViewById(R.id.cb_send_dynamic_toll)).setChecked(true);
        ((ViewGroup) screen.findViewById(R.id.ll_send_dynamic_photos)).getChildAt(0).performClick();
        Activity toll = new AppRunner().settle();
        assertEquals(PictureTollActivity.class, toll.getClass());
        toll.findViewById(R.id.rb_picture_toll_download).performClick();
        type(toll, R.id.et_picture_toll_amount, "8");
        tap(toll, R.id.bt_picture_toll_sure);
        assertTrue(toll.isFinishing());
        // Robolectric does not deliver activity results by itself, so the toll screen's code and
        // data are handed to the writing screen as if it had returned.
        shadowOf(screen).receiveResult(toll.getIntent(), shadowOf(toll).getResultCode(), shadowOf(toll).getResultIntent());
        return screen;
    }

    @Test
    public void pricesAPictureForDownload() throws Exception {
        Activity screen = writeWithPricedPicture();
        type(screen, R.id.et_send_dynamic_content, "图片要付费下载");
        tap(screen, R.id.tv_toolbar_right);

        waitFor("the feed on the server", () -> feeds().feeds.size() == 1);
        FeedApi.Image image = feeds().feeds.values().iterator().next().images.get(0);
        // The download choice and the typed 8 arrive on the first image as its type and its node's
        // amount.
        assertEquals("download", image.type);
        assertEquals(8, image.node.amount);
    }

    @Test
    public void aPricedPictureIsFreeOnceTheTollIsTurnedOff() throws Exception {
        Activity screen = writeWithPricedPicture();
        ((CheckBox) screen.findViewById(R.id.cb_send_dynamic_toll)).setChecked(false);
        type(screen, R.id.et_send_dynamic_content, "图片免费");
        tap(screen, R.id.tv_toolbar_right);

        waitFor("the feed on the server", () -> feeds().feeds.size() == 1);
        FeedApi.Image image = feeds().feeds.values().iterator().next().images.get(0);
        assertNull(image.type);
        assertNull(image.node);
    }
}
