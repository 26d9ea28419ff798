/*
 * Exercises the user search reached from the find tab's people screen. openSearch logs in, walks
 * to the search screen and checks its class. search fills the box and fires the keyboard's search
 * action, and historyRows counts the rows of the past-search list. Both tests share the class's
 * one server, so the searches one test makes may still be listed when the other opens the screen.
 */
package com.evratix.thinksnsplus.modules.search;

import static com.evratix.thinksnsplus.modules.follow_fans.PeopleScreens.waitForRow;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.findsomeone.search.name.SearchSomeOneActivity;
import com.evratix.thinksnsplus.modules.follow_fans.PeopleScreens;
import com.evratix.thinksnsplus.modules.home.HomeFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Searching users by name from the find tab's people screen; the searches made are kept on
 * the device until cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchUserTest {
    /**
     * JUnit builds a fresh instance for each test method, so each test gets its own runner.
     */
    private final AppRunner mRunner = new AppRunner();

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    private Activity openSearch() throws Exception {
        PeopleScreens.open(mRunner, "13800000001", "123456", HomeFragment.PAGE_FIND, R.id.tv_find_people);
        // The right tab leads to the search screen, and the class check below fails at once if it
        // does not.
        tap(mRunner.current(), R.id.tv_tab_right);
        Activity screen = mRunner.settle();
        assertEquals(SearchSomeOneActivity.class, screen.getClass());
        return screen;
    }

    private static void search(Activity screen, String words) {
        EditText box = screen.findViewById(R.id.et_search_content);
        box.setText(words);
        // Calling onEditorAction directly hands the search action to the box's listener, with no
        // keyboard needed.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static int historyRows(Activity screen) {
        return ((RecyclerView) screen.findViewById(R.id.rv_search_history)).getAdapter().getItemCount();
    }

    @Test
    public void findsUsersByNameAndKeepsTheSearch() throws Exception {
        Activity screen = openSearch();
        search(screen, "红");
        waitForRow(screen, "小红");
        // The one-character query returns exactly one matching user, and while results show, the
        // history panel is hidden.
        assertEquals(1, ((SearchSomeOneActivity) screen).getContanierFragment().getListDatas().size());
        assertEquals(View.GONE, screen.findViewById(R.id.fl_search_history).getVisibility());

        // the search is there when the screen opens again
        screen.finish();
        // A new screen holds nothing from the finished one, so the past query can only come from
        // what the first search saved.
        Activity again = openSearch();
        waitFor("the past search", () -> AppRunner.visibleTexts(again).contains("红"));
    }

    @Test
    public void clearsThePastSearches() throws Exception {
        Activity screen = openSearch();
        search(screen, "小");
        waitForRow(screen, "小红");
        ((EditText) screen.findViewById(R.id.et_search_content)).setText("");
        waitFor("the past search", () -> AppRunner.visibleTexts(screen).contains("小")
                && screen.findViewById(R.id.fl_search_history).getVisibility() == View.VISIBLE);

        tap(screen, R.id.tv_clear_all_history);
        // The clear is checked at once on this screen. It is checked again on a reopened screen,
        // which shows the saved list itself was emptied and not just the rows.
        assertEquals(0, historyRows(screen));
        screen.finish();
        assertEquals(0, historyRows(openSearch()));
    }
}
