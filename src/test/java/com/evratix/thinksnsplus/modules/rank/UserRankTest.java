/*
 * Checks the user ranking screen opened from the home screen's find tab. Its boards sit in a
 * ViewPager at pages 0 (24 hours), 1 (week) and 3 (city). Setup adds feeds for users 2 and 1
 * through PersonalCenterTest.feed, with last arguments of 1 and 2 for user 2 and 72, 96 and 120
 * for user 1. The boards therefore differ: user 2 leads the 24-hour board with 2 while user 1 has
 * 0, and user 1 leads the week board with 3. rows reads the laid-out rows of a board as text, and
 * waitFor polls it until the expected order shows.
 */
package com.evratix.thinksnsplus.modules.rank;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evratix.baseproject.widget.EmptyView;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.follow_fans.PeopleScreens;
import com.evratix.thinksnsplus.modules.home.HomeFragment;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterActivity;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterTest;
import com.evratix.thinksnsplus.modules.rank.user.UserRankActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The users ranked by the feeds they posted in 24 hours, a week or a month, from the find
 * tab; a row opens the user's page.
 */
@RunWith(RobolectricTestRunner.class)
public class UserRankTest {
    /**
     * JUnit makes a new instance of the class for each test, so every test starts with a fresh
     * AppRunner.
     */
    private final AppRunner mRunner = new AppRunner();

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
        PersonalCenterTest.feed(2, "今天", 1);
        PersonalCenterTest.feed(2, "今天又一条", 2);
        PersonalCenterTest.feed(1, "三天前", 72);
        PersonalCenterTest.feed(1, "四天前", 96);
        PersonalCenterTest.feed(1, "五天前", 120);
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    /** The rows of board {@code index}: "place name count". */
    private static String rows(Activity screen, int index) {
        ViewPager pager = screen.findViewById(R.id.vp_fragment);
        // The board fragment's view is null until that page has been created. board is then null
        // and rows returns an empty string, which makes a waiting caller try again.
        View board = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
        RecyclerView list = board == null ? null : board.findViewById(R.id.rv_list);
        StringBuilder rows = new StringBuilder();
        // Only the list's attached children are read, so the result covers the rows laid out so
        // far, not the whole adapter.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Children without a tv_rank view are skipped, so only ranked rows count.
            if (row.findViewById(R.id.tv_rank) != null) {
                // Each row is written as its rank, name and count text, separated by spaces and
                // ended with ';'. The first 24-hour row is therefore expected to be "1", the name,
                // then "2条动态;".
                rows.append(((TextView) row.findViewById(R.id.tv_rank)).getText()).append(' ')
                        .append(((TextView) row.findViewById(R.id.tv_name)).getText()).append(' ')
                        .append(((TextView) row.findViewById(R.id.tv_gold)).getText()).append(';');
            }
        }
        return rows.toString();
    }

    @Test
    public void ranksTheUsersByTheFeedsOfThePeriod() throws Exception {
        Activity screen = PeopleScreens.open(mRunner, "13800000001", "123456", HomeFragment.PAGE_FIND, R.id.tv_find_user_rank);
        assertEquals(UserRankActivity.class, screen.getClass());
        assertEquals("用户排行榜", ((TextView) screen.findViewById(R.id.tv_circle_rank_title)).getText().toString());
        // startsWith is used because further users may be ranked below the first two.
        waitFor("the 24 hours board", () -> rows(screen, 0).startsWith("1 小红 2条动态;2 小明 0条动态;"));

        screen.findViewById(R.id.tv_week).performClick();
        // The week board includes user 1's feeds at 72 to 120, so user 1 moves ahead with 3 while
        // user 2 keeps 2.
        waitFor("the week board", () -> rows(screen, 1).startsWith("1 小明 3条动态;2 小红 2条动态;"));

        RecyclerView week = ((FragmentPagerAdapter) ((ViewPager) screen.findViewById(R.id.vp_fragment)).getAdapter())
                .getItem(1).getView().findViewById(R.id.rv_list);
        // Child 1 is the second row laid out on the week board, user 2's, whose personal page must
        // open.
        week.getChildAt(1).performClick();
        Activity page = mRunner.settle();
        assertEquals(PersonalCenterActivity.class, page.getClass());
        TextView name = page.findViewById(R.id.tv_user_name);
        waitFor("小红's page", () -> "小红".equals(name.getText().toString()));
    }

    @Test
    public void theCityBoardHoldsTheUsersOfTheCityAndNoneWithoutOne() throws Exception {
        Activity screen = PeopleScreens.open(mRunner, "13800000001", "123456", HomeFragment.PAGE_FIND, R.id.tv_find_user_rank);
        screen.findViewById(R.id.tv_city).performClick();
        // equals, not startsWith: the city board must hold exactly one row, the logged-in account
        // itself.
        waitFor("小明's city board", () -> rows(screen, 3).equals("1 小明 0条动态;"));

        // A third account, with a new AppRunner. The test expects its city board to stay empty.
        Activity none = PeopleScreens.open(new AppRunner(), "13800000003", "123456", HomeFragment.PAGE_FIND, R.id.tv_find_user_rank);
        none.findViewById(R.id.tv_city).performClick();
        waitFor("新用户's city board answered", () -> {
            View board = ((FragmentPagerAdapter) ((ViewPager) none.findViewById(R.id.vp_fragment)).getAdapter()).getItem(3).getView();
            EmptyView empty = board == null ? null : board.findViewById(R.id.empty_view);
            // Waits until the empty view leaves its hidden state, which shows the board's request
            // has been answered before the rows are checked.
            return empty != null && empty.getErrorState() != EmptyView.STATE_HIDE_LAYOUT;
        });
        assertEquals("", rows(none, 3));
    }
}
