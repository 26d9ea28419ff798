/*
 * Dagger module that holds the view given to its constructor and returns that same view whenever
 * the scan-code contract view is needed.
 */
package com.evratix.thinksnsplus.modules.home.mine.scan;

import dagger.Provides;

@dagger.Module
public class ScanCodePresenterModule {
    public ScanCodeContract.View mView;

    public ScanCodePresenterModule(ScanCodeContract.View view) {
        this.mView = view;
    }

    @Provides
    public ScanCodeContract.View provideView() {
        return this.mView;
    }
}
