/*
 * Supplies the container screen's view to Dagger: provideView returns the instance passed to the
 * constructor, so every request gets that same view.
 */
package com.evratix.thinksnsplus.modules.findsomeone.contianer;

import dagger.Module;
import dagger.Provides;

@Module
public class FindSomeOneContainerPresenterModule {

    public FindSomeOneContainerContract.View view;

    public FindSomeOneContainerPresenterModule(FindSomeOneContainerContract.View view) {
        this.view = view;
    }

    @Provides
    public FindSomeOneContainerContract.View provideView(){return this.view;}

}
