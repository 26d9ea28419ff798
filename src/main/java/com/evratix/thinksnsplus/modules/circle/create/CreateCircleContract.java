/*
 * Contract for creating a circle. The view sends the form to createCircle and gets the server's
 * result back through createCircleSuccess; the result says whether the circle awaits review.
 */
package com.evratix.thinksnsplus.modules.circle.create;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.CreateCircleResultBean;

/**
 * Creating a circle: its name, summary and logo; the server may keep it for review first.
 */
public interface CreateCircleContract {

    interface View extends IBaseView<Presenter> {
        void createCircleSuccess(CreateCircleResultBean result);
    }

    interface Presenter extends IBasePresenter {
        /** logoPath: a picture to upload as the logo, or null. */
        void createCircle(String name, String summary, String logoPath);
    }
}
