/*
 * Opens the agreement screen in two ways, through the link on the log-in screen and through an
 * intent asking for the VIP agreement type. Each test checks the title and a sentence of the
 * agreement's text. shows matches a substring across AppRunner.visibleTexts, because the expected
 * sentence is only part of a longer shown text.
 */
package com.evratix.thinksnsplus.modules.register.rule;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Reading the agreements.
 */
@RunWith(RobolectricTestRunner.class)
public class UserRuleTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    /**
     * Returns true at the first visible text that contains part. It returns false when none does,
     * including when no text is shown.
     */
    private static boolean shows(Activity activity, String part) {
        for (String text : AppRunner.visibleTexts(activity)) {
            if (text.contains(part)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void userAgreementIsShownFromTheLogInScreen() throws Exception {
        AppRunner runner = new AppRunner();
        Activity login = runner.launch();
        tap(login, R.id.tv_login_user_agreement);
        Activity rule = runner.settle();

        assertTrue("expected the agreement screen, not " + rule, rule instanceof UserRuleActivity);
        // The body text is waited for, since it may show after the screen settles. The title is
        // then checked at once.
        waitFor("the agreement's text", () -> shows(rule, "使用本应用即表示同意遵守社区规范"));
        assertTrue(shows(rule, "用户协议"));
    }

    @Test
    public void vipAgreementIsShown() throws Exception {
        // Started straight from an intent that carries the rule type extra, without going through
        // any screen that links to it. start returns the running activity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserRuleActivity.class)
                .putExtra(UserRuleActivity.BUNDLE_RULE_TYPE, UserRuleActivity.TYPE_VIP_PROTROL);
        Activity rule = new AppRunner().start(intent);

        waitFor("the agreement's text", () -> shows(rule, "会员权益以页面说明为准"));
        assertTrue(shows(rule, "会员协议"));
    }
}
