/*
 * Drives the app's certification flow end to end against the test server. Each test first logs a
 * user in and keeps that login in the app, then opens the home screen on the mine tab. From there
 * it taps through the input, send and detail screens using the shared tap, type and waitFor
 * helpers. Pictures are supplied by answering the app's content request with a file written to the
 * cache. Every check on what was sent reads the server's settings store, where certifications sit
 * under a long id and uploads under a file id. The server runs once for the whole class, so both
 * tests share one store.
 */
package com.evratix.thinksnsplus.modules.certification;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.type;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.certification.detail.CertificationDetailActivity;
import com.evratix.thinksnsplus.modules.certification.input.CertificationInputActivity;
import com.evratix.thinksnsplus.modules.certification.send.SendCertificationActivity;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.HomeFragment;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.SettingsApi;

/**
 * A certification sent from the mine tab, its pictures uploaded; the tab's entry goes to
 * the details once there is one, which show its state; a rejected one is sent again.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test, and stops only after the last one, so certifications seeded
        // or sent by one test stay in the store for the other.
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    /**
     * Logs in over HTTP and keeps the resulting auth in the app. It then starts the home activity
     * with the extra that selects the mine tab, so the certification entry can be tapped at once.
     */
    private static Activity home(AppRunner runner, String login, String password) throws Exception {
        ServerAccounts.keepInApp(ServerAccounts.login(login, password));
        return runner.start(new Intent(ServerAccounts.host(), HomeActivity.class)
                .putExtra(HomeActivity.BUNDLE_CHOOSE_HOME_TAB, HomeFragment.PAGE_MINE));
    }

    /**
     * Taps a view and returns whatever the runner settles on. Callers check its class, because the
     * tap is expected to open a new screen.
     */
    private static Activity open(AppRunner runner, Activity from, int id) {
        tap(from, id);
        return runner.settle();
    }

    /** Picks a picture of {@code content} for the slot {@code id}, as the device's picker would. */
    private static void pick(Activity screen, int id, String content) throws Exception {
        // The slot id is part of the file name, so the two slots of one screen never share a file.
        File picture = new File(screen.getCacheDir(), "picked-" + id);
        Files.write(picture.toPath(), content.getBytes(StandardCharsets.UTF_8));
        tap(screen, id);
        // The tap must have started an activity for a result. Its intent is kept so the answer
        // below is matched to that very request.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The same start is also queued as a plain started activity. It is popped here so it isn't
        // left pending.
        shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        // Answers the request as a successful pick whose data is a file URI to the picture, so the
        // app reads the bytes written above.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    private static String file(long id) {
        // Decodes the bytes the server stored for an uploaded file id as UTF-8. The text can then
        // be compared with what each picked picture was written with.
        return new String(TestServer.get().store().settings.files.get(id).bytes, StandardCharsets.UTF_8);
    }

    @Test
    public void sendsAPersonalCertificationFromTheMineTab() throws Exception {
        AppRunner runner = new AppRunner();
        Activity input = open(runner, home(runner, "13800000003", "123456"), R.id.tv_mine_certification);
        assertEquals(CertificationInputActivity.class, input.getClass());
        type(input, R.id.et_certification_name, "张三");
        type(input, R.id.et_certification_phone, "13800000003");
        // With only the name and phone filled in, next must still be disabled; the id number typed
        // afterwards is what enables it.
        assertTrue(!input.findViewById(R.id.bt_certification_next).isEnabled());
        type(input, R.id.et_certification_number, "110101199001011234");
        Activity send = open(runner, input, R.id.bt_certification_next);
        assertEquals(SendCertificationActivity.class, send.getClass());

        pick(send, R.id.iv_certification_pic_1, "front");
        // One picture alone leaves send disabled; a personal certification needs both slots.
        assertTrue(!send.findViewById(R.id.bt_certification_send).isEnabled());
        pick(send, R.id.iv_certification_pic_2, "back");
        tap(send, R.id.bt_certification_send);

        // Polls until the server holds a certification under id 3, the entry the checks below
        // read.
        waitFor("the certification on the server", () -> TestServer.get().store().settings.certifications.containsKey(3L));
        SettingsApi.Certification sent = TestServer.get().store().settings.certifications.get(3L);
        assertEquals("user", sent.type);
        assertEquals(0, sent.status);
        assertEquals("110101199001011234", sent.number);
        // The file ids are stored in slot order: the first slot's upload comes first.
        assertEquals("front", file(sent.files.get(0)));
        assertEquals("back", file(sent.files.get(1)));
        waitFor("the success message", () -> AppRunner.visibleTexts(send).contains("提交成功，请等待审核"));
        // A successful send closes the input screen as well as showing the message.
        waitFor("the input screen closed", input::isFinishing);
        // The app's own copy of the logged-in user's verification status must already show the
        // new, unreviewed state.
        assertEquals(0, AppApplication.getmCurrentLoginAuth().getUser().getVerified().getStatus());
    }

    @Test
    public void showsTheStateAndSendsARejectedOneAgain() throws Exception {
        // The seeded certification keeps its default status, which the detail screen must show as
        // under review. The same object is changed in place later.
        SettingsApi.Certification reviewing = new SettingsApi.Certification();
        reviewing.type = "user";
        reviewing.name = "小红";
        reviewing.phone = "13800000002";
        reviewing.number = "310101199202021234";
        TestServer.get().store().settings.certifications.put(2L, reviewing);
        AppRunner runner = new AppRunner();
        Activity home = home(runner, "13800000002", "654321");

        Activity detail = open(runner, home, R.id.tv_mine_certification);
        assertEquals(CertificationDetailActivity.class, detail.getClass());
        waitFor("the state", () -> AppRunner.visibleTexts(detail).contains("审核中"));
        // While a certification is under review, the re-apply button is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.bt_certification_reapply).getVisibility());
        // The detail is finished so that the next tap goes to the home activity and a fresh detail
        // screen loads the new state.
        detail.finish();

        // Changing the stored object's status makes the server report the certification as
        // rejected on the next fetch.
        reviewing.status = 2;
        Activity rejected = open(runner, home, R.id.tv_mine_certification);
        waitFor("the state", () -> AppRunner.visibleTexts(rejected).contains("已驳回"));
        Activity input = open(runner, rejected, R.id.bt_certification_reapply);
        assertEquals(CertificationInputActivity.class, input.getClass());
        // Switches the form to the organisation type, whose name and address fields are filled
        // next. The number typed there is an organisation code, not a personal id.
        input.findViewById(R.id.rb_certification_org).performClick();
        type(input, R.id.et_certification_org_name, "小红工作室");
        type(input, R.id.et_certification_org_address, "上海市");
        type(input, R.id.et_certification_name, "小红");
        type(input, R.id.et_certification_phone, "13800000002");
        type(input, R.id.et_certification_number, "91310000MA1K000000");
        Activity send = open(runner, input, R.id.bt_certification_next);
        // An organisation certification has a single picture slot, with the second hidden, so one
        // pick is enough to send.
        assertEquals(View.GONE, send.findViewById(R.id.iv_certification_pic_2).getVisibility());
        pick(send, R.id.iv_certification_pic_1, "licence");
        tap(send, R.id.bt_certification_send);

        // The app saw it under review: it withdraws that one first, then sends the new one.
        waitFor("the new certification", () -> TestServer.get().store().settings.certifications.get(2L) != reviewing
                && TestServer.get().store().settings.certifications.containsKey(2L));
        SettingsApi.Certification sent = TestServer.get().store().settings.certifications.get(2L);
        assertEquals("org", sent.type);
        // A certification sent again starts over at status 0.
        assertEquals(0, sent.status);
        assertEquals("小红工作室", sent.orgName);
        assertEquals("licence", file(sent.files.get(0)));
        // the app's answer is handled in this test, not in the next one's account
        waitFor("the success message", () -> AppRunner.visibleTexts(send).contains("提交成功，请等待审核"));
    }
}
