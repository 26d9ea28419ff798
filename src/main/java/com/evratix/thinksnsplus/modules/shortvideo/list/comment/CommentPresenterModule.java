/*
 * Hands the comment fragment to Dagger as CommentContract.View, so CommentPresenter's constructor
 * can take it.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.comment;

import dagger.Module;
import dagger.Provides;

@Module
public class CommentPresenterModule {

    public CommentContract.View view;

    public CommentPresenterModule(CommentContract.View view) {
        this.view = view;
    }

    @Provides
    public CommentContract.View provideView() {
        return view;
    }
}
