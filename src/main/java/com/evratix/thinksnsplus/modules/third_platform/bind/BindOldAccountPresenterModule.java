/*
 * Keeps the view passed to its constructor and returns that same instance whenever the graph asks
 * for a contract view.
 */
package com.evratix.thinksnsplus.modules.third_platform.bind;

import dagger.Provides;

@dagger.Module
public class BindOldAccountPresenterModule {

    public BindOldAccountContract.View view;

    public BindOldAccountPresenterModule(BindOldAccountContract.View view) {
        this.view = view;
    }

    @Provides
    public BindOldAccountContract.View provideBindOldAccountContractView() {
        return view;
    }
}
