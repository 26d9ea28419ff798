/*
 * Exercises the Q&A screens reached from the home screen's Q&A tab: the question lists and search,
 * my Q&A, answering, adopting an answer and commenting in the answers feed. fromQATab logs in,
 * launches the app, finds the Q&A tab's fragment among nested fragment managers and clicks one of
 * its toolbar buttons. The tests then poll the screen with waitFor and poll the stub server's
 * store through qa(). tapText and withText find a shown TextView by its exact text and click the
 * nearest clickable view above it. Two tests call the app's qaclient directly to check the HTTP
 * codes the server returns when it refuses an adoption.
 */
package com.evratix.thinksnsplus.modules.qa;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.type;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.home.qatopic.list.QATopicListFragment;
import com.evratix.thinksnsplus.modules.login.AccountScreens;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;
import com.evratix.thinksnsplus.modules.qa.detail.QADetailActivity;
import com.evratix.thinksnsplus.modules.qa.main.QAMainActivity;
import com.evratix.thinksnsplus.modules.qa.mine.QAMineActivity;
import com.evratix.thinksnsplus.modules.search.container.SearchContainerActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import retrofit2.HttpException;
import stubserver.QaApi;

/**
 * The questions and the answers feed, with search; my Q&A; answering, and adopting
 * an answer (only the question's author, only once).
 */
