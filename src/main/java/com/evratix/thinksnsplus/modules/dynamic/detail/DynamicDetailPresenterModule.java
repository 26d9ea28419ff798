/*
 * Dagger module that provides the view it was constructed with. A null view is only rejected
 * later, by the generated factory's get.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import dagger.Module;
import dagger.Provides;

@Module
public class DynamicDetailPresenterModule  {

    public DynamicDetailContract.View view;

    public DynamicDetailPresenterModule(DynamicDetailContract.View view) {
        this.view = view;
    }

    @Provides
    public DynamicDetailContract.View provideView(){
        return view;
    }
}
