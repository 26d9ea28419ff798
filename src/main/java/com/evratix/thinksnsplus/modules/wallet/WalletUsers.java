/*
 * Reads and stores the logged-in user's wallet data through the current login AuthBean held by
 * AppApplication. keep writes a server user into that AuthBean, saves it through AuthRepository,
 * and also puts it in the user cache. walletBalance and points read from the same AuthBean, so
 * they reflect the last user kept.
 */
package com.evratix.thinksnsplus.modules.wallet;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;

/**
 * The logged-in user's balances as the wallet screens last had them from the server.
 */
public final class WalletUsers {
    private WalletUsers() {
    }

    /** Keeps the server's user as the account's user and in the user cache, where screens read it. */
    public static void keep(UserInfoBean user) {
        AuthBean auth = AppApplication.getmCurrentLoginAuth();
        // an answer about another account (one logged out meanwhile) is not this account's user
        if (auth == null || user == null || user.getUser_id() == null || auth.getUser_id() != user.getUser_id()) {
            return;
        }
        auth.setUser(user);
        // The class has no instance, so the repository and the cache are created on each call from
        // the app component and the application context.
        new AuthRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager()).saveAuthBean(auth);
        new UserInfoBeanGreenDaoImpl(AppApplication.getContext()).insertOrReplace(user);
    }

    /** The wallet balance (fen) of the account's user, 0 when unknown. */
    public static long walletBalance() {
        AuthBean auth = AppApplication.getmCurrentLoginAuth();
        UserInfoBean user = auth == null ? null : auth.getUser();
        // Any link in the chain may be null, and any missing one yields 0 instead of an exception.
        return user == null || user.getWallet() == null || user.getWallet().getBalance() == null ? 0 : user.getWallet().getBalance();
    }

    /** The points of the account's user, 0 when unknown. */
    public static long points() {
        AuthBean auth = AppApplication.getmCurrentLoginAuth();
        UserInfoBean user = auth == null ? null : auth.getUser();
        return user == null || user.getCurrency() == null ? 0 : user.getCurrency().getSum();
    }
}
