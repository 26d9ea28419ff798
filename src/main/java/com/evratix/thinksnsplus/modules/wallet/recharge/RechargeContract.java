package com.evratix.thinksnsplus.modules.wallet.recharge;

import android.app.Activity;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * Recharging the wallet, paid by Alipay or WeChat.
 */
public interface RechargeContract {
    interface View extends IBaseView<Presenter> {
        /** The wallet balance, in fen. */
        void updateBalance(long balance);

        void configSureBtn(boolean enable);

        Activity getCurrentActivity();
    }

    interface Presenter extends IBasePresenter {
        /** Makes a recharge order of {@code amountFen} on the server and pays it by {@code payType}. */
        void recharge(long amountFen, String payType);

        /** The wallet balance as the server has it. */
        void updateBalance();
    }
}
