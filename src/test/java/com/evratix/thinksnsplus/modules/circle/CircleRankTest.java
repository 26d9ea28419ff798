/*
 * Checks the circle ranking boards reached from the find tab against two tips seeded once for the
 * class. One tip of 30 is on circle 1, an hour old; one of 50 is on circle 2, seventy-two hours
 * old. The boards are fragment pages of a ViewPager, so page() reads each board's view through the
 * pager's adapter. Tapping a period tab must move the pager before that page is read. The 24-hour
 * board counts only the fresh tip while the week board counts both, which is what makes the two
 * boards rank differently.
 */
package com.evratix.thinksnsplus.modules.circle;

import static com.evratix.thinksnsplus.modules.circle.CircleScreens.text;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.home.find.circle.CircleRankActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The circles ranked by the tips their posts got, by 24 hours, week and month, from the find
 * tab; the user's own circles show their place.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleRankTest {
    private final AppRunner mRunner = new AppRunner();

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
        // 摄影爱好者 (1): 30 now; 美食分享 (2): 50 three days ago
        CircleScreens.tip(1, 30, 1);
        CircleScreens.tip(2, 50, 72);
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    /**
     * The view taken from the adapter's fragment can be null before the pager has built that page,
     * so the city-board wait checks for null before reading it.
     */
    private View page(Activity screen, int index) {
        ViewPager pager = screen.findViewById(R.id.vp_fragment);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    @Test
    public void ranksTheCirclesByTheTipsOfThePeriod() throws Exception {
        Activity screen = CircleScreens.fromFindTab(mRunner, "13800000001", "123456", R.id.tv_find_circle_rank);
        assertEquals(CircleRankActivity.class, screen.getClass());
        // 24 hours: only the fresh tip counts
        waitFor("the 24 hours board", () -> "摄影爱好者".equals(text(page(screen, 0), R.id.iv_rank1_name)));
        assertEquals("30", text(page(screen, 0), R.id.iv_rank1_gold));
        // Circle 2's only tip is 72 hours old, so it scores 0 in the 24-hour window.
        assertEquals("0", text(page(screen, 0), R.id.iv_rank2_gold));
        // my circles: 小明 is in both
        waitFor("my circles", () -> ((android.view.ViewGroup) page(screen, 0).findViewById(R.id.limitScroll)).getChildCount() == 1);
        // the strip moves on every few seconds: the circle it shows with that circle's place
        View mine = page(screen, 0).findViewById(R.id.limitScroll);
        // The strip rotates, so the expected text is chosen from whichever circle it shows at that
        // moment: circle 1 is first on the board and circle 2 second.
        assertEquals("摄影爱好者".equals(text(mine, R.id.tv_name)) ? "24小时排名第1名" : "24小时排名第2名", text(mine, R.id.tv_msg));

        // the week: the older, larger tip wins
        screen.findViewById(R.id.tv_week).performClick();
        // Index 1 of the pager is the week page.
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.vp_fragment)).getCurrentItem());
        waitFor("the week board", () -> "美食分享".equals(text(page(screen, 1), R.id.iv_rank1_name)));
        assertEquals("50", text(page(screen, 1), R.id.iv_rank1_gold));
        // Both tips fall inside the week, and 50 ranks above 30.
        assertEquals("30", text(page(screen, 1), R.id.iv_rank2_gold));
    }

    @Test
    public void theCityBoardHoldsTheCirclesOfTheUsersCity() throws Exception {
        // 美食分享 was made by 小明 (北京市), 摄影爱好者 by 小红 (上海市)
        Activity screen = CircleScreens.fromFindTab(mRunner, "13800000001", "123456", R.id.tv_find_circle_rank);
        screen.findViewById(R.id.tv_city).performClick();
        waitFor("the city board", () -> page(screen, 3) != null && "美食分享".equals(text(page(screen, 3), R.id.iv_rank1_name)));
        // Only one circle belongs to the user's city, so the second slot stays empty.
        assertEquals("", text(page(screen, 3), R.id.iv_rank2_name));
    }
}
