/*
 * Binds a qq third-party identity to an existing account, first with a wrong password and then the
 * right one. The same bind screen serves both tries. After each try the test checks the stub
 * store's socialite link and the app's current login. A failure must leave neither behind. Success
 * links the token to user 2, logs in as user 2, finishes the screen, and starts HomeActivity.
 */
package com.evratix.thinksnsplus.modules.third_platform.bind;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.type;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitForError;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;
import com.evratix.thinksnsplus.data.beans.ThridInfoBean;
import com.evratix.thinksnsplus.modules.home.HomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A third-party login is bound to an account the user already has, then the app goes on as
 * after a log-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BindOldAccountTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Test
    public void bindsToTheAccountWhosePasswordIsRight() throws Exception {
        AppRunner runner = new AppRunner();
        // The screen is started with the server host and the third-party identity (provider,
        // token, nickname), so settle returns it as the front activity.
        BindOldAccountActivity.start(ServerAccounts.host(), new ThridInfoBean("qq", "a7-token", "QQ用户"));
        Activity bind = runner.settle();
        // The message names the activity that actually opened, so a redirect elsewhere shows up in
        // the failure.
        assertTrue("expected the bind screen, not " + bind, bind instanceof BindOldAccountActivity);

        type(bind, R.id.et_login_account, "小红");
        type(bind, R.id.et_login_password, "000000");
        tap(bind, R.id.bt_bind_old_account);
        waitForError(bind, "密码错误");
        // Both nulls together prove that the refused bind neither linked the token on the server
        // nor logged the app in.
        assertNull(TestServer.get().store().socialiteUser("qq", "a7-token"));
        assertNull(AppApplication.getmCurrentLoginAuth());

        // Only the password is retyped; the account field keeps its value from the first try.
        type(bind, R.id.et_login_password, "654321");
        tap(bind, R.id.bt_bind_old_account);
        // The screen finishing is the signal that the bind and log-in completed.
        waitFor("the log-in", bind::isFinishing);
        assertEquals(2L, TestServer.get().store().socialiteUser("qq", "a7-token").id);
        assertEquals(2L, AppApplication.getmCurrentLoginAuth().getUser_id());
        // 小红 has a phone, an avatar and a location: home
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
