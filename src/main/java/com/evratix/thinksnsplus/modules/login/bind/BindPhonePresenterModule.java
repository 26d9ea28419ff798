/*
 * Supplies one view object, fixed when the module is built, to any graph that installs this
 * module, so the bind-phone presenter receives that view.
 */
package com.evratix.thinksnsplus.modules.login.bind;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the bind-phone fragment to the graph as the presenter's view.
 */
@Module
public class BindPhonePresenterModule {
    private final BindPhoneContract.View mView;

    public BindPhonePresenterModule(BindPhoneContract.View view) {
        this.mView = view;
    }

    @Provides
    BindPhoneContract.View privodeView() {
        return mView;
    }
}
