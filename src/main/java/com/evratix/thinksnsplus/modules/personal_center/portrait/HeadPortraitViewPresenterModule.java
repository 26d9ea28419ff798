/*
 * Supplies the screen's view, given at construction, to the graph; the presenter receives it as
 * its root view.
 */
package com.evratix.thinksnsplus.modules.personal_center.portrait;

import dagger.Module;
import dagger.Provides;

@Module
public class HeadPortraitViewPresenterModule {

    public HeadPortraitViewContract.View view;

    public HeadPortraitViewPresenterModule(HeadPortraitViewContract.View view) {
      this.view = view;
    }

    @Provides
    public HeadPortraitViewContract.View provideView() {
        return view;
    }
}
