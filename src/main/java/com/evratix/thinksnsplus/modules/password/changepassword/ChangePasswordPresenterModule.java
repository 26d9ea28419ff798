/*
 * Supplies the ChangePasswordContract.View given to its constructor, so the presenter can receive
 * the screen that created the component.
 */
package com.evratix.thinksnsplus.modules.password.changepassword;

import dagger.Module;
import dagger.Provides;

@Module
public class ChangePasswordPresenterModule {
    public final ChangePasswordContract.View view;

    public ChangePasswordPresenterModule(ChangePasswordContract.View view) {

        this.view = view;
    }

    /**
     * Returns the same stored view on every call.
     */
    @Provides
    public ChangePasswordContract.View provideView() {
        return this.view;
    }

}
