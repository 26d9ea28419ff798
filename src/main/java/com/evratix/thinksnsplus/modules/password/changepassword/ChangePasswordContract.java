/*
 * Defines the exchange between the change-password form and its presenter. The view starts the
 * presenter with onStart and submits the three typed strings, and the presenter answers through
 * the base view's message methods.
 */
package com.evratix.thinksnsplus.modules.password.changepassword;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * Changing the logged-in user's password: the old one, the new one and the new one again.
 */
public interface ChangePasswordContract {

    /**
     * Refusals come through showMessage, success through showSnackSuccessMessage.
     */
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
        /**
         * The fragment calls this from initData, before any changePassword call can be made.
         */
        void onStart();

        /**
         * Each must be at least R.integer.password_min_length long and the new one must be typed
         * the same twice; then the server checks the old one.
         */
        void changePassword(String oldPassword, String password, String surePassword);
    }
}
