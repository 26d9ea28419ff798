/*
 * Pairs the earn-points view and presenter. The fragment asks through refreshData and
 * getCheckInInfo, and the presenter answers through updateDate, showBottomView, updateCheckInInfo,
 * checkinSuccess and updateUserBalance.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.rule;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.CheckInBean;
import com.evratix.thinksnsplus.data.beans.CydatraTaskBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.List;

/**
 * How to earn points: the daily check-in, the tasks, and inviting friends.
 */
public interface CoinsObtainRuleContract {
    interface View extends IBaseView<Persenter> {
        /** The tasks; {@code isRefresh} when they replace those shown. */
        void updateDate(List<CydatraTaskBean> data, boolean isRefresh);

        /** The lower part of the page, once the tasks were asked for. */
        void showBottomView();

        /** The user's points after a check-in. */
        void updateUserBalance(long sum);

        /**
         * Called after a check-in goes through. The fragment shows the points earned and redraws
         * the week from the same data.
         */
        void checkinSuccess(CheckInBean data);

        /** The week of check-in rewards, today's place in it, and whether the user checked in. */
        void updateCheckInInfo(CheckInBean data);
    }

    interface Persenter extends IBasePresenter {
        String getGoldName();

        /**
         * The fragment reads the invite rewards from it and shows 0 for both when the invite block
         * is null.
         */
        SystemConfigBean getSystemConfigBean();

        /** Gets the tasks. */
        void refreshData();

        void checkin();

        void getCheckInInfo();

        /**
         * The fragment takes the user's invite code from it once, in initView.
         */
        UserInfoBean getCurrenUserInfo();
    }
}
