/*
 * Checks that the author of a question can adopt an answer from that answer's detail screen. The
 * test logs in and opens question 2, waits for its answers to load and taps the comment control to
 * reach DynamicDetailActivity. There it taps adopt and polls the server's question record, which
 * the store updates in place.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitForList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;
import com.evratix.thinksnsplus.modules.qa.detail.QADetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.QaApi;

/**
 * The question's author opens an answer's detail from the question's answers and adopts it
 * there.
 */
@RunWith(RobolectricTestRunner.class)
public class AnswerAdoptTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Test
    public void theQuestionsAuthorAdoptsFromTheAnswersDetail() throws Exception {
        // question 2 is 小明's, answered by 小红
        QaApi.Question question = TestServer.get().store().qa.questions.get(2L);
        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
        AppRunner runner = new AppRunner();
        QADetailActivity.startQADetailActivity(ServerAccounts.host(), 2);
        Activity page = runner.settle();
        waitForList(page, R.id.fl_qa_answers);
        // Tapping the answer's comment control opens the answer's detail rather than a comment
        // box.
        tap(page, R.id.tv_dynamic_comment);
        Activity detail = runner.settle();
        assertEquals(DynamicDetailActivity.class, detail.getClass());
        waitFor("the adopt control", () -> detail.findViewById(R.id.ll_dynamic_detail_adopt).isShown());

        tap(detail, R.id.ll_dynamic_detail_adopt);
        // question was fetched before anything happened, but it is the store's live object, so the
        // server's update shows without fetching it again.
        waitFor("the adoption on the server", () -> question.adopted);
        // The expected answer id is the key of the first answers entry whose value is 2L; get()
        // throws if there is no such entry.
        assertEquals(TestServer.get().store().qa.answers.entrySet().stream()
                .filter(e -> e.getValue() == 2L).findFirst().get().getKey(), question.adoptedAnswer);
        // Once the answer is adopted, the adopt control is hidden with GONE, not just disabled.
        waitFor("no adopt control once adopted", () -> detail.findViewById(R.id.ll_dynamic_detail_adopt).getVisibility() == View.GONE);
    }
}
