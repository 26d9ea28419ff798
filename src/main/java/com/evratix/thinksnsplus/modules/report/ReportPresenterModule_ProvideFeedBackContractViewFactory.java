/*
 * Wraps ReportPresenterModule.provideView as a Factory for the report component. get asks the
 * module on every call, while the static proxy returns the module's view with no null check.
 */
package com.evratix.thinksnsplus.modules.report;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportPresenterModule_ProvideFeedBackContractViewFactory
        implements Factory<ReportContract.View> {
    public final ReportPresenterModule module;

    public ReportPresenterModule_ProvideFeedBackContractViewFactory(
            ReportPresenterModule module) {
        this.module = module;
    }

    public static Factory<ReportContract.View> create(
            ReportPresenterModule module) {
        return new ReportPresenterModule_ProvideFeedBackContractViewFactory(module);
    }

    public static ReportContract.View proxyProvideFeedBackContractView(
            ReportPresenterModule instance) {
        return instance.provideView();
    }

    @Override
    public ReportContract.View get() {
        // A null view fails here with a NullPointerException instead of reaching the presenter
        // constructor.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
