/*
 * Dagger component that wires NotificationActivity. Its builder takes an AppComponent and a
 * NotificationPresenterModule. configure then builds a chain of providers from the
 * application-wide objects up to a scoped NotificationPresenter. The Application and
 * ServiceManager come from the AppComponent, and the GreenDao stores, repositories and presenter
 * are assembled from them, each provider after the ones it takes. inject hands the activity to a
 * members injector that sets its presenter from that chain.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentedBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.CommentedBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.DigedBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DigedBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicToolBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicToolBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.FeedTypeGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FeedTypeGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.HotExcluedIdGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.HotExcluedIdGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.RealAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.RealAdvertListBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.RechargeSuccessBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.RechargeSuccessBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.SystemConversationBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SystemConversationBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.TopDynamicBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.TopDynamicBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.UserTagBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserTagBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.MessageRepository;
import com.evratix.thinksnsplus.data.source.repository.MessageRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.MessageRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.NotificationRepository;
import com.evratix.thinksnsplus.data.source.repository.NotificationRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each component instance holds its own providers, so the DoubleCheck-wrapped presenter is shared
 * only within one component.
 */
public final class DaggerNotificationComponent implements NotificationComponent{
    /**
     * Injector for the presenter's fields; it is built in configure and passed into the presenter
     * factory.
     */
    public MembersInjector<NotificationPresenter> notificationPresenterMembersInjector;


    /**
     * Reads the Application from the AppComponent on every get.
     */
    public Provider<Application> applicationProvider;
    public Provider<NotificationRepository> notificationRepositoryProvider;
    /**
     * Wrapped in DoubleCheck, so repeated gets from this component return one presenter.
     */
    public Provider<NotificationPresenter> notificationPresenterProvider;
    /**
     * Supplies the view held by the builder's NotificationPresenterModule.
     */
    public Provider<NotificationContract.View> notificationContractViewProvider;
    /**
     * Sets the activity's presenter; inject uses only this injector.
     */
    public MembersInjector<NotificationActivity> notificationActivityMembersInjector;
    public MembersInjector<MessageRepository> messageRepositoryMembersInjector;
    public Provider<MessageRepository> messageRepositoryProvider;
    public Provider<ServiceManager> serviceManagerProvider;
    public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    public Provider<UserInfoRepository> userInfoRepositoryProvider;
    /**
     * These GreenDao store providers are each built from the Application provider alone and are
     * not wrapped in DoubleCheck.
     */
    public Provider<UserInfoBeanGreenDaoImpl> userInfoBeanDaoProvider;
    public Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanDaoProvider;
    public Provider<TopDynamicBeanGreenDaoImpl> topDynamicBeanDaoProvider;
    public Provider<DynamicToolBeanGreenDaoImpl> dynamicToolBeanDaoProvider;
    public Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanDaoProvider;
    public Provider<HotExcluedIdGreenDaoImpl> hotExcluedIdDaoProvider;
    public Provider<FeedTypeGreenDaoImpl> feedTypeDaoProvider;
    public Provider<DigedBeanGreenDaoImpl> digedBeanDaoProvider;
    public Provider<CommentedBeanGreenDaoImpl> commentedBeanDaoProvider;
    public Provider<SystemConversationBeanGreenDaoImpl> systemConversationDaoProvider;
    public Provider<RechargeSuccessBeanGreenDaoImpl> rechargeSuccessDaoProvider;
    public Provider<CircleListBeanGreenDaoImpl> circleListBeanDaoProvider;
    public Provider<UserTagBeanGreenDaoImpl> userTagBeanDaoProvider;
    public MembersInjector<AuthRepository> authRepositoryMembersInjector;
    public Provider<AuthRepository> authRepositoryProvider;
    public MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;
    public Provider<AllAdvertListBeanGreenDaoImpl> allAdvertListDaoProvider;
    public Provider<RealAdvertListBeanGreenDaoImpl> realAdvertListDaoProvider;
    public Provider<SystemRepository> systemRepositoryProvider;
    public MembersInjector<SystemRepository> systemRepositoryMembersInjector;

    /**
     * To obtain a component, set both inputs on the returned Builder, then call build.
     */
    public static Builder newBuilder(){
        return new Builder();
    }

    /**
     * Private, so components come only from Builder.build, which has already checked both inputs.
     */
    private DaggerNotificationComponent(Builder builder){
        configure(builder);
    }

    /**
     * Order matters. Each create call receives the current value of the fields it is given, so
     * every provider must be created after the providers it takes. A field that is still null at
     * that point would stay null inside the factory.
     */
    private void configure(final Builder builder){
        // Anonymous factory that captures the builder's AppComponent; a null Application from it
        // throws instead of spreading.
        this.applicationProvider = new Factory<Application>() {
            public final AppComponent appComponent = builder.appComponent;
            @Override
            public Application get() {
                return Preconditions.checkNotNull(appComponent.Application(),"Cannot return null from a non-@Nullable component method");
            }
        };

        // Same pattern for ServiceManager, which every repository below receives.
        this.serviceManagerProvider = new Factory<ServiceManager>() {
            public final AppComponent appComponent = builder.appComponent;

            @Override
            public ServiceManager get() {
                return Preconditions.checkNotNull(appComponent.serviceManager(),"Cannot return null from a non-@Nullable component method");
            }
        };

        // Used here only by the notification presenter's members injector.
        this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);

