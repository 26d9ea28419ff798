/*
 * The view calls checkNameAndRegister once per tap, and the view methods mark the two ends of that
 * request: setLogining before it, setLoginState after it. showErrorTips carries the server's
 * refusal or a network error.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.ThridInfoBean;

/**
 * Creating a new account for a third-party login: the user picks a name.
 */
public interface CompleteAccountContract {

    interface View extends IBaseView<Presenter> {
        /**
         * The request runs: the form is disabled until {@link #setLoginState(boolean)}.
         */
        void setLogining();

        /**
         * The request ended; on success the new account is stored and the screen routes on as
         * after a log-in.
         */
        void setLoginState(boolean success);

        /**
         * Shows a refusal under the form; null or empty hides it.
         */
        void showErrorTips(String message);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Checks that {@code name} is free, then creates the account with it, bound to the
         * third-party login, and logs in.
         */
        void checkNameAndRegister(ThridInfoBean thridInfo, String name);
    }
}
