/*
 * Drives the report screen for one item and checks what the test server's store keeps. Each test
 * opens the screen through reportScreen, then types a cause and taps submit through report. It
 * then polls the visible texts for the outcome before it reads the store's report list. The server
 * is started once for the whole class, and each test logs in again first. So the report list is
 * shared and keeps what earlier tests added.
 */
package com.evratix.thinksnsplus.modules.report;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.type;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.SettingsApi;

/**
 * A report reaches the server once per reporter and item; a type the screen doesn't support
 * is refused without asking the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Before
    public void logIn() throws Exception {
        // Runs before every test, so each screen acts as the same account, the one the first test
        // expects to find as reporterId 1.
        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
    }

    private static Activity reportScreen(ReportType type) {
        UserInfoBean author = new UserInfoBean();
        author.setUser_id(2L);
        AppRunner runner = new AppRunner();
        // The item is user id 2 with target id "2". Only the type differs between tests, and that
        // type decides both the kind the server records and whether the screen sends anything at
        // all.
        ReportActivity.start(ServerAccounts.host(), new ReportResourceBean(author, "2", "小红的主页", "", "热爱生活", type));
        return runner.settle();
    }

    private static void report(Activity screen, String cause) {
        type(screen, R.id.et_report_cause, cause);
        tap(screen, R.id.bt_report_submit);
    }

    @Test
    public void reportsAUserOnce() throws Exception {
        Activity screen = reportScreen(ReportType.USER);
        waitFor("the author's name", () -> AppRunner.visibleTexts(screen).contains("举报 小红 的内容"));
        report(screen, "发布广告");
        waitFor("the success message", () -> AppRunner.visibleTexts(screen).contains("举报成功"));
        // Index 0 is this report because nothing else reached the store: the other test adds no
        // report, so the order the tests run in does not matter.
        SettingsApi.Report kept = TestServer.get().store().settings.reports.get(0);
        assertEquals(1, kept.reporterId);
        assertEquals("users", kept.kind);
        assertEquals("2", kept.targetId);
        assertEquals("发布广告", kept.reason);

        Activity again = reportScreen(ReportType.USER);
        report(again, "还是广告");
        waitFor("the refusal", () -> AppRunner.visibleTexts(again).contains("您已举报过该内容"));
        // The second submit for the same reporter and target is refused, and the count staying at
        // 1 shows it never got stored.
        assertEquals(1, TestServer.get().store().settings.reports.size());
    }

    @Test
    public void refusesAnUnsupportedType() throws Exception {
        // The count is read first because the list may already hold the report made by the other
        // test.
        int before = TestServer.get().store().settings.reports.size();
        Activity screen = reportScreen(ReportType.QA_ANSWER);
        report(screen, "答非所问");
        waitFor("the refusal", () -> AppRunner.visibleTexts(screen).contains("暂不支持该类型的举报"));
        assertEquals(before, TestServer.get().store().settings.reports.size());
    }
}
