/*
 * Activity hosting CertificationDetailFragment; its component gets that fragment as the view for
 * the presenter.
 */
package com.evratix.thinksnsplus.modules.certification.detail;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The logged-in user's certification, as the server has it.
 */
public class CertificationDetailActivity extends TSActivity<CertificationDetailPresenter, CertificationDetailFragment> {

    /**
     * Opens the screen; it takes no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CertificationDetailActivity.class));
    }

    @Override
    public void componentInject() {
        // Builds the component with the hosted fragment as the view and injects this activity.
        DaggerCertificationDetailComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .presenterModule(new CertificationDetailPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public CertificationDetailFragment getFragment() {
        // A new fragment each call; it fetches its own data in initData.
        return new CertificationDetailFragment();
    }
}
