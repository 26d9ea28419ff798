/*
 * Dagger module that holds the news container view given at construction and provides it wherever
 * InfoMainContract.InfoContainerView is injected, such as InfoContainerPresenter's constructor.
 */
package com.evratix.thinksnsplus.modules.infomation.container;

import dagger.Module;
import dagger.Provides;

@Module
public class InfoContainerPresenterModule {
    private final InfoMainContract.InfoContainerView mView;

    public InfoContainerPresenterModule(InfoMainContract.InfoContainerView view) {
        mView = view;
    }

    @Provides
    InfoMainContract.InfoContainerView provideInfoContainerView() {
        return mView;
    }
}
