/*
 * View and presenter for recharging and taking out points. The view receives the points settings
 * through setConfig, whether they came in its bundle or from getIntegrationConfig. The presenter
 * makes recharge orders in fen, asks for withdrawals in points, and reloads the balance.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.modules.wallet.recharge.RechargeContract;

/**
 * Recharging points (paid by Alipay or WeChat) and taking points out.
 */
public interface IntegrationRechargeContract {
    /**
     * The view is also a RechargeContract.PayView, so it takes that contract's pay callbacks as
     * well.
     */
    interface View extends IBaseView<Presenter>, RechargeContract.PayView {
        /** The points settings: recharge options and limits, withdrawal limits. */
        void setConfig(SystemConfigBean.IntegrationConfigBean config);

        /** The user's points. */
        void updateBalance(long points);
    }

    interface Presenter extends IBasePresenter {
        String getGoldName();

        /** Gets the points settings from the server, for a screen started without them. */
        void getIntegrationConfig();

        /** Makes a recharge order of {@code amountFen} on the server and pays it by {@code payType}. */
        void recharge(long amountFen, String payType);

        /** Asks to take out {@code amount} points. */
        void withdraw(long amount);

        /** The user's points as the server has them. */
        void updateBalance();
    }
}
