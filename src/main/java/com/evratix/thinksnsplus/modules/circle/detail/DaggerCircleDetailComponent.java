/*
 * Builds the circle detail component by wiring providers from an AppComponent. The Builder
 * requires all three inputs before build. initialize then wraps the app component's Application
 * and ServiceManager in providers, builds the repositories on top of them and keeps one
 * CircleDetailPresenter provider wrapped in DoubleCheck. inject hands that provider to the
 * activity's members injector, so the presenter is created on the first get and reused by later
 * injections through the same component.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import android.app.Application;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseRewardRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseRewardRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerCircleDetailComponent implements CircleDetailComponent {
    private Provider<CircleDetailPresenter> circleDetailPresenterProvider;

    private DaggerCircleDetailComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        Provider<Application> applicationProvider = new Factory<Application>() {
            @Override
            public Application get() {
                // checkNotNull turns a null from the app component into an exception with this
                // message when get is called, not at build time.
                return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        Provider<ServiceManager> serviceManagerProvider = new Factory<ServiceManager>() {
            @Override
            public ServiceManager get() {
                return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        Provider<BaseDynamicRepository> baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);
        Provider<BaseRewardRepository> baseRewardRepositoryProvider = BaseRewardRepository_Factory.create(serviceManagerProvider,
                () -> new UserInfoRepository(serviceManagerProvider.get()));
        // DoubleCheck makes this the only presenter per component instance; the module factory
        // supplies the view it is built for.
        this.circleDetailPresenterProvider = DoubleCheck.provider(CircleDetailPresenter_Factory.create(
                CircleDetailPresenter_MembersInjector.create(applicationProvider, baseDynamicRepositoryProvider),
                CircleDetailPresenterModule_ProvideTopicDetailContractViewFactory.create(builder.circleDetailPresenterModule),
                () -> new SendDynamicDataBeanV2GreenDaoImpl(applicationProvider.get()),
                () -> new BaseCircleRepository(serviceManagerProvider.get()),
                baseRewardRepositoryProvider,
                CommentRepository_Factory.create(serviceManagerProvider)));
    }

    @Override
    public void inject(CircleDetailActivity activity) {
        // A new members injector is made per call, but it always reads the same cached presenter
        // provider.
        CircleDetailActivity_MembersInjector.create(circleDetailPresenterProvider).injectMembers(activity);
    }

    public static final class Builder {
        private CircleDetailPresenterModule circleDetailPresenterModule;
        private ShareModule shareModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public CircleDetailComponent build() {
            // Each of the three inputs is required; a missing one fails here, naming its class,
            // before any provider is built.
            if (circleDetailPresenterModule == null) {
                throw new IllegalStateException(CircleDetailPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (shareModule == null) {
                throw new IllegalStateException(ShareModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCircleDetailComponent(this);
        }

        public Builder circleDetailPresenterModule(CircleDetailPresenterModule circleDetailPresenterModule) {
            // The setters reject null at once, so build's checks catch only setters that were
            // never called.
            this.circleDetailPresenterModule = Preconditions.checkNotNull(circleDetailPresenterModule);
            return this;
        }

        public Builder shareModule(ShareModule shareModule) {
            this.shareModule = Preconditions.checkNotNull(shareModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
