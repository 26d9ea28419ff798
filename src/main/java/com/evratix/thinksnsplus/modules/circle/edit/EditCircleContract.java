/*
 * Ties the edit-circle fragment and presenter together: the view supplies the circle and reports
 * success, and the presenter saves the edits.
 */
package com.evratix.thinksnsplus.modules.circle.edit;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.CircleListBean;

/**
 * Editing a circle (its founder): its name, summary and logo.
 */
public interface EditCircleContract {

    interface View extends IBaseView<Presenter> {
        /** The circle edited. */
        CircleListBean getCircle();

        /**
         * Called with the server's copy of the circle once it has been saved.
         */
        void updateCircleSuccess(CircleListBean circle);
    }

    interface Presenter extends IBasePresenter {
        /** logoPath: a new picture to upload as the logo, or null to keep the old one. */
        void updateCircle(String name, String summary, String logoPath);
    }
}
