/*
 * Defines what the wallet recharge screen and its presenter ask of each other. PayView is kept
 * separate so RechargeOrderPresenter can drive any screen that can switch its button and supply an
 * Activity.
 */
package com.evratix.thinksnsplus.modules.wallet.recharge;

import android.app.Activity;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * Recharging the wallet, paid by Alipay or WeChat.
 */
public interface RechargeContract {
    /** A screen that pays a recharge order. */
    interface PayView {
        /**
         * Set to false while an order is in progress and back to true at every outcome.
         */
        void configSureBtn(boolean enable);

        /**
         * Alipay's PayTask and WeChat's API are both created from this Activity.
         */
        Activity getCurrentActivity();
    }

    /**
     * Both the wallet screen and, through RechargeOrderPresenter's bound, the points screens
     * satisfy PayView.
     */
    interface View extends IBaseView<Presenter>, PayView {
        /** The wallet balance, in fen. */
        void updateBalance(long balance);
    }

    interface Presenter extends IBasePresenter {
        /** Makes a recharge order of {@code amountFen} on the server and pays it by {@code payType}. */
        void recharge(long amountFen, String payType);

        /** The wallet balance as the server has it. */
        void updateBalance();
    }
}
