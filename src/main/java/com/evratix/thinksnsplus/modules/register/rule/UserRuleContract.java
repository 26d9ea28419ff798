/*
 * Defines the agreement screen's two sides. The fragment calls getUserProtrol once with a type
 * string and waits for onProtrolGetSuccess. The loading view closes only there, so that callback
 * has to arrive on failure too, with null.
 */
package com.evratix.thinksnsplus.modules.register.rule;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.ProtrolBean;

/**
 * The agreement screen: the user, privacy or VIP agreement.
 */
public interface UserRuleContract {

    interface View extends IBaseView<Presenter> {
        /**
         * The agreement arrived; null when it could not be had.
         */
        void onProtrolGetSuccess(ProtrolBean protrolBean);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Asks for the agreement of {@code type}: user_agreement, privacy_agreement or vip_protrol.
         */
        void getUserProtrol(String type);
    }
}
