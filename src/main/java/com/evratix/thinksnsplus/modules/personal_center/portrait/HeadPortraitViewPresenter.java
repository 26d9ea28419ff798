package com.evratix.thinksnsplus.modules.personal_center.portrait;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Presenter for the head portrait screen; the icon change and user info update are empty, and only
 * the cached user lookup does work.
 */
@FragmentScoped
public class HeadPortraitViewPresenter extends AppBasePresenter<HeadPortraitViewContract.View>
        implements HeadPortraitViewContract.Presenter {

    @Inject
    public HeadPortraitViewPresenter(HeadPortraitViewContract.View rootView) {
        super(rootView);
    }

    @Override
    public void changeUserHeadIcon(String imagePath) {

    }

    @Override
    public void updateUserInfo(HashMap<String, String> infos, final int flag) {

    }

    /**
     * Reads from the local cache only, so a user not yet cached gives whatever the dao returns for
     * a miss.
     */
    @Override
    public UserInfoBean getCurrentUser(long userId) {
        return getUserInfoBeanGreenDao().getSingleDataFromCache(userId);
    }
}
