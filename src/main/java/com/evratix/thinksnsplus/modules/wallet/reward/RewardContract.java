/*
 * Contract between the tip fragment and its presenter. The fragment collects the amount and the
 * password and calls reward. The presenter reports back through paySuccess, payFailed and
 * setSureBtEnable.
 */
package com.evratix.thinksnsplus.modules.wallet.reward;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * Tipping a post or a user from the wallet.
 */
public interface RewardContract {
    interface View extends IBaseView<Presenter> {
        void paySuccess();

        /** The server refused the payment (with the pay password in use). */
        void payFailed(String message);

        /**
         * The fragment disables the button before calling reward and never turns it back on by
         * itself, so only a call here re-enables it.
         */
        void setSureBtEnable(boolean enable);
    }

    interface Presenter extends IBasePresenter {
        /** Tips {@code amount} yuan to the {@code type} {@code targetId}. */
        void reward(double amount, RewardType type, long targetId, String paypass);

        /** Stops the tip being sent. */
        void canclePay();

        /** Whether a payment asks for the pay password. */
        boolean usePayPassword();
    }
}
