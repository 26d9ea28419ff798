/*
 * Assembles the object graph for the report screen from the parent AppComponent and a
 * ReportPresenterModule, and injects a ReportPresenter into a ReportActivity. Besides the
 * application and base repository, the presenter also receives a ReportRepository, whose factory
 * is given the service manager and a members injector that carries a QAClient. Callers use
 * builder(), set both dependencies and call build(); inject then passes the activity to the
 * activity members injector.
 */
package com.evratix.thinksnsplus.modules.report;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.QAClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.ReportRepository;
import com.evratix.thinksnsplus.data.source.repository.ReportRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.ReportRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerReportComponent implements ReportComponent {
    public Provider<Application> application;

    public Provider<ServiceManager> serviceManagerProvider;

    public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    public Provider<QAClient> qaClientProvider;

    public MembersInjector<ReportRepository> reportRepositoryMembersInjector;

    public Provider<ReportRepository> reportRepositoryProvider;

    public MembersInjector<ReportPresenter> presenterMembersInjector;

    public Provider<ReportContract.View> viewProvider;

    public Provider<ReportPresenter> presenterProvider;

    public MembersInjector<ReportActivity> activityMembersInjector;

    private DaggerReportComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Providers are assigned in dependency order because every create call stores the references
     * it receives; moving an assignment below its first use would leave a factory holding null.
     */
    private void initialize(final Builder builder) {
        // App component methods are called on each get, not at build time, and a null return
        // raises a NullPointerException with the message below.
        this.application =
                new Factory<Application>() {
                    public final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Application get() {
                        return Preconditions.checkNotNull(
                                appComponent.Application(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.serviceManagerProvider =
                new Factory<ServiceManager>() {
                    public final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ServiceManager get() {
                        return Preconditions.checkNotNull(
                                appComponent.serviceManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.baseDynamicRepositoryProvider =
                BaseDynamicRepository_Factory.create(serviceManagerProvider);

        // QAClient is pulled from the app component the same way and feeds only the report
        // repository's members injector.
        this.qaClientProvider =
                new Factory<QAClient>() {
                    public final AppComponent appComponent = builder.appComponent;

                    @Override
                    public QAClient get() {
                        return Preconditions.checkNotNull(
                                appComponent.qaclient(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.reportRepositoryMembersInjector =
                ReportRepository_MembersInjector.create(qaClientProvider);

        // The repository factory takes the injector built just above together with the service
        // manager.
        this.reportRepositoryProvider =
                ReportRepository_Factory.create(reportRepositoryMembersInjector, serviceManagerProvider);

        this.presenterMembersInjector =
                ReportPresenter_MembersInjector.create(
                        application, baseDynamicRepositoryProvider, reportRepositoryProvider);

        // The view comes from the module set on the builder, which build has already checked is
        // present.
        this.viewProvider = ReportPresenterModule_ProvideFeedBackContractViewFactory.create(builder.presenterModule);

        // This factory is not wrapped in a cache, so each get constructs and injects a new
        // ReportPresenter.
        this.presenterProvider =
                ReportPresenter_Factory.create(presenterMembersInjector, viewProvider);

        this.activityMembersInjector =
                ReportActivity_MembersInjector.create(presenterProvider);
    }

    /**
     * A null activity throws a NullPointerException inside the injector.
     */
    @Override
    public void inject(ReportActivity feedBackActivity) {
        activityMembersInjector.injectMembers(feedBackActivity);
    }

    public static final class Builder {
        public AppComponent appComponent;

        public ReportPresenterModule presenterModule;

        private Builder() {
        }

        /**
         * presenterModule is checked before appComponent, so with neither set the error names
         * ReportPresenterModule.
         */
        public ReportComponent build() {
            if (presenterModule == null) {
                throw new IllegalStateException(
                        ReportPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerReportComponent(this);
        }

        /**
         * checkNotNull throws at once on null, so build reports a missing module only when the
         * setter was never called or the public field was cleared.
         */
        public Builder setPresenterModule(ReportPresenterModule presenterModule) {
            this.presenterModule = Preconditions.checkNotNull(presenterModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
