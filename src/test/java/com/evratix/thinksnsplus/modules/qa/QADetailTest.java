/*
 * Drives the question detail screen against the stub server, which is started once for the class,
 * and checks both the screen and the records in the server's store. Each test logs in as the same
 * account through open and starts the detail activity for a question id. It then polls with
 * waitFor, because the app's requests finish after the calls that start them return. The first
 * test taps the favourite button twice, so question 1 ends unfavourited. The second deletes
 * question 2 and reopens it to see the deleted state.
 */
package com.evratix.thinksnsplus.modules.qa;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.tapPopup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
 * A question's page, favourite and unfavourite, delete by its author, share; a
 * deleted question shows as deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class QADetailTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    /**
     * Reads the question from the stub server's store, so the assertions see what the app's
     * requests changed rather than what the screen shows.
     */
    private static QaApi.Question question(long id) {
        return TestServer.get().store().qa.questions.get(id);
    }

    /**
     * The account is logged in and kept in the app before the screen starts, so the detail
     * activity loads as that user. settle returns the activity that ended up in front.
     */
    private static Activity open(AppRunner runner, int id) throws Exception {
        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
        QADetailActivity.startQADetailActivity(ServerAccounts.host(), id);
        return runner.settle();
    }

    @Test
    public void favouritesSharesAndUnfavourites() throws Exception {
        Activity screen = open(new AppRunner(), 1);
        waitFor("the question", () -> AppRunner.visibleTexts(screen).contains("周末去哪里爬山比较好？"));
        // The delete button is hidden on question 1 but used on question 2 below, so the logged-in
        // account is question 2's author and not question 1's.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_qa_detail_delete).getVisibility());
        tap(screen, R.id.tv_qa_detail_collect);
        // Id 1 is taken as the logged-in account's id. The store is polled before the label
        // because the label can only follow the request's answer.
        waitFor("the favourite on the server", () -> question(1).favoritedBy.contains(1L));
        waitFor("已收藏", () -> AppRunner.visibleTexts(screen).contains("已收藏"));
        tap(screen, R.id.tv_qa_detail_share);
        waitFor("the share", () -> AppRunner.visibleTexts(screen).contains("分享成功"));
        // The same button tapped a second time takes the favourite back, so it works as a toggle.
        tap(screen, R.id.tv_qa_detail_collect);
        waitFor("the favourite taken back", () -> !question(1).favoritedBy.contains(1L));
    }

    @Test
    public void theAuthorDeletesTheQuestionThenItShowsDeleted() throws Exception {
        AppRunner runner = new AppRunner();
        Activity screen = open(runner, 2);
        waitFor("the question", () -> AppRunner.visibleTexts(screen).contains("新手怎么学做饭？"));
        tap(screen, R.id.tv_qa_detail_delete);
        tapPopup("删除问题");
        waitFor("the question deleted on the server", () -> question(2).deleted);
        // The detail screen closes itself after the delete. A fresh one is opened with the same
        // runner to show how a deleted question looks.
        waitFor("the page closed", screen::isFinishing);
        Activity again = open(runner, 2);
        waitFor("the deleted state", () -> AppRunner.visibleTexts(again).contains("该问题已被删除"));
        // The deleted notice alone isn't enough: the title must be gone as well.
        assertFalse(AppRunner.visibleTexts(again).contains("新手怎么学做饭？"));
    }
}
