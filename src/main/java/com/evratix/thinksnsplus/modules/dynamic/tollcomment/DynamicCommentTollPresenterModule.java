/*
 * Supplies the graph with the single view passed to its constructor. provideView returns that same
 * reference on every call, including null if null was given.
 */
package com.evratix.thinksnsplus.modules.dynamic.tollcomment;

import dagger.Module;
import dagger.Provides;

@Module
public class DynamicCommentTollPresenterModule {

    public DynamicCommentTollContract.View view;

    public DynamicCommentTollPresenterModule(DynamicCommentTollContract.View view) {
        this.view = view;
    }

    @Provides
    public DynamicCommentTollContract.View provideView() {
        return view;
    }
}
