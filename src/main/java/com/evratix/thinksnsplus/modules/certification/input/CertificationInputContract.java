/*
 * The view adds nothing to IBaseView; the presenter declares two methods, each taking an id, an
 * amount, a title, a body, a type and a position.
 */
package com.evratix.thinksnsplus.modules.certification.input;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * The first step of a certification: its kind and what the user types.
 */
public interface CertificationInputContract {

    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
        void rewardDynamic(Long feed_id, long amount, String title, String body, int rewardType, int position);

        void rewardCircle(Long isGroup, long amount, String title, String body, int rewardType, int position);
    }
}