        // MembersInjectors.noOp means these stores get no field injection; each takes only the
        // Application provider.
        userInfoBeanDaoProvider = UserInfoBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

        dynamicDetailBeanDaoProvider = DynamicDetailBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

        topDynamicBeanDaoProvider = TopDynamicBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

        dynamicToolBeanDaoProvider = DynamicToolBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

        dynamicCommentBeanDaoProvider = DynamicCommentBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

        hotExcluedIdDaoProvider = HotExcluedIdGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

        feedTypeDaoProvider = FeedTypeGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

        digedBeanDaoProvider = DigedBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

        commentedBeanDaoProvider = CommentedBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

        systemConversationDaoProvider = SystemConversationBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

        rechargeSuccessDaoProvider = RechargeSuccessBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

        circleListBeanDaoProvider = CircleListBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

        userTagBeanDaoProvider = UserTagBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

        // AuthRepository receives the application and all thirteen stores above by field
        // injection, and the ServiceManager through its factory.
        authRepositoryMembersInjector = AuthRepository_MembersInjector.create(applicationProvider, userInfoBeanDaoProvider, dynamicDetailBeanDaoProvider, topDynamicBeanDaoProvider, dynamicToolBeanDaoProvider, dynamicCommentBeanDaoProvider, hotExcluedIdDaoProvider, feedTypeDaoProvider, digedBeanDaoProvider, commentedBeanDaoProvider, systemConversationDaoProvider, rechargeSuccessDaoProvider,circleListBeanDaoProvider,userTagBeanDaoProvider);

        authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector, serviceManagerProvider);

        // The only input to UserInfoRepository's injector is the AuthRepository provider, so the
        // auth chain has to exist first.
        userInfoRepositoryMembersInjector = UserInfoRepository_MembersInjector.create(authRepositoryProvider);

        userInfoRepositoryProvider = UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);

        // Only SystemRepository below takes these two advert stores.
        allAdvertListDaoProvider = AllAdvertListBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(),applicationProvider);

        realAdvertListDaoProvider = RealAdvertListBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

        systemRepositoryMembersInjector = SystemRepository_MembersInjector.create(allAdvertListDaoProvider,realAdvertListDaoProvider);

        // SystemRepository takes ServiceManager and Application through its factory and the advert
        // stores through field injection.
        systemRepositoryProvider = SystemRepository_Factory.create(systemRepositoryMembersInjector,serviceManagerProvider,applicationProvider);

        // MessageRepository needs the user-info repository, the user store and SystemRepository,
        // so it is wired after all three.
        messageRepositoryMembersInjector = MessageRepository_MembersInjector.create(applicationProvider,userInfoRepositoryProvider,userInfoBeanDaoProvider,systemRepositoryProvider);

        messageRepositoryProvider = MessageRepository_Factory.create(messageRepositoryMembersInjector,serviceManagerProvider);

        // NotificationRepository takes only the ServiceManager.
        notificationRepositoryProvider = NotificationRepository_Factory.create(serviceManagerProvider);

        // The presenter's fields come from the application, dynamic, message and notification
        // providers.
        notificationPresenterMembersInjector = NotificationPresenter_MembersInjector.create(applicationProvider,baseDynamicRepositoryProvider,messageRepositoryProvider,notificationRepositoryProvider);

        // The view comes from the module set on the builder, which build has already checked is
        // non-null.
        notificationContractViewProvider = NotificationPresenterModule_ProvideNotificationContractViewFactory
                .create(builder.presenterModule);

        // DoubleCheck makes the presenter a single instance per component, so every injection
        // through this component shares it.
        notificationPresenterProvider = DoubleCheck.provider(NotificationPresenter_Factory.create(notificationPresenterMembersInjector,notificationContractViewProvider));

        // Built last because it needs the finished presenter provider.
        notificationActivityMembersInjector = NotificationActivity_MembersInjector.create(notificationPresenterProvider);
    }

    @Override
    public void inject(NotificationActivity activity) {
        this.notificationActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Collects the two required inputs. Both setters reject null at once and return the builder
     * for chaining.
     */
    public static final class Builder {
        public NotificationPresenterModule presenterModule;
        public AppComponent appComponent;

        private Builder(){
        }

        /**
         * Throws IllegalStateException naming whichever input was never set, checking the
         * presenter module first. For example, a builder with only appComponent set fails on the
         * module.
         */
        public NotificationComponent build(){
            if (presenterModule == null){
                throw new IllegalStateException(NotificationPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null){
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerNotificationComponent(this);
        }

        public Builder presenterModule(NotificationPresenterModule presenterModule){
            // A null argument fails here with a NullPointerException, earlier than the check in
            // build.
            this.presenterModule = Preconditions.checkNotNull(presenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent){
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
