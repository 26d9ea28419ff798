/*
 * Supplies the location view given at construction to the graph, and provideView returns that same
 * reference each time.
 */
package com.evratix.thinksnsplus.modules.chat.location;

import dagger.Provides;

@dagger.Module
public class LocationPresenterModule {
    public LocationContract.View view;

    public LocationPresenterModule(LocationContract.View view) {
        this.view = view;
    }

    @Provides
    public LocationContract.View provideView() {
        return view;
    }
}
