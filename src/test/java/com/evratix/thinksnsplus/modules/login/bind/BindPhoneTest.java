/*
 * Drives the phone-binding screen against the running test server and checks both the server's
 * records and the app's logged-in account. There are two ways in. A logged-in user with no phone
 * opens it with start, or a third-party login opens it with startWithThridInfo and no account
 * kept. Each test reaches the bind button through bindWithCode, which reads the verification code
 * straight from the server store. After binding, the invite-code screen comes next, and then home.
 */
package com.evratix.thinksnsplus.modules.login.bind;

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

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.ThridInfoBean;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.mine.invite.filinvitecode.FillInviteCodeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/**
 * A logged-in user without a phone binds one; a third-party login registers by phone, or
 * binds to the user of the phone.
 * Both go on to the invite code, then home.
 */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    /**
     * Only usable between startServer and stopServer, since it reads the store of the server that
     * TestServer holds.
     */
    private static Store store() {
        return TestServer.get().store();
    }

    /** Types the phone, has the code sent, types it and taps bind. */
    private static void bindWithCode(Activity bind, String phone) throws Exception {
        type(bind, R.id.et_phone_input, phone);
        tap(bind, R.id.bt_send_vertify_code);
        // Both conditions are needed. The store must hold a code before it can be typed, and the
        // countdown text matching digits plus 秒后重发 shows the screen has handled the send reply.
        waitFor("the code to be sent", () -> store().lastCode(phone) != null
                && text(bind, R.id.bt_send_vertify_code).matches("\\d+秒后重发"));
        // lastCode gives the newest code recorded for this phone, which is the one just sent.
        type(bind, R.id.et_vertify_code, store().lastCode(phone));
        tap(bind, R.id.bt_bind_phone);
    }

    @Test
    public void userWithoutPhoneBindsOneThenFillsAnInviteCode() throws Exception {
        // A socialite user has a name but no phone, so keeping it in the app makes start bind the
        // phone to this existing account.
        AuthBean auth = ServerAccounts.thridUser("qq", "a5-token", "无手机用户");
        ServerAccounts.keepInApp(auth);
        AppRunner runner = new AppRunner();
        BindPhoneActivity.start(ServerAccounts.host());
        Activity bind = runner.settle();

        bindWithCode(bind, "13900000005");
        // peek only looks at the started intent and leaves it in place, so runner.settle can still
        // pick it up and return the new activity.
        waitFor("the next screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("13900000005", store().user(auth.getUser_id()).phone);
        Activity invite = runner.settle();
        assertTrue("expected the invite code, not " + invite, invite instanceof FillInviteCodeActivity);
        // The app's in-memory account must carry the phone as well as the server record.
        assertEquals("13900000005", AppApplication.getmCurrentLoginAuth().getUser().getPhone());

        // The user's own invite code is read from the server and must be refused with that
        // message.
        type(invite, R.id.et_invite_code, store().user(auth.getUser_id()).inviteCode);
        tap(invite, R.id.bt_sure);
        waitForError(invite, "不能填写自己的邀请码");
        // 小明's code: the server records who invited this user, and home opens
        type(invite, R.id.et_invite_code, "XM0001");
        tap(invite, R.id.bt_sure);
        // Long.valueOf(1).equals keeps a still-null inviterId false instead of throwing while the
        // wait polls.
        waitFor("the inviter on the server", () -> Long.valueOf(1).equals(store().user(auth.getUser_id()).inviterId));
        waitFor("home", invite::isFinishing);
        // get, unlike peek, consumes the started intent; by now it is the one launched as the
        // invite screen finishes.
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void thirdPartyLoginRegistersByPhone() throws Exception {
        // No account is kept in the app here, so the bind screen works only from the third-party
        // info.
        AppRunner runner = new AppRunner();
        BindPhoneActivity.startWithThridInfo(ServerAccounts.host(),
                new ThridInfoBean("weibo", "a6-token", "微博用户"));
        Activity bind = runner.settle();

        bindWithCode(bind, "13900000006");
        waitFor("the next screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // socialiteUser finds the server user linked to this provider and token, which the bind
        // created with the phone.
        Store.User user = store().socialiteUser("weibo", "a6-token");
        assertEquals("13900000006", user.phone);
        assertEquals(user.id, AppApplication.getmCurrentLoginAuth().getUser_id());
        assertTrue(runner.settle() instanceof FillInviteCodeActivity);
    }

    @Test
    public void thirdPartyLoginBindsToThePhonesUser() throws Exception {
        AppRunner runner = new AppRunner();
        BindPhoneActivity.startWithThridInfo(ServerAccounts.host(),
                new ThridInfoBean("wechat", "a6-old-token", "微信用户"));
        Activity bind = runner.settle();

        bindWithCode(bind, "13800000002");
        // 13800000002 belongs to seeded user 2, so the bind links the wechat token to that user
        // instead of creating one. The wait is for the app to hold an account at all.
        waitFor("the account", () -> AppApplication.getmCurrentLoginAuth() != null);
        assertEquals(2L, store().socialiteUser("wechat", "a6-old-token").id);
        assertEquals(2L, AppApplication.getmCurrentLoginAuth().getUser_id());
    }

    @Test
    public void sendCodeNeedsElevenDigitsAndAWrongCodeIsRefused() throws Exception {
        AuthBean auth = ServerAccounts.thridUser("qq", "a5-rule-token", "还没手机");
        ServerAccounts.keepInApp(auth);
        AppRunner runner = new AppRunner();
        BindPhoneActivity.start(ServerAccounts.host());
        Activity bind = runner.settle();

        // Ten digits keep send disabled and eleven enable it. Bind stays disabled while no code is
        // typed.
        type(bind, R.id.et_phone_input, "1390000000");
        assertFalse(bind.findViewById(R.id.bt_send_vertify_code).isEnabled());
        type(bind, R.id.et_phone_input, "13900000007");
        assertTrue(bind.findViewById(R.id.bt_send_vertify_code).isEnabled());
        assertFalse(bind.findViewById(R.id.bt_bind_phone).isEnabled());

        tap(bind, R.id.bt_send_vertify_code);
        waitFor("the code to be sent", () -> store().lastCode("13900000007") != null
                && text(bind, R.id.bt_send_vertify_code).matches("\\d+秒后重发"));
        String code = store().lastCode("13900000007");
        // A wrong code of the same length, computed as (code + 1) mod 10000 and padded to four
        // digits. For example 0421 becomes 0422, and 9999 becomes 10000 % 10000 = 0, which is
        // 0000.
        type(bind, R.id.et_vertify_code, String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        tap(bind, R.id.bt_bind_phone);

        waitForError(bind, "验证码错误");
        // After the refusal the bind button is usable again, and the server user still has no
        // phone.
        assertTrue(bind.findViewById(R.id.bt_bind_phone).isEnabled());
        assertNull(store().user(auth.getUser_id()).phone);
    }
}
