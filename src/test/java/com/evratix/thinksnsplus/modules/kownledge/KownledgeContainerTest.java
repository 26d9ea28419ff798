/*
 * Checks the knowledge container screen opened from the find tab. openContainer logs in and taps
 * its entry; the tests then read the view pager fragment's tabs and list pages. page() finds a
 * tab's KownledgeListFragment by category id, with null for the all tab, and titles() reads a
 * page's laid-out rows, so both are polled with waitFor while loading runs. One test stops the
 * shared server partway through and restarts it in finally, so later tests still find it running.
 */
package com.evratix.thinksnsplus.modules.kownledge;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.follow_fans.PeopleScreens;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.HomeFragment;
import com.evratix.thinksnsplus.modules.kownledge.container.KownledgeContainerActivity;
import com.evratix.thinksnsplus.modules.kownledge.container.KownledgeContainerViewPagerFragment;
import com.evratix.thinksnsplus.modules.kownledge.list.KownledgeListFragment;
import com.evratix.thinksnsplus.modules.kownledge.list.buyed.KownledgeBuyedActivity;
import com.evratix.thinksnsplus.modules.kownledge.search.SearchKownContainerActivity;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Knowledge by category from the find tab ("all" first, then the server's categories; the retry
 * icon when they can't be had; the bought list from the right text); search from there.
 */
@RunWith(RobolectricTestRunner.class)
public class KownledgeContainerTest {
    private final AppRunner mRunner = new AppRunner();

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    /** The item titles a list page shows. */
    private static List<String> titles(Fragment page) {
        List<String> titles = new ArrayList<>();
        if (page != null && page.getView() != null) {
            RecyclerView list = page.getView().findViewById(R.id.rv_list);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView title = list.getChildAt(i).findViewById(R.id.tv_kown_title);
                if (title != null) {
                    titles.add(title.getText().toString());
                }
            }
        }
        return titles;
    }

    /**
     * Objects.equals lets a null id match the all tab and a Long id match a category page. Returns
     * null when no page for that id exists yet.
     */
    private static KownledgeListFragment page(KownledgeContainerViewPagerFragment pager, Long categoryId) {
        for (Fragment f : pager.getChildFragmentManager().getFragments()) {
            if (f instanceof KownledgeListFragment && java.util.Objects.equals(categoryId, ((KownledgeListFragment) f).getCurrenCategoryId())) {
                return (KownledgeListFragment) f;
            }
        }
        return null;
    }

    private Activity openContainer() throws Exception {
        Activity screen = PeopleScreens.open(mRunner, "13800000002", "654321", HomeFragment.PAGE_FIND, R.id.tv_find_kownledge);
        assertEquals(KownledgeContainerActivity.class, screen.getClass());
        return screen;
    }

    @Test
    public void browsesByCategoryFromTheFindTab() throws Exception {
        Activity screen = openContainer();
        KownledgeContainerViewPagerFragment pager = ((KownledgeContainerActivity) screen).getContanierFragment();
        // Four tabs: the fixed all tab followed by the three categories the server returns.
        waitFor("the tabs", () -> pager.getTitles().size() == 4);
        assertEquals(Arrays.asList("全部", "编程", "理财", "摄影"), pager.getTitles());
        // The all tab lists every item, three in this store.
        waitFor("all items", () -> titles(page(pager, null)).size() == 3);
        ((ViewPager) screen.findViewById(R.id.vp_fragment)).setCurrentItem(2);
        waitFor("the 理财 items", () -> titles(page(pager, 2L)).equals(Arrays.asList("理财十讲")));
        assertTrue(pager.getCategories().get(2).isChoosed());
        // The toolbar's right text opens the bought list.
        tap(screen, R.id.tv_goods_conainer_toolbar_right_text);
        assertEquals(KownledgeBuyedActivity.class, mRunner.settle().getClass());
    }

    @Test
    public void aFailedCategoryLoadShowsTheRetryIcon() throws Exception {
        ServerAccounts.keepInApp(ServerAccounts.login("13800000002", "654321"));
        // Home is opened while the server still runs, so login and the home screen load. Only the
        // category request made afterwards meets a stopped server.
        Activity home = mRunner.start(new Intent(ServerAccounts.host(), HomeActivity.class)
                .putExtra(HomeActivity.BUNDLE_CHOOSE_HOME_TAB, HomeFragment.PAGE_FIND));
        TestServer.stop();
        try {
            tap(home, R.id.tv_find_kownledge);
            Activity screen = mRunner.settle();
            waitFor("the retry icon", () -> screen.findViewById(R.id.iv_delete).getVisibility() == View.VISIBLE);
            // On failure the pager is made INVISIBLE, not GONE, while the retry icon shows.
            assertEquals(View.INVISIBLE, screen.findViewById(R.id.vp_fragment).getVisibility());
        } finally {
            // Restarted in finally so the following tests, and the @AfterClass stop, find a
            // running server.
            TestServer.start();
        }
    }

    @Test
    public void searchesAndIgnoresTheSameKeywords() throws Exception {
        Activity screen = openContainer();
        tap(screen, R.id.tv_goods_conainer_toolbar_right);
        Activity search = mRunner.settle();
        assertEquals(SearchKownContainerActivity.class, search.getClass());
        // The search screen hosts the result list as a fragment in fl_search_kown_list.
        KownledgeListFragment list = (KownledgeListFragment) ((AppCompatActivity) search).getSupportFragmentManager()
                .findFragmentById(R.id.fl_search_kown_list);
        EditText input = search.findViewById(R.id.et_search_kown);
        input.setText("理财");
        // Sending the IME search action starts the search the way the keyboard's search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the result", () -> titles(list).equals(Arrays.asList("理财十讲")));
        SmartRefreshLayout refresh = list.getView().findViewById(R.id.refreshlayout);
        // Waiting for None makes sure the first search has finished before the same keyword is
        // sent again.
        waitFor("the search done", () -> refresh.getState() == RefreshState.None);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Repeating the same keyword starts no refresh, so the state is still None right after the
        // action.
        assertEquals(RefreshState.None, refresh.getState());
        input.setText("Java");
        // A different keyword does search again, and its result replaces the old one.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the new result", () -> titles(list).equals(Arrays.asList("Java 入门")));
    }
}
