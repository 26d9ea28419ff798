/*
 * Wires the address-picker screen's object graph. The Builder collects the presenter module and
 * the app-wide component, and build checks that both are set. initialize then links providers in
 * dependency order, from application and service manager, through the repository and presenter
 * injectors, to the activity injector. After that, inject hands an activity to the activity
 * injector, which pulls a presenter from the presenter provider. That presenter provider is not
 * wrapped in a cache, so each injection creates a new presenter.
 */
package com.evratix.thinksnsplus.modules.activities.create.address;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChooseActivitiesAddressComponent implements ChooseActivitiesAddressComponent {
    public Provider<ChooseActivitiesAddressContract.View> viewProvider;
    public MembersInjector<ChooseActivitiesAddressActivity> activityMembersInjector;
    public MembersInjector<ChooseActivitiesAddressPresenter> presenterMembersInjector;
    public Provider<ChooseActivitiesAddressPresenter> presenterProvider;
    public Provider<Application> applicationProvider;
    public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    public Provider<ServiceManager> serviceManagerProvider;

    public static Builder builder() {
        return new Builder();
    }

    private DaggerChooseActivitiesAddressComponent(Builder builder) {
        this.initialize(builder);
    }

    /**
     * Order matters: each create call keeps the provider fields assigned above it, so moving a
     * line earlier would pass a null provider into that factory.
     */
    private void initialize(final Builder builder) {
        this.applicationProvider = new Factory<Application>() {
            // Captured once when the anonymous factory is made; each get then asks the app
            // component again and rejects a null application.
            public final AppComponent appComponent = Builder.getAppComponent(builder);

            @Override
            public Application get() {
                return Preconditions.checkNotNull(this.appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.serviceManagerProvider = new Factory<ServiceManager>() {
            public final AppComponent appComponent = Builder.getAppComponent(builder);

            @Override
            public ServiceManager get() {
                return Preconditions.checkNotNull(this.appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The repository factory depends only on the service manager provider, so that provider
        // must already be assigned here.
        this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(this.serviceManagerProvider);
        this.presenterMembersInjector = ChooseActivitiesAddressPresenter_MembersInjector.create(this.applicationProvider, this.baseDynamicRepositoryProvider);
        this.viewProvider = ChooseActivitiesAddressPresenterModule_ProvideContractView$app_releaseFactory.create(Builder.getPresenterModule(builder));
        // Not wrapped in DoubleCheck, unlike the detail screen's component, so every get builds
        // and injects a separate presenter.
        this.presenterProvider = ChooseActivitiesAddressPresenter_Factory.create(this.presenterMembersInjector, this.viewProvider);
        this.activityMembersInjector = ChooseActivitiesAddressActivity_MembersInjector.create(this.presenterProvider);
    }

    @Override
    public void inject(ChooseActivitiesAddressActivity activity) {
        this.activityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        public AppComponent appComponent;
        public ChooseActivitiesAddressPresenterModule presenterModule;

        private Builder() {
        }

        public ChooseActivitiesAddressComponent build() {
            // The module is checked before the app component, so when both are missing the error
            // names the module.
            if (this.presenterModule == null) {
                throw new IllegalStateException(ChooseActivitiesAddressPresenterModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerChooseActivitiesAddressComponent(this);
            }
        }

        public Builder presenterModule(ChooseActivitiesAddressPresenterModule module) {
            // Null is rejected at the setter, so build's null checks only catch setters that were
            // never called.
            this.presenterModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent component) {
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        /**
         * Static accessor that initialize and the anonymous factories use to read the builder's
         * fields.
         */
        public static AppComponent getAppComponent(Builder builder) {
            return builder.appComponent;
        }

        public static ChooseActivitiesAddressPresenterModule getPresenterModule(Builder builder) {
            return builder.presenterModule;
        }
    }
}
