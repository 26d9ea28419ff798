/*
 * Wires the mine tab's Dagger graph. The Builder collects an AppComponent and a
 * MinePresenterModule, and build checks that both are there. initialize then chains providers from
 * the application and service manager up to the fragment injector. The presenter provider is
 * wrapped in DoubleCheck, so one component hands out a single MinePresenter, and inject sets
 * MineFragment's presenter field from it.
 */
package com.evratix.thinksnsplus.modules.home.mine;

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

@SuppressWarnings("all")
public final class DaggerMinePresenterComponent implements MinePresenterComponent {
    private Provider<Application> applicationProvider;
    private Provider<ServiceManager> serviceManagerProvider;
    private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    private MembersInjector<MinePresenter> minePresenterMembersInjector;
    private Provider<MineContract.View> provideMineContractViewProvider;
    private Provider<MinePresenter> minePresenterProvider;
    private MembersInjector<MineFragment> mineFragmentMembersInjector;

    private DaggerMinePresenterComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Adapts AppComponent's Application method to a Provider. A null return fails when get is
        // called, not when the component is built.
        this.applicationProvider = new Factory<Application>() {
            // The AppComponent is read from the builder once, during initialize.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(appComponent.Application(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // The same adapter for the service manager, which is all the repository below needs.
        this.serviceManagerProvider = new Factory<ServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ServiceManager get() {
                return Preconditions.checkNotNull(appComponent.serviceManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Repository built from the service manager; it feeds only the presenter's members
        // injector.
        this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);
        this.minePresenterMembersInjector = MinePresenter_MembersInjector.create(applicationProvider, baseDynamicRepositoryProvider);
        // The view comes from the module that was passed to the builder.
        this.provideMineContractViewProvider = MinePresenterModule_ProvideMineContractViewFactory.create(builder.minePresenterModule);
        // DoubleCheck keeps the first presenter it builds, so every later get from this component
        // returns that same instance.
        this.minePresenterProvider = DoubleCheck.provider(MinePresenter_Factory.create(minePresenterMembersInjector, provideMineContractViewProvider));
        // The fragment's injector receives the cached provider, so injecting twice gives the same
        // presenter.
        this.mineFragmentMembersInjector = MineFragment_MembersInjector.create(minePresenterProvider);
    }

    @Override
    public void inject(MineFragment mineFragment) {
        // Sets only mMinePresenter on the fragment.
        mineFragmentMembersInjector.injectMembers(mineFragment);
    }

    public static final class Builder {
        private MinePresenterModule minePresenterModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public MinePresenterComponent build() {
            // Both parts are required. A missing one fails here with its class name in the
            // message, not later inside a provider.
            if (minePresenterModule == null) {
                throw new IllegalStateException(MinePresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMinePresenterComponent(this);
        }

        public Builder minePresenterModule(MinePresenterModule minePresenterModule) {
            // Null is refused when a part is set, so build only has to test for parts that were
            // never set.
            this.minePresenterModule = Preconditions.checkNotNull(minePresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
