/*
 * Creates a new account for a wechat identity under a name the user types on the complete screen.
 * The test first checks that the name field comes filled with the third-party nickname. It then
 * tries a name the store already has, which must show an error and create no socialite link. A
 * free name must create the user, link the token to it, log the app in, and start phone binding.
 * Last, the store must find that same user record by the new name.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.text;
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
import com.evratix.thinksnsplus.modules.login.bind.BindPhoneActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/**
 * A third-party login gets a new account under a name the user picks; a taken name is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class CompleteAccountTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Test
    public void createsTheAccountUnderAFreeName() throws Exception {
        AppRunner runner = new AppRunner();
        CompleteAccountActivity.start(ServerAccounts.host(), new ThridInfoBean("wechat", "a8-token", "微信用户"));
        Activity complete = runner.settle();
        // The screen fills the name field with the nickname passed in the identity.
        assertEquals("微信用户", text(complete, R.id.et_name));

        type(complete, R.id.et_name, "小明");
        tap(complete, R.id.bt_complete_account);
        waitForError(complete, "用户名已被使用");
        // No link exists after the refusal, so no account was half made.
        assertNull(TestServer.get().store().socialiteUser("wechat", "a8-token"));

        type(complete, R.id.et_name, "新朋友");
        tap(complete, R.id.bt_complete_account);
        waitFor("the log-in", complete::isFinishing);
        // The new user's id is assigned by the store, so the user is read back through the token
        // link instead of by a fixed id.
        Store.User user = TestServer.get().store().socialiteUser("wechat", "a8-token");
        assertEquals("新朋友", user.name);
        // The app is logged in as whatever id the store gave the new account.
        assertEquals(user.id, AppApplication.getmCurrentLoginAuth().getUser_id());
        // the new account has no phone yet: binding one comes next
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        // Identity comparison shows that the login lookup by the new name returns the same stored
        // record, so the name works as a login.
        assertTrue(TestServer.get().store().findByLogin("新朋友") == user);
    }
}
