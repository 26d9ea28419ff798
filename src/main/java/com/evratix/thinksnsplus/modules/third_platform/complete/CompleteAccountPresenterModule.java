/*
 * Dagger module that keeps the view passed to its constructor and returns that same reference from
 * provideView.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import dagger.Provides;

@dagger.Module
public class CompleteAccountPresenterModule {
    public CompleteAccountContract.View view;

    public CompleteAccountPresenterModule(CompleteAccountContract.View view) { this.view = view; }

    @Provides
    public CompleteAccountContract.View provideView() { return view; }
}
