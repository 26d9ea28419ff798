package com.evratix.thinksnsplus.modules.qa.detail;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that holds the question page's view, given at construction, and provides it
 * wherever a QADetailContanerContract.View is injected.
 */
@Module
public class QADetailContaerPresenterModule {
    private final QADetailContanerContract.View mView;

    public QADetailContaerPresenterModule(QADetailContanerContract.View view) {
        mView = view;
    }

    @Provides
    QADetailContanerContract.View provideContract() {
        return mView;
    }
}
