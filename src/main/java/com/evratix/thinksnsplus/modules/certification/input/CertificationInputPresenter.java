/*
 * Presenter for the certification input screen; it is built by constructor injection with its
 * view, which it passes to BasePresenter.
 */
package com.evratix.thinksnsplus.modules.certification.input;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.common.mvp.BasePresenter;

import javax.inject.Inject;

@FragmentScoped
public class CertificationInputPresenter extends BasePresenter<CertificationInputContract.View>
        implements CertificationInputContract.Presenter {

    /**
     * CertificationInputPresenter_Factory calls this constructor with the view from the module,
     * before the Application field is injected.
     */
    @Inject
    public CertificationInputPresenter(CertificationInputContract.View rootView) {
        super(rootView);
    }

    @Override
    public void rewardDynamic(Long feed_id, long amount, String title, String body, int rewardType, int position) {

    }

    @Override
    public void rewardCircle(Long isGroup, long amount, String title, String body, int rewardType, int position) {

    }

}
