/*
 * Drives the change-password screen from the app's home against the test server. changePasswordAs
 * logs a seeded user in on the server, keeps the account in the app and navigates there through
 * the mine tab. fill then types all three fields and submits. The screen handles length and repeat
 * checks, while only the wrong old password needs the server.
 */
package com.evratix.thinksnsplus.modules.password.changepassword;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.type;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitForError;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The logged-in user changes the password; the screen checks lengths and the repeat, the
 * server the old password.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    /** From the app's start: home, the mine tab, then its change-password entry. */
    private static Activity changePasswordAs(String login, String password) throws Exception {
        // With the account kept, launch opens home directly instead of the login screen.
        ServerAccounts.keepInApp(ServerAccounts.login(login, password));
        AppRunner runner = new AppRunner();
        Activity home = runner.launch();
        tap(home, R.id.tv_home_tab_mine);
        tap(home, R.id.tv_mine_change_password);
        // settle returns the activity the change-password entry started, which must be
        // ChangePasswordActivity.
        Activity screen = runner.settle();
        assertEquals(ChangePasswordActivity.class, screen.getClass());
        return screen;
    }

    private static void fill(Activity screen, String old, String password, String sure) {
        type(screen, R.id.et_old_password, old);
        type(screen, R.id.et_new_password, password);
        type(screen, R.id.et_sure_new_password, sure);
        tap(screen, R.id.bt_sure);
    }

    @Test
    public void changesThePasswordOnTheServer() throws Exception {
        // Seeded user 2 logs in by phone with 654321.
        Activity screen = changePasswordAs("13800000002", "654321");
        fill(screen, "654321", "abc123", "abc123");

        // Polls user 2's password in the server store until the new one appears.
        waitFor("the new password on the server", () -> "abc123".equals(TestServer.get().store().user(2).password));
        waitFor("the success message", () -> AppRunner.visibleTexts(screen).contains("修改成功"));
    }

    @Test
    public void refusesShortMismatchedOrWrongOldPasswords() throws Exception {
        // Logs in by the name 小明 rather than a phone. That user is user 1 in the store.
        Activity screen = changePasswordAs("小明", "123456");

        // abc has 3 characters, fewer than 6, so the screen refuses it.
        fill(screen, "123456", "abc", "abc");
        waitForError(screen, "新密码不能少于6位");
        fill(screen, "123456", "abc123", "abc124");
        waitForError(screen, "两次输入的密码不一致");
        // Lengths and repeat pass here, so only the server's old-password check can refuse 111111.
        fill(screen, "111111", "abc123", "abc123");
        waitForError(screen, "原密码错误");
        // None of the three attempts changed user 1's stored password.
        assertEquals("123456", TestServer.get().store().user(1).password);
    }
}
