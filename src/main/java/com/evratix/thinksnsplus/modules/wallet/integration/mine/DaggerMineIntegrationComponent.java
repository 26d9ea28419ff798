/*
 * Provides a MineIntegrationActivity with its presenter, using an AppComponent and a
 * MineIntegrationPresenterModule. The Builder collects both, and build throws if either is
 * missing. The constructor then runs initialize once. The application and service manager are read
 * from the AppComponent, and two repositories are created from the service manager. Next come the
 * presenter members injector and the view provider, then the presenter provider, and finally the
 * activity injector. Each create call takes providers assigned earlier, so the assignment order
 * matters.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.mine;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BillRepository;
import com.evratix.thinksnsplus.data.source.repository.BillRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMineIntegrationComponent implements MineIntegrationComponent {
    /**
     * These fields are assigned only in initialize and are used when inject runs.
     */
    public Provider<Application> applicationProvider;
    public Provider<ServiceManager> serviceManagerProvider;
    public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    public Provider<BillRepository> billRepositoryProvider;
    public MembersInjector<MineIntegrationPresenter> presenterMembersInjector;
    public Provider<MineIntegrationContract.View> contractViewProvider;
    public Provider<MineIntegrationPresenter> presenterProvider;
    public MembersInjector<MineIntegrationActivity> activityMembersInjector;

    private DaggerMineIntegrationComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }


    private void initialize(final Builder builder) {

        // Captures builder.appComponent. Each get re-reads Application() and throws
        // NullPointerException with this message if the result is null.
        this.applicationProvider = new Factory<Application>() {
            public final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(
                        appComponent.Application(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Same pattern as the application factory, but it reads serviceManager().
        this.serviceManagerProvider = new Factory<ServiceManager>() {
            public final AppComponent appComponent = builder.appComponent;

            @Override
            public ServiceManager get() {
                return Preconditions.checkNotNull(
                        appComponent.serviceManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Both repositories are created from serviceManagerProvider, so it has to be assigned
        // before them.
        this.baseDynamicRepositoryProvider =
                BaseDynamicRepository_Factory.create(serviceManagerProvider);

        this.billRepositoryProvider =
                BillRepository_Factory.create(serviceManagerProvider);

        // Needs all three providers assigned above.
        this.presenterMembersInjector =
                MineIntegrationPresenter_MembersInjector.create(
                        applicationProvider, baseDynamicRepositoryProvider, billRepositoryProvider);

        // Wraps builder.presenterModule, which build has already confirmed is not null.
        this.contractViewProvider =
                MineIntegrationPresenterModule_ProvideContractView$app_releaseFactory.create(
                        builder.presenterModule);

        // Pairs the members injector with the view provider, so each presenter gets both its view
        // and its fields.
        this.presenterProvider =
                MineIntegrationPresenter_Factory.create(presenterMembersInjector, contractViewProvider);

        // Last in the chain because it depends on presenterProvider.
        this.activityMembersInjector = MineIntegrationActivity_MembersInjector.create(presenterProvider);

    }

    @Override
    public void inject(MineIntegrationActivity activity) {
        // Passes the activity to the injector, which hands it a presenter through the base
        // activity injector.
        activityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        public MineIntegrationPresenterModule presenterModule;
        public AppComponent appComponent;

        private Builder() {
        }

        /**
         * presenterModule is checked before appComponent, so when both are missing the exception
         * names the module.
         */
        public MineIntegrationComponent build() {
            if (presenterModule == null) {
                throw new IllegalStateException(MineIntegrationPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMineIntegrationComponent(this);
        }

        /**
         * Throws at once on null and returns this for chaining.
         */
        public Builder setPresenterModule(MineIntegrationPresenterModule presenterModule) {
            this.presenterModule = Preconditions.checkNotNull(presenterModule);
            return this;
        }

        /**
         * Same null check and chaining as setPresenterModule.
         */
        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
