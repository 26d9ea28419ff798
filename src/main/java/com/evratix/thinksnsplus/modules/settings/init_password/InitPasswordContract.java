/*
 * The contract between the set-password form and its presenter. The presenter checks the input,
 * and while the request runs it switches the submit button off through setSureBtEnabled. It then
 * calls initPasswordSuccess, or reports a refusal through showMessage.
 */
package com.evratix.thinksnsplus.modules.settings.init_password;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * Setting the first password of a logged-in user who has none (an account made by a third-party
 * login or by phone code).
 */
public interface InitPasswordContract {

    /**
     * Refusals come through showMessage.
     */
    interface View extends IBaseView<Presenter> {
        /**
         * false while the request runs; true again after a server refusal or a network error.
         */
        void setSureBtEnabled(boolean enabled);

        /**
         * The password is set: the screen says so and closes.
         */
        void initPasswordSuccess();
    }

    interface Presenter extends IBasePresenter {
        /**
         * The password must be at least R.integer.password_min_length long and typed the same
         * twice.
         */
        void initPassword(String password, String surePassword);
    }
}
