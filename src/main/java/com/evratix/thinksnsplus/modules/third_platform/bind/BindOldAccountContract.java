/*
 * The view calls bindAccount, and the view methods mark the two ends of that request: setLogining
 * before it, setLoginState after it, and showErrorTips for a refusal. A maintainer changing one
 * side must keep that order, because the form stays locked from setLogining until setLoginState.
 */
package com.evratix.thinksnsplus.modules.third_platform.bind;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.ThridInfoBean;

/**
 * Binding a third-party login to an account the user already has, by that account and its
 * password.
 */
public interface BindOldAccountContract {

    interface View extends IBaseView<Presenter> {
        /**
         * The request runs: the form is disabled until {@link #setLoginState(boolean)}.
         */
        void setLogining();

        /**
         * The request ended; on success the account is stored and the screen routes on as after a
         * log-in.
         */
        void setLoginState(boolean success);

        /**
         * Shows a refusal under the form; null or empty hides it.
         */
        void showErrorTips(String message);
    }

    /**
     * The fragment trims the login before it reaches here, but passes the password exactly as
     * typed.
     */
    interface Presenter extends IBasePresenter {
        /**
         * Binds the third-party account to the user of {@code login} (phone, e-mail or name) and
         * logs in as that user.
         */
        void bindAccount(ThridInfoBean thridInfoBean, String login, String password);
    }
}
