/*
 * Builds the object graph for the phone-binding screen and injects a BindPhoneActivity. Builder
 * collects a BindPhonePresenterModule and an AppComponent, and build() refuses to continue unless
 * both are set. initialize then wires providers in dependency order: app-level objects first, then
 * repositories, then the presenter, then the activity injector. inject hands the activity to that
 * last injector, which pulls the whole chain on demand.
 */
package com.evratix.thinksnsplus.modules.login.bind;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.VertifyCodeRepository;
import com.evratix.thinksnsplus.data.source.repository.VertifyCodeRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerBindPhoneComponent implements BindPhoneComponent {
    /**
     * Each provider field is assigned exactly once in initialize and is read only by providers
     * created after it, so the order of assignments there matters.
     */
    public Provider<Application> applicationProvider;
    public Provider<ServiceManager> serviceManagerProvider;
    public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    public Provider<VertifyCodeRepository> vertifyCodeRepositoryProvider;
    public MembersInjector<BindPhonePresenter> bindPhonePresenterMembersInjector;
    public Provider<BindPhoneContract.View> viewProvider;
    public Provider<BindPhonePresenter> bindPhonePresenterProvider;
    public MembersInjector<BindPhoneActivity> bindPhoneActivityMembersInjector;

    /**
     * Private so that instances come only from Builder.build(), which has already checked both
     * inputs for null.
     */
    private DaggerBindPhoneComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Wraps the AppComponent so that later factories can ask for the Application lazily; each
        // get() calls the component again rather than caching, and Dagger's Preconditions throws
        // if it returns null.
        this.applicationProvider = new Factory<Application>() {
            public final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(
                        appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.serviceManagerProvider = new Factory<ServiceManager>() {
            public final AppComponent appComponent = builder.appComponent;

            @Override
            public ServiceManager get() {
                return Preconditions.checkNotNull(
                        appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // serviceManagerProvider must already be assigned here: both repository factories capture
        // the provider reference at create time, so moving this earlier would hand them a null
        // field.
        this.baseDynamicRepositoryProvider =
                BaseDynamicRepository_Factory.create(serviceManagerProvider);

        this.vertifyCodeRepositoryProvider =
                VertifyCodeRepository_Factory.create(serviceManagerProvider);

        // The presenter injector fills the base-presenter Application, the BaseDynamicRepository
        // and the VertifyCodeRepository; the presenter factory below needs it, so it is built
        // first.
        this.bindPhonePresenterMembersInjector =
                BindPhonePresenter_MembersInjector.create(
                        applicationProvider, baseDynamicRepositoryProvider, vertifyCodeRepositoryProvider);

        this.viewProvider =
                BindPhonePresenterModule_PrivodeViewFactory.create(builder.bindPhonePresenterModule);

        // Not wrapped in DoubleCheck, so every get() constructs and injects a fresh
        // BindPhonePresenter.
        this.bindPhonePresenterProvider =
                BindPhonePresenter_Factory.create(
                        bindPhonePresenterMembersInjector, viewProvider);

        this.bindPhoneActivityMembersInjector =
                BindPhoneActivity_MembersInjector.create(bindPhonePresenterProvider);
    }

    /**
     * Delegates to the activity injector, which triggers creation of the presenter and everything
     * under it at this moment.
     */
    @Override
    public void inject(BindPhoneActivity syncPushActivity) {
        bindPhoneActivityMembersInjector.injectMembers(syncPushActivity);
    }

    public static final class Builder {
        public BindPhonePresenterModule bindPhonePresenterModule;
        public AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both checks run before construction, so a missing module or AppComponent fails with
         * IllegalStateException here instead of later inside a provider.
         */
        public BindPhoneComponent build() {
            if (bindPhonePresenterModule == null) {
                throw new IllegalStateException(
                        BindPhonePresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerBindPhoneComponent(this);
        }

        /**
         * Preconditions.checkNotNull rejects null immediately; the setter returns the builder so
         * calls can be chained before build().
         */
        public Builder setPresenterModule(BindPhonePresenterModule bindPhonePresenterModule) {
            this.bindPhonePresenterModule = Preconditions.checkNotNull(bindPhonePresenterModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
