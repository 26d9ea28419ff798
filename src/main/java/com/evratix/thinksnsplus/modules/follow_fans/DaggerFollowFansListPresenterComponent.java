/*
 * Wires the follow/fans list graph for one fragment. initialize turns the AppComponent's
 * application and ServiceManager into providers, builds the repository and the two local DAO
 * factories on them, and feeds these into the presenter's members injector. The presenter is
 * memoized with DoubleCheck and handed to the fragment's injector. The Builder demands both the
 * module and the AppComponent before build, and inject only fills the fragment's presenter field.
 */
package com.evratix.thinksnsplus.modules.follow_fans;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.FlushMessageBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FlushMessageBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.FollowFansBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FollowFansBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerFollowFansListPresenterComponent implements FollowFansListPresenterComponent {
    /**
     * Provider fields are filled once in initialize, in dependency order.
     */
    private Provider<Application> applicationProvider;
    private Provider<ServiceManager> serviceManagerProvider;
    private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    private Provider<FollowFansBeanGreenDaoImpl> followFansBeanGreenDaoImplProvider;
    private Provider<FlushMessageBeanGreenDaoImpl> flushMessageBeanGreenDaoImplProvider;
    private MembersInjector<FollowFansListPresenter> followFansListPresenterMembersInjector;
    private Provider<FollowFansListContract.View> provideFollowFansListContractViewProvider;
    private Provider<FollowFansListPresenter> followFansListPresenterProvider;
    private MembersInjector<FollowFansListFragment> followFansListFragmentMembersInjector;

    private DaggerFollowFansListPresenterComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Reads Application from the AppComponent on every get and fails with a
        // NullPointerException if it returns null; the ServiceManager provider below does the
        // same.
        this.applicationProvider = new Factory<Application>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(appComponent.Application(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.serviceManagerProvider = new Factory<ServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ServiceManager get() {
                return Preconditions.checkNotNull(appComponent.serviceManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Each provider is built before any factory that takes it, since factories keep the
        // provider reference passed at create time; moving a line above its inputs would hand in
        // null.
        this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);
        // The DAOs need no member injection, hence the no-op injectors; unlike the presenter, they
        // are not wrapped in DoubleCheck.
        this.followFansBeanGreenDaoImplProvider = FollowFansBeanGreenDaoImpl_Factory.create(MembersInjectors.<FollowFansBeanGreenDaoImpl>noOp(), applicationProvider);
        this.flushMessageBeanGreenDaoImplProvider = FlushMessageBeanGreenDaoImpl_Factory.create(MembersInjectors.<FlushMessageBeanGreenDaoImpl>noOp(), applicationProvider);
        this.followFansListPresenterMembersInjector = FollowFansListPresenter_MembersInjector.create(applicationProvider,
                baseDynamicRepositoryProvider, followFansBeanGreenDaoImplProvider, flushMessageBeanGreenDaoImplProvider);
        this.provideFollowFansListContractViewProvider = FollowFansListPresenterModule_ProvideFollowFansListContractViewFactory.create(builder.followFansListPresenterModule);
        // DoubleCheck keeps the first presenter built, so every injection through this component
        // instance gets the same presenter, while a new component gives a new one.
        this.followFansListPresenterProvider = DoubleCheck.provider(FollowFansListPresenter_Factory.create(followFansListPresenterMembersInjector, provideFollowFansListContractViewProvider));
        this.followFansListFragmentMembersInjector = FollowFansListFragment_MembersInjector.create(followFansListPresenterProvider);
    }

    @Override
    public void inject(FollowFansListFragment fragment) {
        // Only the fragment's presenter field is set here.
        followFansListFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Collects the two inputs; the setters reject null with a NullPointerException, and build
     * rejects any input that was never set.
     */
    public static final class Builder {
        private FollowFansListPresenterModule followFansListPresenterModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public FollowFansListPresenterComponent build() {
            // The message names the missing class: an unset AppComponent, for example, fails with
            // its canonical name followed by must be set.
            if (followFansListPresenterModule == null) {
                throw new IllegalStateException(FollowFansListPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerFollowFansListPresenterComponent(this);
        }

        public Builder followFansListPresenterModule(FollowFansListPresenterModule followFansListPresenterModule) {
            this.followFansListPresenterModule = Preconditions.checkNotNull(followFansListPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
