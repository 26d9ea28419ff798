/*
 * Binds the list view for injection: the fragment passes itself in, and the module returns that
 * same object wherever the contract view is needed.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.list;

import dagger.Provides;

@dagger.Module
public class QATopicListPresenterModule {
    public final QATopicListContract.View mView;

    public QATopicListPresenterModule(QATopicListContract.View view) {
        mView = view;
    }

    @Provides
    public QATopicListContract.View provideView(){
        return mView;
    }
}
