/*
 * Changes the signed-in user's avatar in two steps, and reads users from the local cache.
 * changeUserHeadIcon uploads the image off the main thread. On success it passes the returned file
 * id to updateUserInfo, which sends the change, stores the returned user in the cache and in the
 * current login, and then reports success to the view with the same flag. Both subscriptions go
 * through addSubscription, and both report failure to the view through the shared subscriber
 * below.
 */
package com.evratix.thinksnsplus.modules.personal_center.portrait;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import java.util.HashMap;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the head portrait screen: uploads a new avatar and makes it the user's, and reads
 * the cached user.
 */
@FragmentScoped
public class HeadPortraitViewPresenter extends AppBasePresenter<HeadPortraitViewContract.View>
        implements HeadPortraitViewContract.Presenter {

    /**
     * The view comes from the presenter module. The application and repository fields are set
     * afterward by the members injector.
     */
    @Inject
    public HeadPortraitViewPresenter(HeadPortraitViewContract.View rootView) {
        super(rootView);
    }

    /** The change of {@link #updateUserInfo}: the avatar. */
    public static final int UPDATE_AVATAR = 1;

    @Override
    public void changeUserHeadIcon(String imagePath) {
        mRootView.showSnackLoadingMessage(mContext.getString(R.string.head_portrait_uploading));
        // The upload repository is built on each call from the app component's service manager,
        // not injected. The subscriber carries UPDATE_AVATAR, so a failed upload already tells the
        // view that the avatar change failed, and updateUserInfo is never called.
        addSubscription(new UpLoadRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager())
                .upLoadSingleFile(imagePath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserInfoSubscriber<Long>(UPDATE_AVATAR) {
                    @Override
                    protected void onSuccess(Long fileId) {
                        HashMap<String, String> infos = new HashMap<>();
                        // The file id is sent as text, so an id of 42 becomes the entry "avatar"
                        // -> "42".
                        infos.put("avatar", String.valueOf(fileId));
                        updateUserInfo(infos, UPDATE_AVATAR);
                    }
                }));
    }

    @Override
    public void updateUserInfo(HashMap<String, String> infos, final int flag) {
        // The map is copied into one with Object values, which leaves the caller's map untouched.
        addSubscription(getUserInfoRepository().updateUserInfo(new HashMap<String, Object>(infos))
                .subscribe(new UserInfoSubscriber<UserInfoBean>(flag) {
                    @Override
                    protected void onSuccess(UserInfoBean user) {
                        // the device keeps the server's user: the cache and the account
                        getUserInfoBeanGreenDao().insertOrReplace(user);
                        AuthBean current = AppApplication.getmCurrentLoginAuth();
                        // With no login held, only the cache is updated.
                        if (current != null) {
                            current.setUser(user);
                            getAuthRepository().saveAuthBean(current);
                        }
                        mRootView.setChangeUserInfoState(flag, true);
                    }
                }));
    }

    /**
     * A refusal shows the server's message, no answer the network one; either way the change
     * failed.
     */
    private abstract class UserInfoSubscriber<T> extends BaseSubscribeForV2<T> {
        /**
         * Handed back to the view with false on either failure path, so the view knows which
         * change failed.
         */
        private final int mFlag;

        UserInfoSubscriber(int flag) {
            mFlag = flag;
        }

        @Override
        protected void onFailure(String message, int code) {
            mRootView.showSnackErrorMessage(message);
            mRootView.setChangeUserInfoState(mFlag, false);
        }

        @Override
        protected void onException(Throwable throwable) {
            mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
            mRootView.setChangeUserInfoState(mFlag, false);
        }
    }

    @Override
    public UserInfoBean getCurrentUser(long userId) {
        // Reads only the local cache; no request is made.
        return getUserInfoBeanGreenDao().getSingleDataFromCache(userId);
    }
}
