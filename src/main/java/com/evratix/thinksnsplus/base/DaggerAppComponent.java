/*
 * Builds the app-wide object graph: initialize wires a provider for each singleton, wrapped in
 * DoubleCheck so the object is created once, lazily, on its first get(). HttpClientModule's
 * Application, Gson and OkHttpClient feed one Retrofit, ServiceModule turns that Retrofit into the
 * per-area clients, and ServiceManager bundles those clients. Each build() yields a separate
 * component, so the singletons are shared only within one component instance.
 */
package com.evratix.thinksnsplus.base;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FeedTypeGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FeedTypeGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ActivitiesClient;
import com.evratix.thinksnsplus.data.source.remote.CircleClient;
import com.evratix.thinksnsplus.data.source.remote.CommonClient;
import com.evratix.thinksnsplus.data.source.remote.DynamicClient;
import com.evratix.thinksnsplus.data.source.remote.EasemobClient;
import com.evratix.thinksnsplus.data.source.remote.FollowFansClient;
import com.evratix.thinksnsplus.data.source.remote.InfoClient;
import com.evratix.thinksnsplus.data.source.remote.KownledgeClient;
import com.evratix.thinksnsplus.data.source.remote.PasswordClient;
import com.evratix.thinksnsplus.data.source.remote.QAClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.remote.ShopClient;
import com.evratix.thinksnsplus.data.source.remote.UserInfoClient;
import com.evratix.thinksnsplus.data.source.remote.WalletClient;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The app-wide component: singletons are held by DoubleCheck, so each is built once, on first use.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Assigned once in initialize; the interface methods only call get() on them.
     */
    private Provider<Application> provideApplicationProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<ActivitiesClient> provideActivitiesClientProvider;

    private Provider<CommonClient> provideCommonServiceProvider;

    private Provider<DynamicClient> provideDynamicClientProvider;

    private Provider<EasemobClient> provideEasemobClientProvider;

    private Provider<FollowFansClient> provideFollowFansClientProvider;

    private Provider<InfoClient> provideInfoClientProvider;

    private Provider<KownledgeClient> provideKownledgeClientProvider;

    private Provider<PasswordClient> providePasswordClientProvider;

    private Provider<QAClient> provideQAClientProvider;

    private Provider<ShopClient> provideShopClientProvider;

    private Provider<CircleClient> provideTopicClientProvider;

    private Provider<UserInfoClient> provideUserInfoClientProvider;

    private Provider<WalletClient> provideWalletClientProvider;

    private Provider<ServiceManager> serviceManagerProvider;

    private Provider<FeedTypeGreenDaoImpl> feedTypeGreenDaoImplProvider;

    /**
     * Private: instances come only from Builder.build(), after it has checked the modules.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The anonymous factories use the module captured here, but DoubleCheck lets only the
        // first get() reach them.
        final HttpClientModule httpClientModule = builder.httpClientModule;
        this.provideApplicationProvider = DoubleCheck.provider(new Factory<Application>() {
            @Override
            public Application get() {
                // checkNotNull turns a null from the module into a NullPointerException with this
                // message, instead of storing null.
                return Preconditions.checkNotNull(httpClientModule.provideApplication(),
                        "Cannot return null from a non-@Nullable @Provides method");
            }
        });
        this.provideGsonProvider = DoubleCheck.provider(new Factory<Gson>() {
            @Override
            public Gson get() {
                return Preconditions.checkNotNull(httpClientModule.provideGson(),
                        "Cannot return null from a non-@Nullable @Provides method");
            }
        });
        this.provideOkHttpClientProvider = DoubleCheck.provider(new Factory<OkHttpClient>() {
            @Override
            public OkHttpClient get() {
                return Preconditions.checkNotNull(httpClientModule.provideOkHttpClient(),
                        "Cannot return null from a non-@Nullable @Provides method");
            }
        });
        this.provideRetrofitProvider = DoubleCheck.provider(new Factory<Retrofit>() {
            @Override
            public Retrofit get() {
                // OkHttpClient and Gson are requested only when Retrofit is first built, so the
                // first Retrofit get() builds all three.
                return Preconditions.checkNotNull(
                        httpClientModule.provideRetrofit(provideOkHttpClientProvider.get(), provideGsonProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
            }
        });
        // Each create() below captures the current value of provideRetrofitProvider, so these
        // lines must stay after the Retrofit provider is assigned; moved above it, they would
        // capture null.
        ServiceModule serviceModule = builder.serviceModule;
        this.provideActivitiesClientProvider = DoubleCheck.provider(
                ServiceModule_ProvideActivitiesClientFactory.create(serviceModule, provideRetrofitProvider));
        this.provideCommonServiceProvider = DoubleCheck.provider(
                ServiceModule_ProvideCommonServiceFactory.create(serviceModule, provideRetrofitProvider));
        this.provideDynamicClientProvider = DoubleCheck.provider(
                ServiceModule_ProvideDynamicClientFactory.create(serviceModule, provideRetrofitProvider));
        this.provideEasemobClientProvider = DoubleCheck.provider(
                ServiceModule_ProvideEasemobClientFactory.create(serviceModule, provideRetrofitProvider));
        this.provideFollowFansClientProvider = DoubleCheck.provider(
                ServiceModule_ProvideFollowFansClientFactory.create(serviceModule, provideRetrofitProvider));
        this.provideInfoClientProvider = DoubleCheck.provider(
                ServiceModule_ProvideInfoClientFactory.createFactory(serviceModule, provideRetrofitProvider));
        this.provideKownledgeClientProvider = DoubleCheck.provider(
                ServiceModule_ProvideKownledgeClientFactory.createFactory(serviceModule, provideRetrofitProvider));
        this.providePasswordClientProvider = DoubleCheck.provider(
                ServiceModule_ProvidePasswordClientFactory.createFactory(serviceModule, provideRetrofitProvider));
        this.provideQAClientProvider = DoubleCheck.provider(
                ServiceModule_ProvideQAClientFactory.createFactory(serviceModule, provideRetrofitProvider));
        this.provideShopClientProvider = DoubleCheck.provider(
                ServiceModule_ProvideShopClientFactory.createFactory(serviceModule, provideRetrofitProvider));
        this.provideTopicClientProvider = DoubleCheck.provider(
                ServiceModule_ProvideTopicClientFactory.createFactory(serviceModule, provideRetrofitProvider));
        this.provideUserInfoClientProvider = DoubleCheck.provider(
                ServiceModule_ProvideUserInfoClientFactory.createFactory(serviceModule, provideRetrofitProvider));
        this.provideWalletClientProvider = DoubleCheck.provider(
                ServiceModule_ProvideWalletClientFactory.createFactory(serviceModule, provideRetrofitProvider));
        this.serviceManagerProvider = DoubleCheck.provider(new Factory<ServiceManager>() {
            @Override
            public ServiceManager get() {
                // The first serviceManager() call builds Retrofit and all thirteen clients at
                // once; each client provider is a singleton, so qaclient() returns the same
                // QAClient that ServiceManager holds.
                return new ServiceManager(provideActivitiesClientProvider.get(), provideCommonServiceProvider.get(),
                        provideDynamicClientProvider.get(), provideEasemobClientProvider.get(),
                        provideFollowFansClientProvider.get(), provideInfoClientProvider.get(),
                        provideKownledgeClientProvider.get(), providePasswordClientProvider.get(),
                        provideQAClientProvider.get(), provideShopClientProvider.get(),
                        provideTopicClientProvider.get(), provideUserInfoClientProvider.get(),
                        provideWalletClientProvider.get());
            }
        });
        // Like the client factories, this captures the Application provider when it is created;
        // noOp means the DAO gets no field injection.
        this.feedTypeGreenDaoImplProvider = DoubleCheck.provider(FeedTypeGreenDaoImpl_Factory.create(
                MembersInjectors.<FeedTypeGreenDaoImpl>noOp(), provideApplicationProvider));
    }

    @Override
    public Application Application() {
        return provideApplicationProvider.get();
    }

    @Override
    public ServiceManager serviceManager() {
        return serviceManagerProvider.get();
    }

    @Override
    public QAClient qaclient() {
        return provideQAClientProvider.get();
    }

    @Override
    public FeedTypeGreenDaoImpl getFeedTypeDao() {
        return feedTypeGreenDaoImplProvider.get();
    }

    @Override
    public DaoComponent daoComponent() {
        // Not cached: each call returns a new DaoComponent, and each of its methods builds a new
        // DAO on the shared Application, so two calls give two instances.
        return new DaoComponent() {
            @Override
            public CircleListBeanGreenDaoImpl circleListBeanGreenDao() {
                return new CircleListBeanGreenDaoImpl(provideApplicationProvider.get());
            }

            @Override
            public DynamicDetailBeanGreenDaoImpl dynamicDetailBeanGreenDao() {
                return new DynamicDetailBeanGreenDaoImpl(provideApplicationProvider.get());
            }
        };
    }

    @Override
    public void inject(com.evratix.thinksnsplus.modules.shop.goods.detail.GoodsDetailFragment fragment) {
        // The advert DAO factory is created on each call and not wrapped in DoubleCheck, so the
        // fragment's DAO is not one of the component's singletons.
        com.evratix.thinksnsplus.modules.shop.goods.detail.GoodsDetailFragment_MembersInjector.create(
                com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl_Factory.create(
                        MembersInjectors.noOp(), provideApplicationProvider)).injectMembers(fragment);
    }

    @Override
    public void inject(com.evratix.thinksnsplus.modules.kownledge.container.KownledgeContainerViewPagerFragment fragment) {
        // KownledgeRepository's factory is built on each call from the ServiceManager provider;
        // the ServiceManager inside it is still the singleton.
        com.evratix.thinksnsplus.modules.kownledge.container.KownledgeContainerViewPagerFragment_MembersInjector.create(
                com.evratix.thinksnsplus.data.source.repository.KownledgeRepository_Factory.create(serviceManagerProvider))
                .injectMembers(fragment);
    }

    /**
     * Collects the two modules; httpClientModule has no default and must be set before build().
     */
    public static final class Builder {
        private HttpClientModule httpClientModule;

        private ServiceModule serviceModule;

        private Builder() {
        }

        public AppComponent build() {
            // Without an HttpClientModule there is no Application, Gson or OkHttpClient to build,
            // so build() fails at once with IllegalStateException.
            if (httpClientModule == null) {
                throw new IllegalStateException(HttpClientModule.class.getCanonicalName() + " must be set");
            }
            if (serviceModule == null) {
                // ServiceModule takes no arguments, so a new one is made when none was given.
                this.serviceModule = new ServiceModule();
            }
            return new DaggerAppComponent(this);
        }

        public Builder httpClientModule(HttpClientModule httpClientModule) {
            // A null module is rejected here with NullPointerException, so build() sees null only
            // for a module that was never set.
            this.httpClientModule = Preconditions.checkNotNull(httpClientModule);
            return this;
        }

        public Builder serviceModule(ServiceModule serviceModule) {
            this.serviceModule = Preconditions.checkNotNull(serviceModule);
            return this;
        }
    }
}
