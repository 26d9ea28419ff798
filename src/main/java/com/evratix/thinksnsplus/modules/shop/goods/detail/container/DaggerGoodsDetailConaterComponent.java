/*
 * Connects the goods detail activity to a single presenter through a chain of Dagger providers.
 * The Builder collects a presenter module and an AppComponent, and build() refuses to continue
 * unless both are set. The constructor then runs initialize once. The application and service
 * manager are drawn from the AppComponent. The service manager feeds both repository factories,
 * and the application plus both repositories feed the presenter's members injector. The presenter
 * factory pairs that injector with the module's view and is wrapped in DoubleCheck, so inject()
 * always hands the activity the same presenter for the life of this component.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGoodsDetailConaterComponent implements GoodsDetailConaterComponent {
    public Provider<Application> applicationProvider;
    public Provider<ServiceManager> serviceManagerProvider;
    public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    public Provider<ShopRepository> shopRepositoryProvider;
    public MembersInjector<GoodsDetailContanerPresenter> goodsDetailContanerPresenterMembersInjector;
    public Provider<GoodsDetailContanerContract.View> provideContractViewProvider;
    public Provider<GoodsDetailContanerPresenter> goodsDetailContanerPresenterProvider;
    public MembersInjector<GoodsDetailActivity> goodsDetailActivityMembersInjector;

    public static Builder builder() {
        return new Builder();
    }

    private DaggerGoodsDetailConaterComponent(Builder builder) {
        initialize(builder);
    }

    private void initialize(final Builder builder) {
        // The AppComponent is read from the builder once, when this provider is created. Each
        // get() asks it again for the application and throws NullPointerException with the given
        // message if the result is null.
        applicationProvider = new Factory<Application>() {
            public final AppComponent appComponent = Builder.getAppComponent(builder);

            @Override
            public Application get() {
                return Preconditions.checkNotNull(appComponent.Application(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Uses the same pattern as the application provider. Both repository factories below
        // receive this one provider, so they draw their service manager from the same AppComponent
        // method.
        serviceManagerProvider = new Factory<ServiceManager>() {
            public final AppComponent appComponent = Builder.getAppComponent(builder);

            @Override
            public ServiceManager get() {
                return Preconditions.checkNotNull(appComponent.serviceManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Each create call receives the field's current value, so a provider must be assigned
        // before any later line passes it on. Moving these steps above the lines they depend on
        // would hand null providers to the factories.
        baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);
        shopRepositoryProvider = ShopRepository_Factory.create(serviceManagerProvider);
        goodsDetailContanerPresenterMembersInjector = GoodsDetailContanerPresenter_MembersInjector.create(
                applicationProvider, baseDynamicRepositoryProvider, shopRepositoryProvider);
        // Builder.getModule cannot be null here, because build() rejects a missing module before
        // the constructor runs.
        provideContractViewProvider = GoodsDetailContaerPresenterModule_ProvideContractView$app_releaseFactory
                .create(Builder.getModule(builder));
        // DoubleCheck keeps the first presenter it builds. Later get() calls, including repeated
        // inject() calls on this component, return that instance, while a second component builds
        // its own.
        goodsDetailContanerPresenterProvider = DoubleCheck.provider(GoodsDetailContanerPresenter_Factory.create(
                goodsDetailContanerPresenterMembersInjector, provideContractViewProvider));
        goodsDetailActivityMembersInjector = GoodsDetailActivity_MembersInjector.create(
                goodsDetailContanerPresenterProvider);
    }

    @Override
    public void inject(GoodsDetailActivity activity) {
        // Injection is delegated entirely to the activity injector built last in initialize, which
        // only sets the presenter.
        goodsDetailActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        public GoodsDetailContaerPresenterModule goodsDetailContaerPresenterModule;
        public AppComponent appComponent;

        /**
         * These static accessors let the anonymous factories in initialize read the builder's
         * fields through the final builder parameter.
         */
        public static AppComponent getAppComponent(Builder builder) {
            return builder.appComponent;
        }

        public static GoodsDetailContaerPresenterModule getModule(Builder builder) {
            return builder.goodsDetailContaerPresenterModule;
        }

        private Builder() {}

        /**
         * The module is checked first. For example, a builder given only an AppComponent throws
         * IllegalStateException naming the presenter module class, and the AppComponent check is
         * never reached.
         */
        public GoodsDetailConaterComponent build() {
            if (goodsDetailContaerPresenterModule == null) {
                throw new IllegalStateException(GoodsDetailContaerPresenterModule.class.getCanonicalName()
                        + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerGoodsDetailConaterComponent(this);
        }

        public Builder goodsDetailContaerPresenterModule(GoodsDetailContaerPresenterModule module) {
            // A null module fails right here with NullPointerException, not later in build().
            goodsDetailContaerPresenterModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent component) {
            // A null component fails at this call in the same way.
            appComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
