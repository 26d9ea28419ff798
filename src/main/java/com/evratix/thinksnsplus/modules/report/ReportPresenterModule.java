/*
 * Carries the report screen's view and supplies it to the graph as ReportContract.View.
 */
package com.evratix.thinksnsplus.modules.report;

import dagger.Provides;

@dagger.Module
public class ReportPresenterModule {

    public ReportContract.View view;


    public ReportPresenterModule(ReportContract.View view) {
        this.view = view;
    }

    @Provides
    public ReportContract.View provideView() {
        return view;
    }

}
