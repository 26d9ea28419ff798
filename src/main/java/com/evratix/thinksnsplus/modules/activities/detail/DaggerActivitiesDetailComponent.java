/*
 * Builds the activity-detail screen's object graph from a presenter module and the app-wide
 * component. The Builder checks that both are set. initialize then chains providers from
 * application and service manager, through two repositories, the presenter injector and the view,
 * to a cached presenter provider and the activity injector. inject passes an activity to that
 * injector. Because the presenter provider is wrapped in DoubleCheck, every activity injected
 * through one component instance receives the same presenter.
 */
package com.evratix.thinksnsplus.modules.activities.detail;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivitiesDetailComponent implements ActivitiesDetailComponent {
    public Provider<ActivitiesDetailContract.View> viewProvider;
    public MembersInjector<ActivitiesDetailActivity> activityMembersInjector;
    public MembersInjector<ActivitiesDetailPresenter> presenterMembersInjector;
    public Provider<ActivitiesDetailPresenter> presenterProvider;
    public Provider<Application> applicationProvider;
    public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    public Provider<ServiceManager> serviceManagerProvider;
    public Provider<ActivitiesRepository> activitiesRepositoryProvider;

    public static Builder builder() {
        return new Builder();
    }

    private DaggerActivitiesDetailComponent(Builder builder) {
        this.initialize(builder);
    }

    /**
     * Providers are assigned in dependency order; each create call keeps the reference it is
     * given, so using a field before its assignment would store null.
     */
    private void initialize(final Builder builder) {
        this.applicationProvider = new Factory<Application>() {
            // The app component is captured when the factory is made; each get asks it again and
            // fails on a null application.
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
        this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(this.serviceManagerProvider);
        // Uses the same service manager provider as the repository above, so both repositories
        // need that provider assigned first.
        this.activitiesRepositoryProvider = ActivitiesRepository_Factory.create(this.serviceManagerProvider);
        this.presenterMembersInjector = ActivitiesDetailPresenter_MembersInjector.create(this.applicationProvider, this.baseDynamicRepositoryProvider, this.activitiesRepositoryProvider);
        this.viewProvider = ActivitiesDetailPresenterModule_ProvideContractViewFactory.create(Builder.getPresenterModule(builder));
        // DoubleCheck caches the first presenter, so the factory's construction and member
        // injection run once per component instance.
        this.presenterProvider = DoubleCheck.provider(ActivitiesDetailPresenter_Factory.create(this.presenterMembersInjector, this.viewProvider));
        this.activityMembersInjector = ActivitiesDetailActivity_MembersInjector.create(this.presenterProvider);
    }

    @Override
    public void inject(ActivitiesDetailActivity activity) {
        // Injection is left entirely to the activity injector built in initialize.
        this.activityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        public AppComponent appComponent;
        public ActivitiesDetailPresenterModule presenterModule;

        private Builder() {
        }

        public ActivitiesDetailComponent build() {
            // The module is tested first, so with neither set the message names the presenter
            // module.
            if (this.presenterModule == null) {
                throw new IllegalStateException(ActivitiesDetailPresenterModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerActivitiesDetailComponent(this);
            }
        }

        public Builder presenterModule(ActivitiesDetailPresenterModule module) {
            // Null is rejected here, leaving build to catch only setters that were never called.
            this.presenterModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent component) {
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        /**
         * Static accessors let initialize and the anonymous factories read the builder's fields.
         */
        public static ActivitiesDetailPresenterModule getPresenterModule(Builder builder) {
            return builder.presenterModule;
        }

        public static AppComponent getAppComponent(Builder builder) {
            return builder.appComponent;
        }
    }
}
