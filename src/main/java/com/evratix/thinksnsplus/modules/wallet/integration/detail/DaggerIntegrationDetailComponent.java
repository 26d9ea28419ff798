/*
 * Provides an IntegrationDetailListFragment with its presenter, using an AppComponent and an
 * IntegrationDetailPresenterModule. The Builder collects both, and build refuses to continue if
 * either is missing. The constructor then runs initialize once to chain the providers. The
 * application and service manager are read from the AppComponent, and two repositories are created
 * from the service manager. Next come the presenter members injector and the view provider, then
 * the presenter provider, and finally the fragment injector. Each create call takes providers
 * built before it, so the assignment order in initialize has to follow the dependencies.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.detail;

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

public final class DaggerIntegrationDetailComponent implements IntegrationDetailComponent {
    /**
     * These fields are assigned only in initialize and are not read until inject is called.
     */
    public Provider<Application> applicationProvider;
    public Provider<ServiceManager> serviceManagerProvider;
    public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    public Provider<BillRepository> billRepositoryProvider;
    public MembersInjector<IntegrationDetailPresenter> presenterMembersInjector;
    public Provider<IntegrationDetailContract.View> contractViewProvider;
    public Provider<IntegrationDetailPresenter> presenterProvider;
    public MembersInjector<IntegrationDetailListFragment> listFragmentMembersInjector;

    private DaggerIntegrationDetailComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }


    private void initialize(final Builder builder) {

        // The anonymous factory captures builder.appComponent when it is created. Each get calls
        // Application() again and throws NullPointerException with the message below if the result
        // is null.
        this.applicationProvider = new Factory<Application>() {
            public final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(
                        appComponent.Application(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Same pattern as the application factory, but it reads serviceManager() from the
        // AppComponent.
        this.serviceManagerProvider = new Factory<ServiceManager>() {
            public final AppComponent appComponent = builder.appComponent;

            @Override
            public ServiceManager get() {
                return Preconditions.checkNotNull(
                        appComponent.serviceManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Both repository providers reuse serviceManagerProvider, so it must already be assigned
        // at this point.
        this.baseDynamicRepositoryProvider =
                BaseDynamicRepository_Factory.create(serviceManagerProvider);

        this.billRepositoryProvider =
                BillRepository_Factory.create(serviceManagerProvider);

        // The presenter members injector needs the application, base dynamic repository and bill
        // repository providers, all assigned above.
        this.presenterMembersInjector =
                IntegrationDetailPresenter_MembersInjector.create(
                        applicationProvider, baseDynamicRepositoryProvider, billRepositoryProvider);

        // The view comes from builder.presenterModule, which build has already checked is not
        // null.
        this.contractViewProvider =
                IntegrationDetailPresenterModule_ProvideContractView$app_releaseFactory.create(
                        builder.presenterModule);

        // Combines the members injector with the view provider, so every presenter gets both its
        // constructor argument and its fields.
        this.presenterProvider =
                IntegrationDetailPresenter_Factory.create(presenterMembersInjector, contractViewProvider);

        // Last in the chain because it depends on presenterProvider.
        this.listFragmentMembersInjector =
                IntegrationDetailListFragment_MembersInjector.create(presenterProvider);

    }

    /**
     * Sets fragment.presenter to the presenter that presenterProvider returns for this call.
     */
    @Override
    public void inject(IntegrationDetailListFragment fragment) {
        listFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        public IntegrationDetailPresenterModule presenterModule;
        public AppComponent appComponent;

        private Builder() {
        }

        /**
         * presenterModule is checked first, so when both parts are missing the exception names the
         * module.
         */
        public IntegrationDetailComponent build() {
            if (presenterModule == null) {
                throw new IllegalStateException(
                        IntegrationDetailPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerIntegrationDetailComponent(this);
        }

        /**
         * checkNotNull throws right away on null, so a missing module shows up here rather than at
         * build. Returning this allows calls to be chained.
         */
        public Builder setPresenterModule(IntegrationDetailPresenterModule presenterModule) {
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
