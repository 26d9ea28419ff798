/*
 * Drives the scan screen reached from the mine tab, feeding it QR codes as picked pictures.
 * scanScreen logs in, starts the home activity on tab 3, waits for the user's name and taps the
 * scan entry. qrCode draws a code with ZXing into a bitmap, and pick answers the screen's picture
 * request with that bitmap saved as a PNG. A web address must start a view intent for that
 * address, other text is only shown, and a picture without a code shows a refusal and leaves the
 * result empty.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.text;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.mine.scan.ScanCodeActivity;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * From the mine tab the user scans a QR code (a picked picture, the camera's stand-in); a web
 * address opens in the browser.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanCodeTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    private static Activity scanScreen() throws Exception {
        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
        AppRunner runner = new AppRunner();
        Intent home = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra(HomeActivity.BUNDLE_CHOOSE_HOME_TAB, 3);
        Activity activity = runner.start(home);
        // The scan entry is tapped only after the mine tab shows the logged-in user's name.
        waitFor("the user on the mine tab", () -> AppRunner.visibleTexts(activity).contains("小明"));
        tap(activity, R.id.tv_mine_scan);
        Activity screen = runner.settle();
        assertEquals(ScanCodeActivity.class, screen.getClass());
        return screen;
    }

    /** Picks a picture: the screen asks for one, the user's choice comes back. */
    private static void pick(Activity screen, Bitmap picture) throws Exception {
        tap(screen, R.id.tv_scan_pick);
        // The screen must have asked for a picture with a for-result start. This call takes that
        // request off the shadow's queue.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        // The plain started-activities queue is cleared as well, so a later getNextStartedActivity
        // sees only what the scan starts and not the picker.
        shadowOf(screen).clearNextStartedActivities();
        // The result carries the picture as a file URI, so the bitmap is first written to a
        // temporary PNG. PNG is lossless, so the quality of 100 has no effect.
        File file = File.createTempFile("scan", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The answer is matched to the request by its intent and returns RESULT_OK with the file's
        // URI as its data.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static Bitmap qrCode(String content) throws Exception {
        // Encoding at 300 by 300 gives a matrix of that size. Each set bit becomes a black pixel
        // and every other pixel becomes white.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    @Test
    public void aScannedAddressOpensInTheBrowser() throws Exception {
        Activity screen = scanScreen();
        pick(screen, qrCode("https://www.example.com/app/download"));

        waitFor("the code's text", () -> "https://www.example.com/app/download".equals(text(screen, R.id.tv_scan_result)));
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://www.example.com/app/download"), browser.getData());
    }

    @Test
    public void otherTextIsShownAndAPictureWithoutCodeIsRefused() throws Exception {
        Activity screen = scanScreen();
        pick(screen, qrCode("XM0001"));
        waitFor("the code's text", () -> "XM0001".equals(text(screen, R.id.tv_scan_result)));
        // Plain text such as an invite code starts no activity, so the queue is empty.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // An all-white 100 by 100 picture holds no code to find.
        Bitmap blank = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        pick(screen, blank);
        waitFor("the refusal", () -> AppRunner.visibleTexts(screen).contains("未识别到二维码"));
        // After a refused picture, the earlier result text XM0001 is gone.
        assertTrue(text(screen, R.id.tv_scan_result).isEmpty());
    }
}
