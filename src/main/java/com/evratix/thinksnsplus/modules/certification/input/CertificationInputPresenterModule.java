/*
 * Supplies the view given at construction; provideView returns that same stored reference on every
 * call, null included.
 */
package com.evratix.thinksnsplus.modules.certification.input;

import dagger.Module;
import dagger.Provides;

@Module
public class CertificationInputPresenterModule {

    public CertificationInputContract.View view;

    public CertificationInputPresenterModule(CertificationInputContract.View view) {
        this.view = view;
    }

    @Provides
    public CertificationInputContract.View provideView() {
        return view;
    }

}
