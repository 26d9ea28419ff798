/*
 * Separates the bind-phone screen into a View that shows progress and outcomes and a Presenter
 * that sends requests. The presenter reads getArguments to tell a third-party login from a
 * logged-in user. Every binding call ends in registerSuccess, in bindPhoneSuccess, or in a message
 * with the sure button re-enabled.
 */
package com.evratix.thinksnsplus.modules.login.bind;

import android.os.Bundle;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.ThridInfoBean;

/**
 * Binding a phone: to the logged-in user, or, for a third-party login, to the account it registers
 * or finds by that phone.
 */
public interface BindPhoneContract {

    interface View extends IBaseView<Presenter> {
        /**
         * A third-party login registered (or found) an account by phone; the account is stored.
         */
        void registerSuccess(AuthBean authBean);

        /**
         * The phone is bound and the logged-in user refreshed: the screen routes on.
         */
        void bindPhoneSuccess();

        /**
         * The presenter re-enables it after a refused or failed request.
         */
        void setSureBtEnabled(boolean enable);

        void setVerifyCodeBtText(String text);

        /**
         * Off while a code is requested and during the countdown; back on after a failure or when
         * the countdown ends.
         */
        void setVerifyCodeBtEnabled(boolean enabled);

        /**
         * Whether the code is being asked for (a spinner replaces the send-code button).
         */
        void setVerifyCodeLoading(boolean isLoad);

        /**
         * The screen's extras: {@link BindPhoneFragment#BUNDLE_THRID_INFO} for a third-party login.
         */
        Bundle getArguments();
    }

    /**
     * Each of the three binding methods runs one request, and a refusal comes back as a message.
     */
    interface Presenter extends IBasePresenter {
        /**
         * Sends a code to the phone (for a third-party login also to a phone that has a user); the
         * button counts down meanwhile.
         */
        void getVertifyCode(String phone);

        /**
         * Binds the phone to the logged-in user.
         */
        void bindPhone(String phone, String vertifyCode);

        /**
         * Registers, or finds the user of, the phone and binds the third-party account to it.
         */
        void thridRegisterOrBindByPhone(ThridInfoBean thridInfo, String phone, String vertifyCode);

        /**
         * Binds a third-party account to the logged-in user; null provider or token are taken from
         * {@code thridInfo}.
         */
        void bindThrid(String provider, String accessToken, ThridInfoBean thridInfo);
    }
}
