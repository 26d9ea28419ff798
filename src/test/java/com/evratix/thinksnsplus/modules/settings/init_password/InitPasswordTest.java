/*
 * Walks the first-password screen for an account that has no password. The user is made through a
 * third-party login and stored in the app, then the screen is started from the host. fill types
 * both fields and taps confirm. Each case polls the screen's error or message and reads the store
 * for the password.
 */
package com.evratix.thinksnsplus.modules.settings.init_password;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.type;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitForError;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A user made by a third-party login (no password) sets a first password.
 */
@RunWith(RobolectricTestRunner.class)
public class InitPasswordTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    private static void fill(Activity screen, String password, String sure) {
        type(screen, R.id.et_password, password);
        type(screen, R.id.et_sure_password, sure);
        tap(screen, R.id.bt_sure);
    }

    @Test
    public void setsTheFirstPasswordAfterTheScreensChecks() throws Exception {
        // The account is created without a password, which the null check further down relies on.
        AuthBean auth = ServerAccounts.thridUser("qq", "a10-token", "无密码用户");
        ServerAccounts.keepInApp(auth);
        AppRunner runner = new AppRunner();
        InitPasswordActivity.start(ServerAccounts.host());
        Activity screen = runner.settle();

        fill(screen, "abc", "abc");
        waitForError(screen, "密码不能少于6位");
        fill(screen, "abc123", "abc124");
        waitForError(screen, "两次输入的密码不一致");
        // Both bad entries are stopped on the screen itself, so the store still holds no password.
        assertNull(TestServer.get().store().user(auth.getUser_id()).password);

        fill(screen, "abc123", "abc123");
        waitFor("the password on the server", () -> "abc123".equals(TestServer.get().store().user(auth.getUser_id()).password));
        waitFor("the success message", () -> AppRunner.visibleTexts(screen).contains("设置成功"));
        // Moving the main looper's clock two seconds runs the delayed close that follows the
        // message, without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue("the screen closes after the message", screen.isFinishing());
    }
}
