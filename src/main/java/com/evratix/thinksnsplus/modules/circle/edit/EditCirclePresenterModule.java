/*
 * Dagger module that hands the view given to its constructor to the presenter, keeping that one
 * reference for the component's life.
 */
package com.evratix.thinksnsplus.modules.circle.edit;

import dagger.Module;
import dagger.Provides;

@Module
public class EditCirclePresenterModule {
    private final EditCircleContract.View mView;

    public EditCirclePresenterModule(EditCircleContract.View view) {
        mView = view;
    }

    @Provides
    EditCircleContract.View provideEditCircleContractView() {
        return mView;
    }
}
