/*
 * Contract for the certification detail: the presenter is asked to fetch, and the view gets the
 * result.
 */
package com.evratix.thinksnsplus.modules.certification.detail;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.UserCertificationInfo;

/**
 * The logged-in user's certification and its state: under review, passed or rejected.
 */
public interface CertificationDetailContract {

    interface View extends IBaseView<Presenter> {
        /**
         * Receives the fetched info and fills the screen with it.
         */
        void setCertificationInfo(UserCertificationInfo info);
    }

    interface Presenter extends IBasePresenter {
        void getCertificationInfo();
    }
}
