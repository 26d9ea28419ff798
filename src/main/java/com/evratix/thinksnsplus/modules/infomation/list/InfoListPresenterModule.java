/*
 * Supplies the info-list view given at construction to the Dagger graph, so the presenter's
 * injected constructor receives it.
 */
package com.evratix.thinksnsplus.modules.infomation.list;

import dagger.Module;
import dagger.Provides;

@Module
public class InfoListPresenterModule {
    private final InfoListContract.View mView;

    public InfoListPresenterModule(InfoListContract.View view) {
        mView = view;
    }

    @Provides
    InfoListContract.View provideInfoListView() {
        return mView;
    }
}
