/*
 * Module that holds one view given at construction and returns that same instance whenever the
 * view is requested.
 */
package com.evratix.thinksnsplus.modules.guide;

import dagger.Module;
import dagger.Provides;

@Module
public class GuidePresenterModule {
    private final GuideContract.View view;

    public GuidePresenterModule(GuideContract.View view) {
        this.view = view;
    }

    @Provides
    public GuideContract.View provideGuideContractView() {
        return this.view;
    }
}
