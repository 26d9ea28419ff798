/*
 * Drives the app by hand rather than checking it. It starts the test server once for the class,
 * launches from the launcher through AppRunner, and can log in first. It then prints the class and
 * visible texts of the activity showing and saves a screenshot. When logging in, it types into the
 * log-in screen, taps the button, waits for that screen to finish and lets AppRunner settle on the
 * next activity, so all the output describes the screen reached after log-in.
 */
package com.evratix.thinksnsplus;

import android.app.Activity;

import com.evratix.thinksnsplus.modules.login.AccountScreens;
import com.evratix.thinksnsplus.modules.login.LoginActivity;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * What ./start runs (not a test: surefire doesn't pick it up): the app from its launcher; prints
 * the activity showing and its texts, and writes a PNG of the screen. With the system property
 * {@code app.start.login=ACCOUNT:PASSWORD}, a log-in screen showing is filled in and sent first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @BeforeClass
    public static void startServer() throws Exception {
        System.out.println("Server stand-in: " + TestServer.start().baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Test
    public void start() throws Exception {
        AppRunner runner = new AppRunner();
        Activity activity = runner.launch();
        String login = System.getProperty("app.start.login");
        if (login != null && activity instanceof LoginActivity) {
            // A limit of 2 splits at the first colon only, so the password may itself contain
            // colons; with no colon at all the password is typed as empty.
            String[] account = login.split(":", 2);
            AccountScreens.type(activity, R.id.et_login_account, account[0]);
            AccountScreens.type(activity, R.id.et_login_password, account.length > 1 ? account[1] : "");
            AccountScreens.tap(activity, R.id.bt_login);
            AccountScreens.waitFor("the log-in to end", activity::isFinishing);
            activity = runner.settle();
        }
        System.out.println("Showing: " + activity.getClass().getName());
        for (String text : AppRunner.visibleTexts(activity)) {
            System.out.println("  " + text);
        }
        File png = AppRunner.screenshot(activity, activity.getClass().getSimpleName());
        System.out.println("Screen: " + png.getAbsolutePath());
    }
}
