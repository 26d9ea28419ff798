/*
 * Dagger module that provides the news item view given at construction to InfoDetailPresenter's
 * constructor.
 */
package com.evratix.thinksnsplus.modules.infomation.detail;

import dagger.Module;
import dagger.Provides;

@Module
public class InfoDetailPresenterModule {
    private final InfoDetailContract.View mView;

    public InfoDetailPresenterModule(InfoDetailContract.View view) {
        mView = view;
    }

    @Provides
    InfoDetailContract.View provideContractView() {
        return mView;
    }
}
