/*
 * Dagger module that holds the init-password screen's view, given at construction, and returns
 * that same object whenever the graph asks for the view; the field is public and not final, so the
 * result follows any later assignment.
 */
package com.evratix.thinksnsplus.modules.settings.init_password;

import dagger.Provides;

/**
 * 初始化密码
 */
@dagger.Module
public class InitPasswordPresenterModule {
    public InitPasswordContract.View view;

    public InitPasswordPresenterModule(InitPasswordContract.View view) {
        this.view = view;
    }

    @Provides
    public InitPasswordContract.View provideView() {
        return view;
    }
}
