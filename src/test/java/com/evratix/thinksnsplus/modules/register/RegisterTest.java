/*
 * Registers a new account by phone through the screen reached from the log-in screen, against the
 * stub server started once for the class. The first test fills in the form and asks for a code. It
 * types the code the server stored for that phone, submits, and then checks the user record in the
 * store and the app's current log-in. The second test submits a five-character password and
 * expects the screen to show its length error and no user to be created.
 */
package com.evratix.thinksnsplus.modules.register;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.text;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.type;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitForError;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.base.AppApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/**
 * Registering by phone from the log-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    /**
     * launch returns the first screen, here the log-in screen. Tapping its register link must open
     * RegisterActivity; otherwise the message names what opened instead.
     */
    private static Activity registerScreen(AppRunner runner) throws Exception {
        Activity login = runner.launch();
        tap(login, R.id.tv_login_register);
        Activity register = runner.settle();
        assertTrue("expected the register screen, not " + register, register instanceof RegisterActivity);
        return register;
    }

    @Test
    public void registerCreatesTheUserOnTheServer() throws Exception {
        Store store = TestServer.get().store();
        Activity register = registerScreen(new AppRunner());
        type(register, R.id.et_register_name, "新朋友");
        type(register, R.id.et_register_phone, "13900000009");
        tap(register, R.id.bt_register_send_code);
        // Both conditions must hold: the server has stored a code, and the send button shows its
        // countdown label. So the code request has been answered before the code is typed.
        waitFor("the code to be sent", () -> store.lastCode("13900000009") != null
                && text(register, R.id.bt_register_send_code).matches("\\d+秒后重发"));
        // The code is read back from the store, and it is non-null because the wait just saw it.
        type(register, R.id.et_register_code, store.lastCode("13900000009"));
        type(register, R.id.et_register_password, "abc123");
        tap(register, R.id.bt_register);
        // The register screen finishing is taken as the end of the registration flow.
        waitFor("the register to end", register::isFinishing);

        // The user is looked up in the store by the chosen name.
        Store.User user = store.findByLogin("新朋友");
        assertNotNull(user);
        assertEquals("13900000009", user.phone);
        // The test expects the store to hold the password exactly as it was typed.
        assertEquals("abc123", user.password);
        // the new user is logged in on this device
        assertEquals(user.id, AppApplication.getmCurrentLoginAuth().getUser_id());
    }

    @Test
    public void shortPasswordIsCheckedByTheScreen() throws Exception {
        Activity register = registerScreen(new AppRunner());
        type(register, R.id.et_register_name, "短密码");
        type(register, R.id.et_register_phone, "13900000008");
        // No code is requested here. The five-character password should be rejected by the
        // screen's own six-character minimum before any registration.
        type(register, R.id.et_register_code, "1234");
        type(register, R.id.et_register_password, "12345");
        tap(register, R.id.bt_register);

        waitForError(register, "密码不能少于6位");
        // The store must have no user under this name.
        assertNull(TestServer.get().store().findByLogin("短密码"));
    }
}
