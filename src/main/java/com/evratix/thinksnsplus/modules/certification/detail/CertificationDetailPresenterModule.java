/*
 * Holds the view given at construction and returns it from provideView, so the view can be
 * supplied to CertificationDetailPresenter's constructor.
 */
package com.evratix.thinksnsplus.modules.certification.detail;

import dagger.Module;
import dagger.Provides;

@Module
public class CertificationDetailPresenterModule {


    public CertificationDetailContract.View view;

    public CertificationDetailPresenterModule(CertificationDetailContract.View view) {
        this.view = view;
    }

    @Provides
    public CertificationDetailContract.View provideView() {
        // Returns the same stored instance on every call, and a null view is rejected later by the
        // factory's null check.
        return view;
    }

}
