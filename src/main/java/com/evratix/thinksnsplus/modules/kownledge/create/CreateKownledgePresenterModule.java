/*
 * Holds the fragment's view and provides it as the CreateKownledgeContract.View that the
 * presenter's constructor requires.
 */
package com.evratix.thinksnsplus.modules.kownledge.create;

import dagger.Module;
import dagger.Provides;

@Module
public class CreateKownledgePresenterModule {

    public CreateKownledgeContract.View view;

    public CreateKownledgePresenterModule(CreateKownledgeContract.View view) {
        this.view = view;
    }

    @Provides
    public CreateKownledgeContract.View provideView(){
        return view;
    }
}
