/*
 * Gives the feedback view to Dagger: provideView returns the instance passed to the constructor,
 * so every request gets that same view.
 */
package com.evratix.thinksnsplus.modules.feedback;

import dagger.Module;
import dagger.Provides;

@Module
public class FeedBackPresenterModule {

    public FeedBackContract.View view;

    public FeedBackPresenterModule(FeedBackContract.View view) {
        this.view = view;
    }

    @Provides
    public FeedBackContract.View provideView(){return this.view;}

}
