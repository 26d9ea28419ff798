/*
 * Loads the logged-in user for the mine tab in two steps. The user stored in the current login is
 * shown at once. The server's copy then replaces it and is saved back into the login.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import javax.inject.Inject;

/**
 * Keeps the mine tab's user up to date.
 */
@FragmentScoped
public class MinePresenter extends AppBasePresenter<MineContract.View> implements MineContract.Presenter {

    @Inject
    public MinePresenter(MineContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getUserInfo() {
        AuthBean authBean = AppApplication.getmCurrentLoginAuth();
        // With no login, nothing is shown and no request is made.
        if (authBean == null) {
            return;
        }
        // The stored user is shown first, so the header is filled before the network answers; with
        // no stored user, the header waits for the server.
        if (authBean.getUser() != null) {
            mRootView.setUserInfo(authBean.getUser());
        }
        // The subscription is added to the presenter so it is tracked along with the presenter's
        // other requests.
        addSubscription(getUserInfoRepository().getCurrentLoginUserInfo()
                .subscribe(new BaseSubscribeForV2<UserInfoBean>() {
                    @Override
                    protected void onSuccess(UserInfoBean user) {
                        // the account keeps the server's user, so the mine screens read it too
                        AuthBean current = AppApplication.getmCurrentLoginAuth();
                        // The login is read again here because it may have been cleared while the
                        // request was running; in that case only the view is updated.
                        if (current != null) {
                            current.setUser(user);
                            // Saving the updated login keeps the fresh user in the auth
                            // repository, where other screens that read the login will find it.
                            getAuthRepository().saveAuthBean(current);
                        }
                        mRootView.setUserInfo(user);
                    }
                }));
    }
}
