/*
 * The view asks for the stored balance first, then the server's balance, and receives both through
 * updateBalance. Every entry click goes through checkIntegrationConfig, which reuses the settings
 * once loaded and answers with integrationConfigCallBack.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.mine;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * The points page: the balance, the points name, and the entries (detail, recharge, withdraw,
 * rules) that open once the points settings are there.
 */
public interface MineIntegrationContract {
    interface View extends IBaseView<Presenter> {
        /**
         * The points settings are there for the entry {@code tag}: 0 detail, 1 recharge, 2
         * withdraw, 3 the rules tip, 4 the rules page.
         */
        void integrationConfigCallBack(SystemConfigBean.IntegrationConfigBean integrationConfigBean, int tag);

        /** A request the user waits for starts or ends. */
        void handleLoading(boolean isLoading);

        /** The user's points. */
        void updateBalance(long amount);
    }

    interface Presenter extends IBasePresenter {
        /**
         * The points name used in titles and labels.
         */
        String getGoldName();

        /** Whether the rules tip is still to be shown to this user (true once). */
        boolean checkIsNeedTipPop();

        /** Gets the points settings (once), then calls the view back for {@code tag}. */
        void checkIntegrationConfig(int tag, boolean isNeedLoading);

        /** The user's points as the server has them. */
        void updateUserInfo();

        /** The user's points as the app last had them. */
        void updateUserinfoByLocal();
    }
}
