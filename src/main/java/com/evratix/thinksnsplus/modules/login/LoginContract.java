/*
 * Splits the log-in screen in two: the View only shows the states the Presenter reports, and the
 * Presenter only runs requests. A log-in call is answered first by setLogining and later by
 * setLoginState. When a third-party account is bound to no user, showThridBindChoice follows.
 * Sending a code drives the send-code button through the two setVerifyCode methods.
 */
package com.evratix.thinksnsplus.modules.login;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.AccountBean;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.ThridInfoBean;

import java.util.List;

/**
 * The log-in screen: by account and password, by phone and SMS code, or by a third-party account.
 */
public interface LoginContract {

    /**
     * Each method only changes what the form shows; none of them starts a request.
     */
    interface View extends IBaseView<Presenter> {
        /**
         * Shows a refusal or a missing field under the form; null or empty hides it.
         */
        void showErrorTips(String message);

        /**
         * A log-in request runs: the form is disabled until {@link #setLoginState(boolean)}.
         */
        void setLogining();

        /**
         * The request ended; on success the screen routes on as the account asks.
         *
         * @param success   whether the user is now logged in
         * @param authBean  the new account, or null when it failed
         * @param thridInfo the third-party account used, or null
         */
        void setLoginState(boolean success, AuthBean authBean, ThridInfoBean thridInfo);

        /**
         * The third-party account is bound to no user: the user picks how to go on.
         */
        void showThridBindChoice(ThridInfoBean thridInfo);

        /**
         * Shows the countdown on the send-code button, then its normal text again.
         */
        void setVerifyCodeBtText(String text);

        /**
         * The button is off while a code is asked for and while the countdown runs. It comes back
         * on when sending failed or when the countdown ends.
         */
        void setVerifyCodeBtEnabled(boolean enabled);
    }

    /**
     * Each log-in method starts one request, and its outcome always comes back through
     * setLoginState.
     */
    interface Presenter extends IBasePresenter {
        /**
         * Logs in with an account (phone, e-mail or name) and its password.
         */
        void login(String account, String password);

        /**
         * Logs in with a phone and the code sent to it.
         */
        void loginByVertifyCode(String phone, String vertifyCode);

        /**
         * Sends a log-in code to the phone of a user; the button counts down meanwhile.
         */
        void getVertifyCode(String phone);

        /**
         * Logs in with a third-party account; one that is bound to no user asks how to go on.
         */
        void thridLogin(ThridInfoBean thridInfo);

        /**
         * The accounts that logged in on this device, the last one first.
         */
        List<AccountBean> getAccountHistory();
    }
}
