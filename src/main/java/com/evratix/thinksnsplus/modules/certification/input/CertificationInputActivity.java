/*
 * Activity hosting CertificationInputFragment, the first step of a certification; its component
 * gets that fragment as the presenter's view.
 */
package com.evratix.thinksnsplus.modules.certification.input;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Starts a certification, personal or for an organisation.
 */
public class CertificationInputActivity extends TSActivity<CertificationInputPresenter, CertificationInputFragment> {

    /**
     * Opens the input screen with no extras; the detail screen's reapply button uses it.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CertificationInputActivity.class));
    }

    @Override
    public void componentInject() {
        // Builds the component with the hosted fragment as the view and injects this activity.
        DaggerCertificationInputComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .presenterModule(new CertificationInputPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public CertificationInputFragment getFragment() {
        return new CertificationInputFragment();
    }
}
