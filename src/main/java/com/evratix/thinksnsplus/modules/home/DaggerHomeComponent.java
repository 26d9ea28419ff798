/*
 * Builds the home screen's dependency graph and injects a HomeActivity with it. Like the guide
 * component, it needs a HomePresenterModule and an AppComponent, but it adds a message repository.
 * A chat group DAO is made from the Application and injected into a BaseMessageRepository built
 * with the ServiceManager. That repository then joins the Application and the dynamic repository
 * in the presenter injector. Unlike the guide, the presenter provider is wrapped in DoubleCheck,
 * so one HomePresenter is created per component and reused on every later request.
 */
package com.evratix.thinksnsplus.modules.home;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.ChatGroupBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.ChatGroupBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseMessageRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseMessageRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseMessageRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerHomeComponent implements HomeComponent {
    private DaggerHomeComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The assignment order follows the dependencies. The DAO provider must exist before the
     * message repository injector captures it, and the presenter injector and view provider must
     * exist before the presenter factory.
     */
    private void initialize(final Builder builder) {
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

        this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);
        // The DAO gets a no-op members injector, so nothing is set on it after construction; only
        // the Application provider is passed in.
        this.chatGroupBeanGreenDaoImplProvider = ChatGroupBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

        // Uses the DAO provider to fill the message repository's fields after that repository is
        // constructed with the ServiceManager on the next line.
        this.baseMessageRepositoryMembersInjector = BaseMessageRepository_MembersInjector.create(this.chatGroupBeanGreenDaoImplProvider);

        this.baseMessageRepositoryProvider = BaseMessageRepository_Factory.create(baseMessageRepositoryMembersInjector, serviceManagerProvider);

        this.homePresenterMembersInjector = HomePresenter_MembersInjector.create(applicationProvider, baseDynamicRepositoryProvider, baseMessageRepositoryProvider);

        this.homeViewProvider = HomePresenterModule_ProvideMessageContractViewFactory.create(builder.homePresenterModule);

        // DoubleCheck keeps the first presenter it builds and returns that same instance to every
        // later caller of this component, including repeated inject() calls.
        Provider<HomePresenter> homePresenterProvider = DoubleCheck.provider(HomePresenter_Factory.create(homePresenterMembersInjector, homeViewProvider));
        this.homePresenterProvider = homePresenterProvider;
        this.homeActivityMembersInjector = HomeActivity_MembersInjector.create(this.homePresenterProvider);
    }

    private Provider<Application> applicationProvider;
    private Provider<ServiceManager> serviceManagerProvider;
    private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    private Provider<ChatGroupBeanGreenDaoImpl> chatGroupBeanGreenDaoImplProvider;
    private Provider<BaseMessageRepository> baseMessageRepositoryProvider;
    private Provider<HomeContract.View> homeViewProvider;
    private Provider<HomePresenter> homePresenterProvider;
    private MembersInjector<HomeActivity> homeActivityMembersInjector;
    private MembersInjector<HomePresenter> homePresenterMembersInjector;
    private MembersInjector<BaseMessageRepository> baseMessageRepositoryMembersInjector;

    @Override
    public void inject(HomeActivity MessageActivity) {
        homeActivityMembersInjector.injectMembers(MessageActivity);
    }

    public static final class Builder {
        private HomePresenterModule homePresenterModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked before the AppComponent, and each missing input gives an
         * IllegalStateException that names its class.
         */
        public HomeComponent build() {
            if (homePresenterModule == null) {
                throw new IllegalStateException(HomePresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerHomeComponent(this);
        }

        /**
         * Rejects null at once with a NullPointerException instead of failing later in build().
         */
        public Builder setHomePresenterModule(HomePresenterModule homePresenterModule) {
            this.homePresenterModule = Preconditions.checkNotNull(homePresenterModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
