/*
 * Supplies the PersonalCenterContract.View given to its constructor as the presenter's view
 * dependency.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import dagger.Provides;

@dagger.Module
public class PersonalCenterPresenterModule {
    public PersonalCenterContract.View view;

    public PersonalCenterPresenterModule(PersonalCenterContract.View view) {
        this.view = view;
    }

    @Provides
    public PersonalCenterContract.View provideView() {
        return view;
    }
}
