/*
 * Contract between the send-certification screen and its presenter. The view hands a filled
 * SendCertificationBean to sendCertification, and the presenter reports back through
 * updateSendState: sending, then success or failure, each with a message for the user.
 */
package com.evratix.thinksnsplus.modules.certification.send;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.SendCertificationBean;

/**
 * The last step of a certification: the pictures of the papers, then sending it all.
 */
public interface SendCertificationContract {

    interface View extends IBaseView<Presenter> {
        /**
         * @param isSending true while the certification is being sent
         * @param isSuccess true once the server has it
         * @param message   what to tell the user
         */
        void updateSendState(boolean isSending, boolean isSuccess, String message);
    }

    interface Presenter extends IBasePresenter {
        void sendCertification(SendCertificationBean sendCertificationBean);

        SendCertificationBean checkUpdateData(SendCertificationBean sendCertificationBean);
    }
}
