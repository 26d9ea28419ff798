/*
 * Defines the two sides of the register screen. The view shows errors, the registering state, and
 * the send-code button's label and enablement. The presenter asks for an SMS code and submits the
 * form. Button taps call the presenter, and the presenter answers through these view methods when
 * its requests end.
 */
package com.evratix.thinksnsplus.modules.register;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.AuthBean;

/**
 * The register screen: name, phone, SMS code and password.
 */
public interface RegisterContract {

    interface View extends IBaseView<Presenter> {
        /**
         * Shows a refusal or a missing field under the form; null or empty hides it.
         */
        void showErrorTips(String message);

        /**
         * A register request runs: the form is disabled until {@link #setRegisterState}.
         */
        void setRegistering();

        /**
         * The request ended; on success the new user is logged in and the screen goes on.
         */
        void setRegisterState(boolean success, AuthBean authBean);

        /**
         * The presenter's countdown writes each new label through this method.
         */
        void setVerifyCodeBtText(String text);

        /**
         * The presenter sets this false while a code request runs. It sets it true again on
         * failure or when the countdown ends.
         */
        void setVerifyCodeBtEnabled(boolean enabled);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Sends a code to a phone that no user has yet; the button counts down meanwhile.
         */
        void getVertifyCode(String phone);

        /**
         * The fragment checks for empty fields and password length before calling this, so the
         * server sees only complete forms.
         */
        void register(String name, String phone, String vertifyCode, String password);
    }
}
