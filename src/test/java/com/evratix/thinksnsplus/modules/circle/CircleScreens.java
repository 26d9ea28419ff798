/*
 * Static helpers shared by the circle tests. They navigate to the find tab's entries, seed tipped
 * posts straight into the test server's store, read text out of views and tap rows of the latest
 * popup window. tip writes to the store without going through the app, so it must run after
 * TestServer.start and before any screen that reads the ranking is opened.
 */
package com.evratix.thinksnsplus.modules.circle;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.follow_fans.PeopleScreens;
import com.evratix.thinksnsplus.modules.home.HomeFragment;


import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import stubserver.FeedApi;
import stubserver.Store;
import stubserver.WalletApi;

/** Reaching the circle screens from the find tab, and tips on the circles' posts. */
final class CircleScreens {
    private CircleScreens() {
    }

    /** Logs in and taps the find tab's entry {@code id}. */
    static Activity fromFindTab(AppRunner runner, String login, String password, int id) throws Exception {
        return PeopleScreens.open(runner, login, password, HomeFragment.PAGE_FIND, id);
    }

    /** A post by 小明 in the circle, tipped {@code amount} by 小红 {@code hoursAgo} hours ago. */
    static void tip(long circleId, long amount, int hoursAgo) {
        Store store = TestServer.get().store();
        FeedApi.Feed feed = new FeedApi.Feed();
        // Ids start at 9000 and grow with the number of stored feeds, so repeated calls in one
        // class get distinct ids; with 3 feeds stored, the next id is 9003.
        feed.id = 9000 + store.feeds.feeds.size();
        feed.userId = 1;
        feed.content = "圈子里的帖子";
        feed.circles.add(circleId);
        store.feeds.feeds.put(feed.id, feed);
        WalletApi.Record tip = new WalletApi.Record();
        tip.type = "feeds";
        tip.targetId = feed.id;
        tip.userId = 2;
        tip.amount = amount;
        // The time is formatted in UTC from a long offset: 3600_000L makes the product a long, and
        // for hoursAgo 72 the offset is 259,200,000 ms.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        tip.createdAt = format.format(new Date(System.currentTimeMillis() - hoursAgo * 3600_000L));
        store.wallet.tips.add(tip);
    }

    /**
     * The cast is unchecked, so the id must name a TextView under root; any other view type throws
     * ClassCastException, and a missing view throws NullPointerException.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for the popup menu's row {@code label} and taps it. */
    static void tapMenu(String label) throws InterruptedException {
        // menuRow is looked up again after the wait because the wait keeps no result, so the row
        // must still be showing at that point.
        waitFor("the menu row " + label, () -> menuRow(label) != null);
        menuRow(label).performClick();
    }

    private static View menuRow(String label) {
        // Robolectric keeps the most recently shown popup window; a dismissed one counts as
        // absent.
        PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing()) {
            return null;
        }
        ViewGroup content = (ViewGroup) popup.getContentView();
        // Only direct TextView children of the popup's content are searched, so rows nested deeper
        // are never found.
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof TextView && label.equals(((TextView) content.getChildAt(i)).getText().toString())) {
                return content.getChildAt(i);
            }
        }
        return null;
    }

    /** Opens the first circle of the 24 hours board. */
    static Activity openTopCircle(AppRunner runner, Activity rank) throws InterruptedException {
        // A name in the first rank slot means the board has loaded. findViewById searches the
        // pager's whole subtree and uses the first match it meets.
        waitFor("the top circle", () -> !text(rank.findViewById(R.id.vp_fragment), R.id.iv_rank1_name).isEmpty());
        rank.findViewById(R.id.vp_fragment).findViewById(R.id.iv_rank1_container).performClick();
        // settle returns the activity that is current once pending work has run, which is expected
        // to be the circle the click opened.
        return runner.settle();
    }
}
