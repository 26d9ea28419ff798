/*
 * Holds the view passed to its constructor and supplies it to the component as
 * SendCertificationContract.View.
 */
package com.evratix.thinksnsplus.modules.certification.send;

import dagger.Module;
import dagger.Provides;

@Module
public class SendCertificationPresenterModule {

    public SendCertificationContract.View view;

    public SendCertificationPresenterModule(SendCertificationContract.View view) {
        this.view = view;
    }

    @Provides
    public SendCertificationContract.View provideSendCertificationContractView() {
        return view;
    }
}
