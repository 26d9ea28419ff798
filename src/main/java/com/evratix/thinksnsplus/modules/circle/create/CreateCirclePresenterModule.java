/*
 * Holds the circle-creation view given at construction and supplies it to the graph as
 * CreateCircleContract.View.
 */
package com.evratix.thinksnsplus.modules.circle.create;

import dagger.Module;
import dagger.Provides;

@Module
public class CreateCirclePresenterModule {
    private final CreateCircleContract.View mView;

    public CreateCirclePresenterModule(CreateCircleContract.View view) {
        mView = view;
    }

    @Provides
    CreateCircleContract.View provideCreateTopicCtractView() {
        return mView;
    }
}
