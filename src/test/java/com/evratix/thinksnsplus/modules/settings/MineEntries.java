/*
 * Shared by the settings and shop tests to reach a screen from the mine tab. It logs in and stores
 * the session, then starts the home screen with the mine tab requested. It taps the given view and
 * returns whatever screen settles on top.
 */
package com.evratix.thinksnsplus.modules.settings;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;

import android.app.Activity;
import android.content.Intent;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.HomeFragment;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;

/**
 * Opens a screen from its entry on the mine tab, as a logged-in user would.
 */
public final class MineEntries {
    /**
     * Only static helpers, so no instance is ever made.
     */
    private MineEntries() {
    }

    /** Logs in, opens the home screen on the mine tab, taps the entry {@code id}. */
    public static Activity open(AppRunner runner, String login, String password, int id) throws Exception {
        ServerAccounts.keepInApp(ServerAccounts.login(login, password));
        Activity home = runner.start(new Intent(ServerAccounts.host(), HomeActivity.class)
                .putExtra(HomeActivity.BUNDLE_CHOOSE_HOME_TAB, HomeFragment.PAGE_MINE));
        tap(home, id);
        return runner.settle();
    }
}
