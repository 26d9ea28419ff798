/*
 * Contract between the group-info screen and its presenter: getGroupInfo works from the view's
 * group id, and the view shows the name and members it is given.
 */
package com.evratix.thinksnsplus.modules.chat.info;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.List;

/**
 * A group chat's information: its name and members.
 */
public interface ChatInfoContract {

    interface View extends IBaseView<Presenter> {
        String getGroupId();

        void showGroupName(String name);

        /** The members, the owner first. */
        void showMembers(List<UserInfoBean> members);
    }

    interface Presenter extends IBasePresenter {
        void getGroupInfo();
    }
}
