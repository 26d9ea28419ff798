/*
 * Supplies the EditUserTagContract.View given to its constructor to the graph unchanged. Null is
 * accepted here but rejected when the view is provided.
 */
package com.evratix.thinksnsplus.modules.usertag;

import dagger.Module;
import dagger.Provides;

@Module
public class EditUserTagPresenterModule {

    public final EditUserTagContract.View view;

    public EditUserTagPresenterModule(EditUserTagContract.View view) {
        this.view = view;
    }

    @Provides
    public EditUserTagContract.View provideView() {
        return view;
    }

}
