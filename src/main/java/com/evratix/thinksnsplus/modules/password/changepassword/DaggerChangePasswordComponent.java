/*
 * Builds the object graph for the change-password screen and injects a ChangePasswordActivity.
 * Builder needs a ChangePasswordPresenterModule and an AppComponent, and build() stops with
 * IllegalStateException if either is missing. initialize wires providers from app-level objects
 * through repositories to a single cached presenter and then the activity injector. inject
 * triggers that chain for one activity.
 */
package com.evratix.thinksnsplus.modules.password.changepassword;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.PasswordRepository;
import com.evratix.thinksnsplus.data.source.repository.PasswordRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerChangePasswordComponent implements ChangePasswordComponent {
    /**
     * All providers are assigned once in initialize, in dependency order; later providers hold
     * references to earlier ones.
     */
    public Provider<Application> applicationProvider;
    public Provider<ServiceManager> serviceManagerProvider;
    public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    public Provider<PasswordRepository> passwordRepositoryProvider;
    public MembersInjector<ChangePasswordPresenter> changePasswordPresenterMembersInjector;
    public Provider<ChangePasswordContract.View> viewProvider;
    public Provider<ChangePasswordPresenter> changePasswordPresenterProvider;
    public MembersInjector<ChangePasswordActivity> changePasswordActivityMembersInjector;

    private DaggerChangePasswordComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Each get() asks the AppComponent again and throws if it returns null; nothing is cached
        // at this level.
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

        this.baseDynamicRepositoryProvider =
                BaseDynamicRepository_Factory.create(serviceManagerProvider);

        // The repository gets a no-op members injector, so only its constructor argument, the
        // service manager provider, is supplied.
        this.passwordRepositoryProvider =
                PasswordRepository_Factory.create(
                        MembersInjectors.noOp(),serviceManagerProvider);

        // Built before the presenter factory because that factory receives it and runs it on every
        // presenter it creates.
        this.changePasswordPresenterMembersInjector =
                ChangePasswordPresenter_MembersInjector.create(
                        applicationProvider, baseDynamicRepositoryProvider, passwordRepositoryProvider);

        this.viewProvider =
                ChangePasswordPresenterModule_ProvideChangePasswordContractViewFactory.create(
                        builder.changePasswordPresenterModule);

        // DoubleCheck caches the first presenter built, so every later get() from this component,
        // including repeated inject calls, returns that same instance.
        this.changePasswordPresenterProvider =
                DoubleCheck.provider(
                        ChangePasswordPresenter_Factory.create(
                                changePasswordPresenterMembersInjector, viewProvider));

        // The activity's presenter comes from the cached provider, which is why it must be
        // assigned above.
        this.changePasswordActivityMembersInjector =
                ChangePasswordActivity_MembersInjector.create(changePasswordPresenterProvider);
    }

    /**
     * Injection happens per call; the component can inject more than one activity, all sharing the
     * cached presenter.
     */
    @Override
    public void inject(ChangePasswordActivity changePasswordActivity) {
        changePasswordActivityMembersInjector.injectMembers(changePasswordActivity);
    }

    public static final class Builder {
        public ChangePasswordPresenterModule changePasswordPresenterModule;
        public AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are checked before construction so that a missing one fails here rather than
         * when a provider is first used.
         */
        public ChangePasswordComponent build() {
            if (changePasswordPresenterModule == null) {
                throw new IllegalStateException(
                        ChangePasswordPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerChangePasswordComponent(this);
        }

        /**
         * Null is rejected at once by Preconditions; returning the builder allows chained setup
         * before build().
         */
        public Builder setPresenterModule(
                ChangePasswordPresenterModule changePasswordPresenterModule) {
            this.changePasswordPresenterModule = Preconditions.checkNotNull(changePasswordPresenterModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
