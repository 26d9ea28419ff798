/*
 * Builds the dependency graph for the guide screen and injects a GuideActivity with it. A Builder
 * collects a GuidePresenterModule, which supplies the view, and an AppComponent, which supplies
 * the Application and ServiceManager. build() rejects either one being absent. initialize() then
 * chains the providers: a repository is made from the ServiceManager, a presenter injector from
 * the Application and that repository, and a presenter factory from the injector plus the view.
 * inject() hands the activity to an injector that holds the presenter factory. The presenter
 * provider is not wrapped in a caching provider, so each get() builds a new GuidePresenter.
 */
package com.evratix.thinksnsplus.modules.guide;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGuideComponent implements GuideComponent {
    /**
     * Sets the Application and repository on a presenter after it is constructed; it must be built
     * in initialize() before the presenter factory that takes it.
     */
    private MembersInjector<GuidePresenter> guidePresenterMembersInjector;

    private Provider<GuideContract.View> guideViewProvider;

    private Provider<GuidePresenter> guidePresenterProvider;

    private MembersInjector<GuideActivity> guideActivityMembersInjector;

    private DaggerGuideComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each provider is assigned before the next one captures it. Moving the
     * guidePresenterProvider line above the injector line would hand the factory a null injector,
     * and its get() would then throw a NullPointerException.
     */
    private void initialize(final Builder builder) {
        // Asks the AppComponent again on each get() rather than holding one Application; a null
        // answer throws a NullPointerException with the message below.
        this.applicationProvider =
                new Factory<Application>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Application get() {
                        return Preconditions.checkNotNull(
                                appComponent.Application(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.serviceManagerProvider =
                new Factory<ServiceManager>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ServiceManager get() {
                        return Preconditions.checkNotNull(
                                appComponent.serviceManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.baseDynamicRepositoryProvider =
                BaseDynamicRepository_Factory.create(serviceManagerProvider);

        this.guidePresenterMembersInjector =
                GuidePresenter_MembersInjector.create(applicationProvider, baseDynamicRepositoryProvider);

        // The view comes from the module passed to the Builder, so every presenter is tied to the
        // view that module was made with.
        this.guideViewProvider =
                GuidePresenterModule_ProvideGuideContractViewFactory.create(
                        builder.guidePresenterModule);

        this.guidePresenterProvider =
                GuidePresenter_Factory.create(guidePresenterMembersInjector, guideViewProvider);

        this.guideActivityMembersInjector =
                GuideActivity_MembersInjector.create(guidePresenterProvider);
    }

    /**
     * These are plain instance fields even though they are declared after initialize(); they stay
     * null until the constructor's initialize() call runs.
     */
    private Provider<Application> applicationProvider;

    private Provider<ServiceManager> serviceManagerProvider;

    private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    @Override
    public void inject(GuideActivity guideActivity) {
        guideActivityMembersInjector.injectMembers(guideActivity);
    }

    /**
     * Collects both required inputs; it can only be obtained through builder() because its
     * constructor is private.
     */
    public static final class Builder {
        private GuidePresenterModule guidePresenterModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked first, so with neither input set the message names
         * GuidePresenterModule; the component is built only once both are present.
         */
        public GuideComponent build() {
            if (guidePresenterModule == null) {
                throw new IllegalStateException(GuidePresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerGuideComponent(this);
        }

        /**
         * A null module throws a NullPointerException here, before it can reach build().
         */
        public Builder setGuidePresenterModule(GuidePresenterModule guidePresenterModule) {
            this.guidePresenterModule = Preconditions.checkNotNull(guidePresenterModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
