/*
 * Contract between the avatar fragment and its presenter. The fragment asks for a chosen picture
 * to be uploaded, and the presenter reports back through setChangeUserInfoState. On success the
 * fragment rereads the user from the device through getCurrentUser.
 */
package com.evratix.thinksnsplus.modules.personal_center.portrait;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.HashMap;

/**
 * A user's avatar, large; the logged-in user can change theirs.
 */
public interface HeadPortraitViewContract {

    interface View extends IBaseView<Presenter> {
        /** The change of the user's profile ({@code flag}) is done: the server has it. */
        void setChangeUserInfoState(int flag, boolean success);
    }

    interface Presenter extends IBasePresenter {
        /** Uploads the picture and makes it the logged-in user's avatar. */
        void changeUserHeadIcon(String imagePath);

        /** Changes the logged-in user's profile with these fields; {@code flag} says which change. */
        void updateUserInfo(HashMap<String, String> infos, int flag);

        /** The user as kept on the device. */
        UserInfoBean getCurrentUser(long userId);
    }
}
