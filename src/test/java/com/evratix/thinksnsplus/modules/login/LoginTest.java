/*
 * Logs in from the app's start by password, by SMS code and through a third-party account, against
 * the stub server. Each test builds a fresh AppRunner and expects launch() to land on
 * LoginActivity, so no login may be kept from an earlier test. A successful login is judged by the
 * login screen finishing, with settle() returning the home activity that follows it. Failed logins
 * are judged by the tip under the form and by getmCurrentLoginAuth() staying null. Store changes
 * made for a test (a renamed user, an expired code) are made directly on the server's store.
 */
package com.evratix.thinksnsplus.modules.login;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.text;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.type;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitForError;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.login.signin.ThridSignInStandIn;
import com.evratix.thinksnsplus.modules.third_platform.bind.BindOldAccountActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.Store;

/**
 * Logging in by password, by SMS code and by a third-party account, from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    private static Store store() {
        return TestServer.get().store();
    }

    /** Starts the app logged out: it shows the log-in screen. */
    private static Activity loginScreen(AppRunner runner) {
        Activity login = runner.launch();
        // The assertion fails here if a login kept from an earlier test makes the app open some
        // other screen.
        assertTrue("expected the log-in screen, not " + login, login instanceof LoginActivity);
        return login;
    }

    private static Activity loginByPassword(AppRunner runner, String account, String password) throws Exception {
        Activity login = loginScreen(runner);
        type(login, R.id.et_login_account, account);
        type(login, R.id.et_login_password, password);
        tap(login, R.id.bt_login);
        // Waiting for the login screen to finish makes sure the login finished before settle()
        // looks for the next activity.
        waitFor("the log-in to end", login::isFinishing);
        return runner.settle();
    }

    @Test
    public void passwordLoginEndsOnHome() throws Exception {
        Activity home = loginByPassword(new AppRunner(), "小明", "123456");

        assertTrue("expected home, not " + home, home instanceof HomeActivity);
        tap(home, R.id.tv_home_tab_mine);
        assertTrue(AppRunner.visibleTexts(home).contains("小明"));
        // Logging in by the account name yields user id 1.
        assertEquals(1L, AppApplication.getmCurrentLoginAuth().getUser_id());
    }

    @Test
    public void smsLoginEndsOnHome() throws Exception {
        AppRunner runner = new AppRunner();
        Activity login = loginScreen(runner);
        tap(login, R.id.tv_login_switch_mode);
        type(login, R.id.et_login_phone, "13800000002");
        tap(login, R.id.bt_login_send_code);
        // The wait needs both the code in the store and the button's countdown text, so both the
        // server and the screen have finished the send.
        waitFor("the code to be sent", () -> store().lastCode("13800000002") != null
                && text(login, R.id.bt_login_send_code).matches("\\d+秒后重发"));
        // The code is taken from the server's store, standing in for the text message.
        type(login, R.id.et_login_code, store().lastCode("13800000002"));
        tap(login, R.id.bt_login);
        waitFor("the log-in to end", login::isFinishing);

        Activity home = runner.settle();
        assertTrue("expected home, not " + home, home instanceof HomeActivity);
        tap(home, R.id.tv_home_tab_mine);
        assertTrue(AppRunner.visibleTexts(home).contains("小红"));
    }

    @Test
    public void thirdPartyLoginOfBoundAccount() throws Exception {
        // this device's QQ account was bound to 小明 before
        String token = new ThridSignInStandIn(RuntimeEnvironment.getApplication()).accessToken("qq");
        Request bind = new Request.Builder()
                .url(TestServer.get().baseUrl() + "api/v2/socialite/qq")
                .patch(RequestBody.create(MediaType.get("application/json"),
                        "{\"access_token\":\"" + token + "\",\"login\":\"小明\",\"password\":\"123456\"}"))
                .build();
        try (Response response = new OkHttpClient().newCall(bind).execute()) {
            assertEquals(200, response.code());
        }

        AppRunner runner = new AppRunner();
        Activity login = loginScreen(runner);
        tap(login, R.id.tv_login_qq);
        waitFor("the log-in to end", login::isFinishing);

        Activity home = runner.settle();
        assertTrue("expected home, not " + home, home instanceof HomeActivity);
        tap(home, R.id.tv_home_tab_mine);
        assertTrue(AppRunner.visibleTexts(home).contains("小明"));
    }

    @Test
    public void unboundThirdPartyAccountAsksHowToGoOn() throws Exception {
        Activity login = loginScreen(new AppRunner());
        tap(login, R.id.tv_login_wechat);
        // The WeChat account was never bound, so instead of logging in, the screen shows the
        // choice of how to go on.
        waitFor("the choice", () -> login.findViewById(R.id.ll_thrid_bind_choice).getVisibility() == View.VISIBLE);

        tap(login, R.id.bt_thrid_bind_old);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BindOldAccountActivity.class.getName(), next.getComponent().getClassName());
        // Choosing to bind an old account only opens BindOldAccountActivity; no login is stored.
        assertNull(AppApplication.getmCurrentLoginAuth());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        Activity login = loginScreen(new AppRunner());
        type(login, R.id.et_login_account, "小明");
        type(login, R.id.et_login_password, "654321");
        tap(login, R.id.bt_login);

        waitForError(login, "密码错误");
        assertFalse(login.isFinishing());
        assertNull(AppApplication.getmCurrentLoginAuth());
    }

    @Test
    public void wrongOrExpiredCodeIsRefused() throws Exception {
        Activity login = loginScreen(new AppRunner());
        tap(login, R.id.tv_login_switch_mode);
        type(login, R.id.et_login_phone, "13800000003");
        tap(login, R.id.bt_login_send_code);
        waitFor("the code to be sent", () -> store().lastCode("13800000003") != null
                && text(login, R.id.bt_login_send_code).matches("\\d+秒后重发"));
        String code = store().lastCode("13800000003");

        // The wrong code is the real one plus 1, kept to four digits: "1234" becomes "1235", and
        // "9999" wraps to "0000". So it differs from any four-digit code.
        type(login, R.id.et_login_code, String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        tap(login, R.id.bt_login);
        waitForError(login, "验证码错误");

        // Once the code has expired, even the correct code is refused with the expiry message.
        store().expireCode("13800000003");
        type(login, R.id.et_login_code, code);
        tap(login, R.id.bt_login);
        waitForError(login, "验证码已过期");
        assertNull(AppApplication.getmCurrentLoginAuth());
    }

    @Test
    public void tokenIsKeptAndSentOnLaterCalls() throws Exception {
        loginByPassword(new AppRunner(), "小明", "123456");
        String token = AppApplication.getmCurrentLoginAuth().getToken();
        Store.User user = store().user(1);
        // The server-side name is changed so the mine tab can prove it asked the server. The
        // finally block restores the name for the other tests.
        user.name = "小明同学";
        try {
            // the app starts again: the kept account opens home, whose mine tab asks the server for the user
            Activity home = new AppRunner().launch();
            assertTrue("expected home, not " + home, home instanceof HomeActivity);
            tap(home, R.id.tv_home_tab_mine);
            waitFor("the server's user", () -> AppRunner.visibleTexts(home).contains("小明同学"));
            // The token is unchanged, which shows the kept login was reused rather than a new one
            // made.
            assertEquals(token, AppApplication.getmCurrentLoginAuth().getToken());
        } finally {
            user.name = "小明";
        }
    }

    @Test
    public void emptyFieldsAreCheckedByTheScreen() throws Exception {
        Activity login = loginScreen(new AppRunner());
        // The checks come in order: an empty account is caught first, then an empty password.
        // After switching to the code mode, an empty phone number is caught, all without a login
        // being stored.
        type(login, R.id.et_login_account, "");
        tap(login, R.id.bt_login);
        waitForError(login, "请输入账号");

        type(login, R.id.et_login_account, "小明");
        tap(login, R.id.bt_login);
        waitForError(login, "请输入密码");

        tap(login, R.id.tv_login_switch_mode);
        tap(login, R.id.bt_login);
        waitForError(login, "请输入手机号");
        assertNull(AppApplication.getmCurrentLoginAuth());
    }
}
