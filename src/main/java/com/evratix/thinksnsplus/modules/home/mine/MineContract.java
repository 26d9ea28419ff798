/*
 * Links the mine tab's view and presenter. The presenter loads the logged-in user and passes it to
 * the view through setUserInfo, which can happen twice per load: first the stored copy, then the
 * fresh one.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * The mine tab: the logged-in user and the entries of the "mine" screens.
 */
public interface MineContract {

    interface View extends IBaseView<Presenter> {
        /**
         * Shows the logged-in user.
         */
        void setUserInfo(UserInfoBean user);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Shows the user kept on this device, then the one the server has now.
         */
        void getUserInfo();
    }
}
