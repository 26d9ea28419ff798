/*
 * Exercises circle search from the find tab: it types words, fires the keyboard's search action
 * and reads circle names off the visible rows. After the first search, a new matching circle is
 * put straight into the store. Repeating the same words would pick that circle up if the request
 * reached the server, so an unchanged list shows the screen skips the repeat. Different words must
 * search again.
 */
package com.evratix.thinksnsplus.modules.circle;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.type;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.circle.search.SearchCircleActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.FeedApi;

/**
 * Searching circles by name from the find tab; searching the same words again changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchCircleTest {
    private final AppRunner mRunner = new AppRunner();

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    /**
     * Reads only the rows currently attached to the RecyclerView, and skips rows that have no name
     * view.
     */
    private static List<String> names(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.rv_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_circle_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /**
     * Typing alone does not search; firing the IME search action on the field is what starts it.
     */
    private static void search(Activity screen, String words) {
        type(screen, R.id.et_search_content, words);
        ((EditText) screen.findViewById(R.id.et_search_content)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void findsTheCirclesByNameAndIgnoresTheSameWords() throws Exception {
        Activity screen = CircleScreens.fromFindTab(mRunner, "13800000001", "123456", R.id.tv_find_circle_search);
        assertEquals(SearchCircleActivity.class, screen.getClass());
        // the screen's first (empty) answer can't come after the search's
        AppRunner.quiet();
        search(screen, "摄影");
        waitFor("the circle found", () -> names(screen).contains("摄影爱好者"));
        // Only one seeded circle contains these words.
        assertEquals(1, names(screen).size());

        FeedApi.Circle more = new FeedApi.Circle();
        // Id 50 must not clash with the seeded circles. The name also contains the first search's
        // words, so a repeated search would find it.
        more.id = 50;
        more.name = "摄影二组";
        more.creatorId = 1;
        TestServer.get().store().feeds.circles.put(more.id, more);
        // the same words: no new search
        search(screen, "摄影");
        // There is nothing to wait for, so settle runs pending work and the list must still hold
        // only the earlier result.
        mRunner.settle();
        assertEquals(List.of("摄影爱好者"), names(screen));
        // other words: searched
        search(screen, "摄影二");
        // The narrower words match only the new circle, so the list is replaced rather than
        // appended to.
        waitFor("the new circle", () -> names(screen).equals(List.of("摄影二组")));
    }
}
