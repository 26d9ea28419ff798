/*
 * Wires up the goods order message list fragment with its presenter and that presenter's
 * dependencies. The builder needs two things: a presenter module and an app component. The private
 * constructor then builds a chain of providers. The application and the service manager come from
 * the app component. The repositories and the DAO are built from those two. The presenter is made
 * from the view plus the filled-in dependencies. DoubleCheck caches one presenter for each
 * component instance. Calling inject on a fragment pulls that cached presenter through the
 * fragment's members injector, so every fragment injected by the same component shares one
 * presenter and one view.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.msg;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl_Factory;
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

public final class DaggerGoodsOrderMsgListPresenterComponent implements GoodsOrderMsgListPresenterComponent {
    public Provider<Application> applicationProvider;
    public Provider<ServiceManager> serviceManagerProvider;
    public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    public Provider<ShopRepository> shopRepositoryProvider;
    public Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoImplProvider;
    public MembersInjector<GoodsOrderMsgListPresenter> presenterMembersInjector;
    public Provider<GoodsOrderMsgListContract.View> contractViewProvider;
    public Provider<GoodsOrderMsgListPresenter> presenterProvider;
    public MembersInjector<GoodsOrderMsgListFragment> fragmentMembersInjector;

    private DaggerGoodsOrderMsgListPresenterComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Each call to get asks the app component again instead of caching the result. A null
        // result throws NullPointerException, so a misconfigured app component shows up only when
        // something is injected, not when build runs.
        this.applicationProvider = new Factory<Application>() {
            // Copies the builder's app component reference when this factory is created, which
            // happens inside initialize. That is why build must reject a null app component before
            // the constructor runs.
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
                        appComponent.serviceManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Both repository factories read the same service manager provider. No DoubleCheck wraps
        // either one here, so this component does no caching of repositories.
        this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);

        this.shopRepositoryProvider = ShopRepository_Factory.create(serviceManagerProvider);

        // The no-op members injector means the DAO gets nothing from this component except what
        // its factory passes from the application provider.
        this.dynamicDetailBeanGreenDaoImplProvider = DynamicDetailBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

        // Assignment order matters. Each provider handed to create must already be set by the
        // lines above, because the injector keeps whatever references it receives. A field that is
        // still null would only fail later, at injection time.
        this.presenterMembersInjector =
                GoodsOrderMsgListPresenter_MembersInjector.create(
                        applicationProvider,
                        baseDynamicRepositoryProvider,
                        shopRepositoryProvider,
                        dynamicDetailBeanGreenDaoImplProvider);

        // builder.presenterModule is never null here, because build throws before it calls the
        // constructor.
        this.contractViewProvider =
                GoodsOrderMsgListPresenterModule_ProvideContractView$app_releaseFactory.create(builder.presenterModule);

        // DoubleCheck calls the wrapped factory at most once for this component. Repeated inject
        // calls therefore reuse the first presenter, and the module's view is requested only once.
        this.presenterProvider = DoubleCheck.provider(GoodsOrderMsgListPresenter_Factory.create(
                presenterMembersInjector,
                contractViewProvider));

        // Must come after presenterProvider is assigned, since the injector stores the provider it
        // is given.
        this.fragmentMembersInjector =
                GoodsOrderMsgListFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(GoodsOrderMsgListFragment goodsOrderMsgListFragment) {
        // Field injection happens here, not in the fragment's constructor. The fragment's
        // presenter stays unset until a caller invokes this method.
        fragmentMembersInjector.injectMembers(goodsOrderMsgListFragment);
    }

    public static final class Builder {
        private GoodsOrderMsgListPresenterModule presenterModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are required. A missing one throws IllegalStateException that names the
         * missing type. The setters reject null, so an unset field is the only way to reach these
         * checks.
         */
        public GoodsOrderMsgListPresenterComponent build() {
            if (presenterModule == null) {
                throw new IllegalStateException(GoodsOrderMsgListPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerGoodsOrderMsgListPresenterComponent(this);
        }

        /**
         * Rejects null at once with NullPointerException, and returns this so calls can be chained
         * before build.
         */
        public Builder goodsOrderMsgListPresenterModule(GoodsOrderMsgListPresenterModule presenterModule) {
            this.presenterModule = Preconditions.checkNotNull(presenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
