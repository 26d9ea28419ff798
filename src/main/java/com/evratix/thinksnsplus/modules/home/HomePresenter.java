package com.evratix.thinksnsplus.modules.home;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseMessageRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import javax.inject.Inject;

/**
 * Keeps the home screen's user up to date; the message repository serves the message tab.
 */
@FragmentScoped
public class HomePresenter extends AppBasePresenter<HomeContract.View> implements HomeContract.Presenter {
    /** HTTP status of a call whose token the server does not take. */
    public static final int CODE_UNAUTHORIZED = 401;

    @Inject
    public BaseMessageRepository baseMessageRepository;

    private UserInfoRepository mUserInfoRepository;

    @Inject
    public HomePresenter(HomeContract.View rootView) {
        super(rootView);
    }

    private UserInfoRepository userInfoRepository() {
        if (mUserInfoRepository == null) {
            mUserInfoRepository = new UserInfoRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager());
        }
        return mUserInfoRepository;
    }

    @Override
    public void getUserInfo() {
        AuthBean authBean = AppApplication.getmCurrentLoginAuth();
        if (authBean == null) {
            mRootView.onLoginExpired();
            return;
        }
        if (authBean.getUser() != null) {
            mRootView.showUserInfo(authBean.getUser());
        }
        addSubscription(userInfoRepository().getCurrentLoginUserInfo()
                .subscribe(new BaseSubscribeForV2<UserInfoBean>() {
                    @Override
                    protected void onSuccess(UserInfoBean user) {
                        // the account keeps the server's user, on this device too
                        AuthBean current = AppApplication.getmCurrentLoginAuth();
                        if (current != null) {
                            current.setUser(user);
                            getAuthRepository().saveAuthBean(current);
                        }
                        new UserInfoBeanGreenDaoImpl(mContext).insertOrReplace(user);
                        mRootView.showUserInfo(user);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        if (code == CODE_UNAUTHORIZED) {
                            getAuthRepository().clearAuthBean();
                            mRootView.onLoginExpired();
                        }
                    }
                }));
    }
}
