/*
 * Hands the view given to its constructor to the dependency graph so the presenter can receive it.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.publish;

import dagger.Provides;

@dagger.Module
public class PublishChapterPresenterModule {

    public PublishChapterContract.View view;

    public PublishChapterPresenterModule(PublishChapterContract.View view) {
        this.view = view;
    }

    @Provides
    public PublishChapterContract.View provideView(){
        return view;
    }
}
