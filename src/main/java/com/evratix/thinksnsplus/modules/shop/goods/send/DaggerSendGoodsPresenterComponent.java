/*
 * Wires the send goods activity to its presenter and its dependencies. The builder needs a
 * presenter module and an app component, and build rejects a missing one. initialize builds
 * providers in dependency order: application and service manager from the app component, then the
 * repositories and the goods categories DAO, then the presenter members injector, the view and a
 * DoubleCheck-cached presenter. Calling inject hands that one presenter to each activity passed
 * in.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.GoodsCategoriesBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.GoodsCategoriesBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSendGoodsPresenterComponent implements SendGoodsPresenterComponent {
    public Provider<Application> applicationProvider;
    public Provider<ServiceManager> serviceManagerProvider;
    public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    public Provider<ShopRepository> shopRepositoryProvider;
    public Provider<GoodsCategoriesBeanGreenDaoImpl> goodsCategoriesBeanGreenDaoImplProvider;
    public MembersInjector<SendGoodsPresenter> presenterMembersInjector;
    public Provider<SendGoodsContract.View> contractViewProvider;
    public Provider<SendGoodsPresenter> presenterProvider;
    public MembersInjector<SendGoodsActivity> activityMembersInjector;

    private DaggerSendGoodsPresenterComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Each call to get asks the app component again. A null result throws NullPointerException
        // here, at injection time, not inside build.
        this.applicationProvider = new Factory<Application>() {
            public final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(
                        appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // The service manager comes from the app component on every call. Both repository
        // factories below depend on this provider.
        this.serviceManagerProvider = new Factory<ServiceManager>() {
            public final AppComponent appComponent = builder.appComponent;

            @Override
            public ServiceManager get() {
                return Preconditions.checkNotNull(
                        appComponent.serviceManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // This provider and the shop repository provider are left unscoped in this component, so
        // it caches neither repository.
        this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);

        this.shopRepositoryProvider = ShopRepository_Factory.create(serviceManagerProvider);

        // The no-op members injector means this component adds nothing to the DAO after its
        // factory builds it from the application provider.
        this.goodsCategoriesBeanGreenDaoImplProvider = GoodsCategoriesBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

        // The providers passed here must already be assigned above, because the injector keeps
        // these references as they are.
        this.presenterMembersInjector =
                SendGoodsPresenter_MembersInjector.create(
                        applicationProvider,
                        baseDynamicRepositoryProvider,
                        shopRepositoryProvider,
                        goodsCategoriesBeanGreenDaoImplProvider);

        // build guarantees that presenterModule is non-null when this line runs.
        this.contractViewProvider =
                SendGoodsPresenterModule_ProvideContractView$app_releaseFactory.create(builder.presenterModule);

        // DoubleCheck calls SendGoodsPresenter_Factory at most once per component. The view is
        // requested only once, and every injected activity gets the same presenter.
        this.presenterProvider = DoubleCheck.provider(SendGoodsPresenter_Factory.create(
                presenterMembersInjector,
                contractViewProvider));

        // Depends on presenterProvider already being assigned on the line above.
        this.activityMembersInjector =
                SendGoodsActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(SendGoodsActivity sendGoodsActivity) {
        // The activity's presenter is not set until a caller invokes this method with the activity
        // instance.
        activityMembersInjector.injectMembers(sendGoodsActivity);
    }

    public static final class Builder {
        private SendGoodsPresenterModule presenterModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * A missing module or app component throws IllegalStateException naming its type. The
         * setters already reject null arguments.
         */
        public SendGoodsPresenterComponent build() {
            if (presenterModule == null) {
                throw new IllegalStateException(SendGoodsPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSendGoodsPresenterComponent(this);
        }

        /**
         * Throws NullPointerException on null and returns this so the setters can be chained.
         */
        public Builder setPresenterModule(SendGoodsPresenterModule presenterModule) {
            this.presenterModule = Preconditions.checkNotNull(presenterModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
