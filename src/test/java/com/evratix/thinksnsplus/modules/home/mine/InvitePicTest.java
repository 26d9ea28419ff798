/*
 * Drives the invitation poster that is reached from the mine tab, against the stub server.
 * posterOf logs in, starts the home activity on tab 3, waits for the invite part of the system
 * config and opens the poster. qrText reads the QR code back out of the poster's image view with
 * ZXing, so a test can compare the encoded address. The tests check the invite code, a share
 * counted on the server, saving, the invited-users sheet with its total and score, and the see-all
 * list once more than fifteen users are invited.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.text;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.mine.invite.InvitePicActivity;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;
import com.evratix.thinksnsplus.modules.wallet.coins.invited.list.InvitedUserListActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * From the mine tab the user opens the invitation poster (invite code, QR code of the app's
 * download address), shares it, saves it and looks at the users invited.
 */
@RunWith(RobolectricTestRunner.class)
public class InvitePicTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    private static Activity posterOf(String login, String password) throws Exception {
        // The server's login answer is stored in the app, so the home activity starts as that
        // user.
        ServerAccounts.keepInApp(ServerAccounts.login(login, password));
        AppRunner runner = new AppRunner();
        Activity home = runner.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra(HomeActivity.BUNDLE_CHOOSE_HOME_TAB, 3));
        // The invite entry is tapped only after the app's config holds its invite part.
        waitFor("the app's config", () -> SystemRepository.getAppSystemConfigBean(home).getInvite() != null);
        tap(home, R.id.tv_mine_invite);
        Activity screen = runner.settle();
        assertEquals(InvitePicActivity.class, screen.getClass());
        return screen;
    }

    private static String qrText(ImageView view) throws Exception {
        // The cast works only once the drawable is a BitmapDrawable, which the caller waits for
        // before calling this.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // RGBLuminanceSource takes one ARGB int per pixel, row by row, so the width is also the
        // stride.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // HybridBinarizer turns the luminance into black and white for the reader. If no code is
        // found, decode throws ZXing's NotFoundException instead of returning.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void showsSharesSavesThePosterAndTheInvitedUsers() throws Exception {
        Activity screen = posterOf("13800000001", "123456");
        assertEquals("XM0001", text(screen, R.id.tv_invite_code));
        ImageView qr = screen.findViewById(R.id.iv_rq);
        waitFor("the QR code", () -> qr.getDrawable() instanceof BitmapDrawable);
        assertEquals("https://www.example.com/app/download", qrText(qr));

        tap(screen, R.id.tv_wechat);
        // Integer.valueOf(1).equals stays false instead of throwing an unboxing
        // NullPointerException while the share map has no entry for user 1.
        waitFor("the share counted on the server", () -> Integer.valueOf(1).equals(TestServer.get().store().shares.get(1L)));
        tap(screen, R.id.tv_download);
        waitFor("the saved message", () -> AppRunner.visibleTexts(screen).contains("保存成功"));

        tap(screen, R.id.invite_tv_toolbar_right);
        waitFor("the invited users", () -> AppRunner.visibleTexts(screen).contains("小红"));
        // Account 13800000001 has exactly one invited user, and the sheet shows 50 as its score.
        assertEquals("已邀请 1 人", text(screen, R.id.tv_total_count));
        assertEquals("50", text(screen, R.id.tv_invited_score));
    }

    @Test
    public void aUserWhoInvitedNobodySeesAnEmptySheet() throws Exception {
        Activity screen = posterOf("13800000002", "654321");
        assertEquals("XH0002", text(screen, R.id.tv_invite_code));
        tap(screen, R.id.invite_tv_toolbar_right);
        // With nobody invited, the total reads zero and the score reads 0.
        waitFor("the empty sheet", () -> "已邀请 0 人".equals(text(screen, R.id.tv_total_count)));
        assertEquals("0", text(screen, R.id.tv_invited_score));
    }

    @Test
    public void pastFifteenInvitedSeeAllListsThem() throws Exception {
        AuthBean inviter = ServerAccounts.thridUser("qq", "inviter-token", "邀请达人");
        // Sixteen invitees, one more than fifteen, so the see-all link can appear.
        for (int i = 1; i <= 16; i++) {
            AuthBean invitee = ServerAccounts.thridUser("qq", "invitee-" + i, "受邀" + i);
            // Each invitee sends the inviter's invite code to the server with its own bearer
            // token, and every request must get a 200 answer.
            Request fill = new Request.Builder().url(TestServer.get().baseUrl() + "api/v2/user/invite-code")
                    .header("Authorization", "Bearer " + invitee.getToken())
                    .put(RequestBody.create(MediaType.get("application/json"),
                            "{\"invite_code\":\"" + inviter.getUser().getInvite_code() + "\"}")).build();
            // try-with-resources closes each response, so OkHttp can release its connection before
            // the next request.
            try (Response response = new OkHttpClient().newCall(fill).execute()) {
                assertEquals(200, response.code());
            }
        }
        ServerAccounts.keepInApp(inviter);
        AppRunner runner = new AppRunner();
        Activity home = runner.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra(HomeActivity.BUNDLE_CHOOSE_HOME_TAB, 3));
        tap(home, R.id.tv_mine_invite);
        Activity poster = runner.settle();
        tap(poster, R.id.invite_tv_toolbar_right);
        // The link is waited for, because it only becomes visible after the sheet has loaded the
        // sixteen invited users.
        waitFor("the see-all link", () -> poster.findViewById(R.id.tv_total_all).getVisibility() == View.VISIBLE);
        tap(poster, R.id.tv_total_all);
        Activity list = runner.settle();
        assertEquals(InvitedUserListActivity.class, list.getClass());
        // The newest invitee, 受邀16, must appear in the full list screen.
        waitFor("the invited users", () -> AppRunner.visibleTexts(list).contains("受邀16"));
    }
}
