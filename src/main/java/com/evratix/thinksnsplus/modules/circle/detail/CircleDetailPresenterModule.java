/*
 * Supplies the contract view passed to its constructor as the binding for
 * CircleDetailContract.View, returning that same instance on each call.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import dagger.Provides;

@dagger.Module
public class CircleDetailPresenterModule {
    public CircleDetailContract.View view;

    public CircleDetailPresenterModule(
            CircleDetailContract.View view) {
        this.view = view;
    }

    @Provides
    public CircleDetailContract.View provideView() {
        return view;
    }
}