@RunWith(RobolectricTestRunner.class)
public class QAMainTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    /**
     * Read again on every call, so a polling lambda sees changes made after the test started.
     */
    private static QaApi.Data qa() {
        return TestServer.get().store().qa;
    }

    /** The home screen's Q&A tab, then its toolbar button of this id. */
    private static Activity fromQATab(AppRunner runner, String phone, String password, int button) throws Exception {
        ServerAccounts.keepInApp(ServerAccounts.login(phone, password));
        runner.launch();
        Activity home = runner.settle();
        // The tab may sit inside another fragment's child manager, so find searches the whole
        // fragment tree rather than only the activity's top level.
        Fragment tab = find(((FragmentActivity) home).getSupportFragmentManager().getFragments());
        // The tab's view is created after the activity settles, so the button is only looked up
        // once that view exists. The activity the click opens is what settle returns.
        waitFor("the Q&A tab", () -> tab.getView() != null);
        tab.getView().findViewById(button).performClick();
        return runner.settle();
    }

    /**
     * Searches depth first: each fragment is tested before its children, and the first
     * QATopicListFragment found wins. A fragment's children are only searched when it is added,
     * because getChildFragmentManager needs the fragment attached. The method returns null when no
     * such fragment exists.
     */
    private static Fragment find(java.util.List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof QATopicListFragment) {
                return f;
            }
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments()) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Searches depth first in child order and returns the first TextView whose whole text equals
     * text and which isShown. A view hidden by itself or by any ancestor is therefore passed over.
     * The method returns null when nothing matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void tapText(Activity screen, String text) throws Exception {
        // a row takes a tap once its list is laid out with the last answer
        AppRunner.quiet();
        // The wait passes only when the text is shown and, if it sits inside a RecyclerView, that
        // list has no pending adapter updates. A view outside any list passes as soon as it is
        // shown.
        waitFor("\"" + text + "\"", () -> {
            View shown = withText(screen.getWindow().getDecorView(), text);
            ViewParent list = shown == null ? null : shown.getParent();
            // Climbs the parents to the nearest RecyclerView. list ends as null when the text
            // isn't inside one.
            while (list != null && !(list instanceof androidx.recyclerview.widget.RecyclerView)) {
                list = list.getParent();
            }
            return shown != null && (list == null || !((androidx.recyclerview.widget.RecyclerView) list).hasPendingAdapterUpdates());
        });
        // Found again after the wait, because the view seen inside the lambda isn't kept.
        View view = withText(screen.getWindow().getDecorView(), text);
        // a list row takes the tap on its item view
        while (view.getParent() instanceof View && !(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)
                && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        // The climb stops at the first view with a click listener, or else at the row whose parent
        // is the RecyclerView, or at the topmost View when there is no list.
        view.performClick();
    }

    @Test
    public void browsesAndSearchesQuestions() throws Exception {
        AppRunner runner = new AppRunner();
        // tv_toolbar_right opens the main Q&A activity. The left button, tv_toolbar_right_left,
        // opens my Q&A (see the third test).
        Activity main = fromQATab(runner, "13800000001", "123456", R.id.tv_toolbar_right);
        assertEquals(QAMainActivity.class, main.getClass());
        // the hot list first: the most answered question leads
        waitFor("the hot questions", () -> AppRunner.visibleTexts(main).contains("手机电池不耐用怎么办？"));
        // The search icon opens the shared search container, and the search is sent with the
        // keyboard's search action instead of a button.
        main.findViewById(R.id.iv_qa_search).performClick();
        Activity search = runner.settle();
        assertEquals(SearchContainerActivity.class, search.getClass());
        AppRunner.quiet();
        type(search, R.id.et_search_content, "做饭");
        ((EditText) search.findViewById(R.id.et_search_content)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // the list before the search holds every question: the found one alone
        waitFor("the question found", () -> AppRunner.visibleTexts(search).contains("新手怎么学做饭？")
                && !AppRunner.visibleTexts(search).contains("手机电池不耐用怎么办？"));
    }

    @Test
    public void answersAQuestionAndSeesItInMyQA() throws Exception {
        AppRunner runner = new AppRunner();
        fromQATab(runner, "13800000001", "123456", R.id.tv_toolbar_right);
        // fromQATab is used here only to log in and launch the app; question 3 is opened directly,
        // and the screen it returned is not used.
        QADetailActivity.startQADetailActivity(ServerAccounts.host(), 3);
        Activity page = runner.settle();
        waitFor("the question", () -> AppRunner.visibleTexts(page).contains("手机电池不耐用怎么办？"));
        // The answers list is waited on first, so the answer is typed into a page that has
        // finished loading.
        AccountScreens.waitForList(page, R.id.fl_qa_answers);
        type(page, R.id.et_qa_answer, "换一块原装电池就好了。");
        page.findViewById(R.id.tv_qa_answer_send).performClick();
        // answers maps an answer id to its question id, as the other tests read it, so any value
        // of 3 means question 3 now has an answer.
        waitFor("the answer on the server", () -> qa().answers.containsValue(3L));
        waitFor("the answer on the page", () -> AppRunner.visibleTexts(page).contains("换一块原装电池就好了。"));
        // The answer count kept on the question must rise to 6 with the new answer.
        assertEquals(6, qa().questions.get(3L).answers);
        // 小明 may not adopt on a question that is not his
        assertFalse(AppRunner.visibleTexts(page).contains("采纳"));

        // A new AppRunner launches the app again as the same account, this time opening my Q&A
        // from the left toolbar button.
        Activity mine = fromQATab(new AppRunner(), "13800000001", "123456", R.id.tv_toolbar_right_left);
        assertEquals(QAMineActivity.class, mine.getClass());
        waitFor("my question", () -> AppRunner.visibleTexts(mine).contains("新手怎么学做饭？"));
        // the answers page: mine, not the others'
        waitFor("my answer", () -> AppRunner.visibleTexts(mine).contains("换一块原装电池就好了。"));
        // This answer on question 2 was written by another user, so it must not appear among this
        // account's answers.
        assertFalse(AppRunner.visibleTexts(mine).contains("先从番茄炒蛋和青菜开始，火候好掌握。"));
    }

    @Test
    public void theAuthorAdoptsAnAnswerOnce() throws Exception {
        AppRunner runner = new AppRunner();
        Activity main = fromQATab(runner, "13800000001", "123456", R.id.tv_toolbar_right);
        // Switches the main screen to the list under that label before tapping question 2 in it.
        tapText(main, "最新");
        tapText(main, "新手怎么学做饭？");
        Activity page = runner.settle();
        assertEquals(QADetailActivity.class, page.getClass());
        waitFor("the answer", () -> AppRunner.visibleTexts(page).contains("先从番茄炒蛋和青菜开始，火候好掌握。"));
        // The adopt label is shown here because the logged-in account is question 2's author.
        tapText(page, "采纳");
        waitFor("the adoption on the server", () -> qa().questions.get(2L).adopted);
        waitFor("the adopted mark", () -> AppRunner.visibleTexts(page).contains("已采纳"));
        // The store is expected to hold exactly one unread message of the "adoption" kind for 2.
        assertEquals(1, TestServer.get().store().messages.unread(2, "adoption"));
        // After the adoption the adopt label must be gone, leaving only the adopted mark.
        assertFalse(AppRunner.visibleTexts(page).contains("采纳"));
        // a second adoption is refused by the server
        long answer = qa().questions.get(2L).adoptedAnswer;
        try {
            // Calls the client directly, since the screen no longer offers the adopt label.
            // toBlocking().first() waits for the RxJava result, so the server's refusal surfaces
            // here as an HttpException, expected with code 422.
            AppApplication.AppComponentHolder.getAppComponent().qaclient().adoptAnswer(2, answer).toBlocking().first();
            fail("adopted twice");
        } catch (HttpException e) {
            assertEquals(422, e.code());
        }
    }

    @Test
    public void commentsOnAnAnswerInTheAnswersFeed() throws Exception {
        AppRunner runner = new AppRunner();
        // Logs in as the second account, whose id 2 is checked in the comment lookup below.
        Activity main = fromQATab(runner, "13800000002", "654321", R.id.tv_toolbar_right);
        tapText(main, "回答");
        waitFor("the answers", () -> AppRunner.visibleTexts(main).contains("可以试试城郊的森林公园，台阶路很好走。"));
        View answer = withText(main.getWindow().getDecorView(), "可以试试城郊的森林公园，台阶路很好走。");
        ((View) answer.getParent()).findViewById(R.id.tv_dynamic_comment).performClick();
        waitFor("the comment sheet", () -> main.findViewById(R.id.et_comment_input) != null);
        type(main, R.id.et_comment_input, "谢谢推荐");
        main.findViewById(R.id.tv_comment_send).performClick();
        waitFor("the comment on the server", () -> {
            // Locks the store object, so the stream doesn't read the comments list while other
            // code holding the same lock changes it.
            synchronized (TestServer.get().store()) {
                // A matching comment has this text, comes from user 2, and has a feedId that the
                // answers map ties to question 1.
                return TestServer.get().store().feeds.comments.stream()
                        .anyMatch(c -> c.content.equals("谢谢推荐") && c.userId == 2 && qa().answers.get(c.feedId) == 1L);
            }
        });
    }

    @Test
    public void onlyTheAuthorMayAdopt() throws Exception {
        // question 1 is 小红's; 小明 answered it
        fromQATab(new AppRunner(), "13800000001", "123456", R.id.tv_toolbar_right);
        // Keeps the last answer id whose question is 1. The value stays 0 only if question 1 has
        // no answer.
        long answer = 0;
        for (Map.Entry<Long, Long> e : qa().answers.entrySet()) {
            answer = e.getValue() == 1L ? e.getKey() : answer;
        }
        try {
            AppApplication.AppComponentHolder.getAppComponent().qaclient().adoptAnswer(1, answer).toBlocking().first();
            fail("adopted by another user");
        } catch (HttpException e) {
            // 403 here, for a user who is not the author, while a repeated adoption by the author
            // gets 422.
            assertEquals(403, e.code());
        }
        // The refused call must leave the question unadopted, with no adopted answer id.
        assertFalse(qa().questions.get(1L).adopted);
        assertNull(qa().questions.get(1L).adoptedAnswer);
    }
}
