package com.evratix.thinksnsplus.modules.home;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * The home screen: the logged-in user and the app's main tabs.
 */
public interface HomeContract {

    interface View extends IBaseView<Presenter> {
        /**
         * Shows the logged-in user.
         */
        void showUserInfo(UserInfoBean user);

        /**
         * The server no longer takes the kept token: the user must log in again.
         */
        void onLoginExpired();
    }

    interface Presenter extends IBasePresenter {
        /**
         * Shows the user kept on this device, then the one the server has now.
         */
        void getUserInfo();
    }
}
