/*
 * Starts the app through its launcher with different accounts kept on the device and checks which
 * screen each one reaches. With no account the user lands on login, and a complete account lands
 * on home. An account from a third-party login without a phone goes to phone binding, and the
 * third account is sent back to login.
 */
package com.evratix.thinksnsplus.modules.guide;

import static org.junit.Assert.assertEquals;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.login.LoginActivity;
import com.evratix.thinksnsplus.modules.login.bind.BindPhoneActivity;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's launcher routes the user by the account kept on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Test
    public void nobodyLoggedInReachesLogIn() {
        // No account is kept, so the launcher opens login.
        assertEquals(LoginActivity.class, new AppRunner().launch().getClass());
    }

    @Test
    public void completeUserGoesHome() throws Exception {
        // The account is logged in and kept before launch, and the launcher decides by that
        // account alone.
        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
        assertEquals(HomeActivity.class, new AppRunner().launch().getClass());
    }

    @Test
    public void userWithoutPhoneBindsOne() throws Exception {
        // The third-party account is made through "qq" and has no phone, so the launcher opens
        // phone binding instead of home.
        ServerAccounts.keepInApp(ServerAccounts.thridUser("qq", "qq-guide", "无手机用户"));
        assertEquals(BindPhoneActivity.class, new AppRunner().launch().getClass());
    }

    @Test
    public void userWithoutLocationOrAvatarLogsInAgain() throws Exception {
        ServerAccounts.keepInApp(ServerAccounts.login("13800000003", "123456"));
        // The third account logs in successfully but is still routed to login.
        assertEquals(LoginActivity.class, new AppRunner().launch().getClass());
    }
}
