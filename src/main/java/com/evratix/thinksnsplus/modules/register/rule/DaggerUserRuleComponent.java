/*
 * Assembles the object graph for the user-rule screen from the parent AppComponent and a
 * UserRulePresenterModule, and injects one shared UserRulePresenter into a UserRuleActivity.
 * Callers go through builder(), set both the app component and the presenter module, and then call
 * build(). initialize chains each provider from the ones made before it. inject hands the activity
 * to the activity members injector, which supplies the presenter.
 */
package com.evratix.thinksnsplus.modules.register.rule;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserRuleComponent implements UserRuleComponent {
    public Provider<Application> application;

    public Provider<ServiceManager> serviceManagerProvider;

    public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    public MembersInjector<UserRulePresenter> presenterMembersInjector;

    public Provider<UserRuleContract.View> viewProvider;

    public Provider<UserRulePresenter> presenterProvider;

    public MembersInjector<UserRuleActivity> activityMembersInjector;

    private DaggerUserRuleComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each create call stores the provider references as they stand at that
     * moment, so a provider must be assigned before any later factory that takes it, or that
     * factory would hold null.
     */
    private void initialize(final Builder builder) {
        // The app component is queried lazily on each get, not while the graph is wired, and a
        // null result fails with a NullPointerException carrying the message below.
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

        // The repository factory takes serviceManagerProvider, which is why that provider is built
        // just above.
        this.baseDynamicRepositoryProvider =
                BaseDynamicRepository_Factory.create(serviceManagerProvider);

        this.presenterMembersInjector =
                UserRulePresenter_MembersInjector.create(application, baseDynamicRepositoryProvider);

        this.viewProvider =
                UserRulePresenterModule_ProvideContractViewFactory.create(
                        builder.presenterModule);

        // DoubleCheck caches the first presenter built, so every injection through one component
        // receives the same UserRulePresenter; the wrapped factory builds it with its view and
        // then fills its base-class members.
        this.presenterProvider =
                DoubleCheck.provider(
                        UserRulePresenter_Factory.create(presenterMembersInjector, viewProvider));

        this.activityMembersInjector =
                UserRuleActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(UserRuleActivity ruleFragment) {
        activityMembersInjector.injectMembers(ruleFragment);
    }

    public static final class Builder {
        public AppComponent appComponent;

        public UserRulePresenterModule presenterModule;

        private Builder() {}

        /**
         * Both modules are required; presenterModule is checked first, so with neither set the
         * error names UserRulePresenterModule.
         */
        public UserRuleComponent build() {
            if (presenterModule == null) {
                throw new IllegalStateException(
                        UserRulePresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerUserRuleComponent(this);
        }

        /**
         * A null argument is rejected here with a NullPointerException rather than left for build
         * to report.
         */
        public Builder setPresenterModule(UserRulePresenterModule presenterModule) {
            this.presenterModule = Preconditions.checkNotNull(presenterModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
