/*
 * Holds the nearby-list view passed to the constructor and returns that same object whenever the
 * graph asks for a FindSomeOneNearbyListContract.View.
 */
package com.evratix.thinksnsplus.modules.findsomeone.list.nearby;

import dagger.Module;
import dagger.Provides;

@Module
public class FindSomeOneNearbyListPresenterModule {

    public FindSomeOneNearbyListContract.View view;

    public FindSomeOneNearbyListPresenterModule(FindSomeOneNearbyListContract.View view) {
        this.view = view;
    }
    @Provides
    public FindSomeOneNearbyListContract.View provideView(){
        return view;
    }
}
