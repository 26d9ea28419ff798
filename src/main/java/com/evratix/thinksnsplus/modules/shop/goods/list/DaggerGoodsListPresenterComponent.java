/*
 * Connects the goods list fragment to one presenter through Dagger providers. The Builder must
 * hold both a presenter module and an AppComponent before build() succeeds. initialize derives the
 * application and service manager from the AppComponent. The service manager feeds two
 * repositories, and the application feeds two local DAO factories. All five are handed to the
 * presenter's members injector. The presenter factory adds the module's view and is wrapped in
 * DoubleCheck, so every inject() call on this component gives the fragment the same presenter.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.GoodsCategoriesBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.GoodsCategoriesBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl_Factory;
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

public final class DaggerGoodsListPresenterComponent implements GoodsListPresenterComponent {
    public Provider<Application> applicationProvider;
    public Provider<ServiceManager> serviceManagerProvider;
    public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    public Provider<ShopRepository> shopRepositoryProvider;
    public Provider<SearchHistoryBeanGreenDaoImpl> searchHistoryBeanGreenDaoImplProvider;
    public Provider<GoodsCategoriesBeanGreenDaoImpl> goodsCategoriesBeanGreenDaoImplProvider;
    public MembersInjector<GoodsListPresenter> goodsListPresenterMembersInjector;
    public Provider<GoodsListContract.View> provideContractViewProvider;
    public Provider<GoodsListPresenter> goodsListPresenterProvider;
    public MembersInjector<GoodsListFragment> goodsListFragmentMembersInjector;

    public static Builder builder() {
        return new Builder();
    }

    private DaggerGoodsListPresenterComponent(Builder builder) {
        initialize(builder);
    }

    private void initialize(final Builder builder) {
        // The AppComponent is read once when this provider is created. Each get() asks it for the
        // application again and throws NullPointerException if that returns null.
        applicationProvider = new Factory<Application>() {
            public final AppComponent appComponent = Builder.getAppComponent(builder);

            @Override
            public Application get() {
                return Preconditions.checkNotNull(appComponent.Application(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // This single service manager provider is shared by both repository factories below.
        serviceManagerProvider = new Factory<ServiceManager>() {
            public final AppComponent appComponent = Builder.getAppComponent(builder);

            @Override
            public ServiceManager get() {
                return Preconditions.checkNotNull(appComponent.serviceManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Each create call captures the provider fields as they are at that moment, so assignments
        // must come before their use. Moving a line above its inputs would pass null providers
        // along.
        baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);
        shopRepositoryProvider = ShopRepository_Factory.create(serviceManagerProvider);
        // The no-op members injector means nothing is injected into the DAO after construction.
        // The application provider is its only other input.
        searchHistoryBeanGreenDaoImplProvider = SearchHistoryBeanGreenDaoImpl_Factory.create(
                MembersInjectors.noOp(), applicationProvider);
        // This is built the same way as the search history DAO and shares the same application
        // provider.
        goodsCategoriesBeanGreenDaoImplProvider = GoodsCategoriesBeanGreenDaoImpl_Factory.create(
                MembersInjectors.noOp(), applicationProvider);
        // The arguments are positional and must follow the injector's constructor order:
        // application, base dynamic repository, shop repository, search history DAO, categories
        // DAO.
        goodsListPresenterMembersInjector = GoodsListPresenter_MembersInjector.create(applicationProvider,
                baseDynamicRepositoryProvider, shopRepositoryProvider, searchHistoryBeanGreenDaoImplProvider,
                goodsCategoriesBeanGreenDaoImplProvider);
        // The module is non-null here because build() has already rejected a missing one.
        provideContractViewProvider = GoodsListPresenterModule_ProvideContractView$app_releaseFactory
                .create(Builder.getModule(builder));
        // DoubleCheck keeps the first presenter built, so repeated injections from this component
        // reuse it, while a new component creates another.
        goodsListPresenterProvider = DoubleCheck.provider(GoodsListPresenter_Factory.create(
                goodsListPresenterMembersInjector, provideContractViewProvider));
        goodsListFragmentMembersInjector = GoodsListFragment_MembersInjector.create(goodsListPresenterProvider);
    }

    @Override
    public void inject(GoodsListFragment fragment) {
        // Delegates to the fragment injector, which only assigns the presenter field.
        goodsListFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        public GoodsListPresenterModule goodsListPresenterModule;
        public AppComponent appComponent;

        /**
         * These static accessors give the anonymous factories and the module factory access to the
         * builder's fields.
         */
        public static AppComponent getAppComponent(Builder builder) {
            return builder.appComponent;
        }

        public static GoodsListPresenterModule getModule(Builder builder) {
            return builder.goodsListPresenterModule;
        }

        private Builder() {}

        /**
         * The module is checked before the AppComponent. For example, a builder with neither set
         * reports only the missing module.
         */
        public GoodsListPresenterComponent build() {
            if (goodsListPresenterModule == null) {
                throw new IllegalStateException(GoodsListPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerGoodsListPresenterComponent(this);
        }

        public Builder goodsListPresenterModule(GoodsListPresenterModule module) {
            // A null argument fails here with NullPointerException rather than at build().
            goodsListPresenterModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent component) {
            // A null AppComponent is rejected immediately in the same way.
            appComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
