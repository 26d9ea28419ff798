/*
 * Helpers that log in, open home on a given tab and tap an entry there, then find a user's row in
 * the rv_list list by the name shown. row is the lookup that waitForRow, followLabel and tapFollow
 * all rely on. The last two expect the row to be shown, so callers use waitForRow first.
 */
package com.evratix.thinksnsplus.modules.follow_fans;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;

/**
 * The people screens as a user reaches them: an entry of a home tab, and the user rows of a list.
 */
public final class PeopleScreens {
    private PeopleScreens() {
    }

    /** Logs in, opens the home screen on {@code page}, taps the entry {@code id}. */
    public static Activity open(AppRunner runner, String login, String password, int page, int id) throws Exception {
        // The account is logged in on the server and kept in the app before home starts, so home
        // opens as that user.
        ServerAccounts.keepInApp(ServerAccounts.login(login, password));
        Activity home = runner.start(new Intent(ServerAccounts.host(), HomeActivity.class)
                .putExtra(HomeActivity.BUNDLE_CHOOSE_HOME_TAB, page));
        tap(home, id);
        // Returns the activity that the tap opened, or home itself if the tap opened nothing.
        return runner.settle();
    }

    /** The row of the user named {@code name}, or null while the list doesn't show it. */
    public static View row(Activity screen, String name) {
        // Only the RecyclerView's laid-out children are searched, so a row that has scrolled out
        // or is not yet bound returns null.
        RecyclerView list = screen.findViewById(R.id.rv_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_name);
            if (text != null && name.equals(text.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Polls until the row is laid out, then returns it.
     */
    public static View waitForRow(Activity screen, String name) throws InterruptedException {
        waitFor("the row of " + name, () -> row(screen, name) != null);
        return row(screen, name);
    }

    /** The follow button's label on the row of {@code name}. */
    public static String followLabel(Activity screen, String name) {
        // Expects the row to be shown and the follow button to be a CheckBox; its text is the
        // label for the follow state.
        return ((CheckBox) row(screen, name).findViewById(R.id.iv_user_follow)).getText().toString();
    }

    public static void tapFollow(Activity screen, String name) {
        // The click goes through the button's own listener, just as a tap would.
        row(screen, name).findViewById(R.id.iv_user_follow).performClick();
    }
}
