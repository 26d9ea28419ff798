/*
 * Holds the view passed in by the screen and supplies it to the graph as UserRuleContract.View.
 */
package com.evratix.thinksnsplus.modules.register.rule;

import dagger.Provides;

@dagger.Module
public class UserRulePresenterModule {
    public final UserRuleContract.View view;

    public UserRulePresenterModule(UserRuleContract.View view) {
        this.view = view;
    }

    @Provides
    public UserRuleContract.View provideView() {
        return view;
    }
}
