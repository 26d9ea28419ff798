/*
 * Splits reporting between a presenter that looks up the author and sends the report, and a view
 * that shows what comes back through getUserInfoResult and reportSuccess.
 */
package com.evratix.thinksnsplus.modules.report;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.ReportResultBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;

/**
 * Reporting a piece of content (a feed, a user, goods, ...) with a reason.
 */
public interface ReportContract {

    interface View extends IBaseView<Presenter> {
        /**
         * The author of the content, or null when it could not be had.
         */
        void getUserInfoResult(UserInfoBean userInfoBean);

        void reportSuccess(ReportResultBean reportResultBean);
    }

    interface Presenter extends IBasePresenter {
        void getUserInfoById(Long userId);

        /**
         * cause is the trimmed text the user typed, and may be empty; reportBean names what is
         * reported.
         */
        void report(String cause, ReportResourceBean reportBean);
    }
}
