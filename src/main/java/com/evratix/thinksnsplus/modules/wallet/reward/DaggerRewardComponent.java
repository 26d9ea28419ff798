/*
 * Wires everything a RewardActivity needs and injects it. builder() collects an AppComponent and a
 * RewardPresenterModule, and build() refuses to go on until both are set. The private constructor
 * then runs initialize, which links providers into a chain: Application and ServiceManager from
 * the AppComponent, thirteen DAO providers, AuthRepository, UserInfoRepository,
 * BaseRewardRepository, the RewardPresenter and finally the activity's members injector. The
 * AppComponent is only queried when a provider's get() runs, which inject(RewardActivity) triggers
 * through the chain. No provider here is wrapped in a caching layer.
 */
package com.evratix.thinksnsplus.modules.wallet.reward;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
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
import com.evratix.thinksnsplus.data.source.repository.BaseRewardRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseRewardRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRewardComponent implements RewardComponent {
    /**
     * Turns a constructed RewardPresenter into a usable one by filling its application, dynamic
     * repository and reward repository; it is consumed by rewardPresenterProvider.
     */
    public MembersInjector<RewardPresenter> rewardPresenterMembersInjector;

    public Provider<Application> applicationProvider;

    public Provider<ServiceManager> serviceManagerProvider;

    public Provider<BaseDynamicRepository> dynamicRepositoryProvider;

    public Provider<BaseRewardRepository> baseRewardRepositoryProvider;

    /**
     * Yields the view held by the RewardPresenterModule given to the builder, so every presenter
     * built here gets that same view object.
     */
    public Provider<RewardContract.View> rewardContractViewProvider;

    /**
     * Each get() builds a fresh presenter through RewardPresenter_Factory, and the activity
     * injector asks for one per inject call.
     */
    public Provider<RewardPresenter> rewardPresenterProvider;

    public MembersInjector<RewardActivity> rewardActivityMembersInjector;

    /**
     * First of the thirteen DAO providers; each is built from the Application provider alone with
     * a no-op members injector, and they exist only to feed authRepositoryMembersInjector.
     */
    public Provider<UserInfoBeanGreenDaoImpl> userInfoDaoProvider;

    public Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailDaoProvider;

    public Provider<TopDynamicBeanGreenDaoImpl> topDynamicDaoProvider;

    public Provider<DynamicToolBeanGreenDaoImpl> dynamicToolDaoProvider;

    public Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentDaoProvider;

    public Provider<HotExcluedIdGreenDaoImpl> hotExcludedIdDaoProvider;

    public Provider<FeedTypeGreenDaoImpl> feedTypeDaoProvider;

    public Provider<DigedBeanGreenDaoImpl> digedDaoProvider;

    public Provider<CommentedBeanGreenDaoImpl> commentedDaoProvider;

    public Provider<SystemConversationBeanGreenDaoImpl> systemConversationDaoProvider;

    public Provider<RechargeSuccessBeanGreenDaoImpl> rechargeSuccessDaoProvider;

    public Provider<CircleListBeanGreenDaoImpl> circleListDaoProvider;

    public Provider<UserTagBeanGreenDaoImpl> userTagDaoProvider;

    /**
     * AuthRepository is the root of the repository chain: its injector receives the thirteen DAO
     * providers, and UserInfoRepository's injector depends on it.
     */
    public MembersInjector<AuthRepository> authRepositoryMembersInjector;

    public Provider<AuthRepository> authRepositoryProvider;

    public MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

    public Provider<UserInfoRepository> userInfoRepositoryProvider;

    /**
     * Only reachable through Builder.build(), which has already checked both inputs, so initialize
     * reads builder.appComponent and builder.rewardPresenterModule without null checks.
     */
    private DaggerRewardComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Adapts the AppComponent to a Provider: the component reference is captured once from the
        // builder, but Application() is called again on every get(), and a null return raises a
        // NullPointerException carrying the quoted message.
        this.applicationProvider = new Factory<Application>() {
            public final AppComponent appComponent = builder.appComponent;
            @Override public Application get() {
                return Preconditions.checkNotNull(
                        appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The same adapter for ServiceManager, which feeds the dynamic, auth, user-info and reward
        // repositories.
        this.serviceManagerProvider = new Factory<ServiceManager>() {
            public final AppComponent appComponent = builder.appComponent;
            @Override public ServiceManager get() {
                return Preconditions.checkNotNull(
                        appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Each assignment below reads only fields set above it; moving a line earlier would hand a
        // still-null provider to a create call.
        this.dynamicRepositoryProvider = BaseDynamicRepository_Factory.create(this.serviceManagerProvider);
        // No-op injector: these DAOs receive nothing after construction, only the Application
        // through their factory.
        this.userInfoDaoProvider = UserInfoBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.dynamicDetailDaoProvider = DynamicDetailBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.topDynamicDaoProvider = TopDynamicBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.dynamicToolDaoProvider = DynamicToolBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.dynamicCommentDaoProvider = DynamicCommentBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.hotExcludedIdDaoProvider = HotExcluedIdGreenDaoImpl_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.feedTypeDaoProvider = FeedTypeGreenDaoImpl_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.digedDaoProvider = DigedBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.commentedDaoProvider = CommentedBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.systemConversationDaoProvider = SystemConversationBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.rechargeSuccessDaoProvider = RechargeSuccessBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.circleListDaoProvider = CircleListBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.userTagDaoProvider = UserTagBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        // The DAO providers must match AuthRepository_MembersInjector's parameters position by
        // position; because every DAO type is distinct, a swap fails to compile rather than
        // misroutes.
        this.authRepositoryMembersInjector = AuthRepository_MembersInjector.create(this.applicationProvider, this.userInfoDaoProvider, this.dynamicDetailDaoProvider, this.topDynamicDaoProvider, this.dynamicToolDaoProvider, this.dynamicCommentDaoProvider, this.hotExcludedIdDaoProvider, this.feedTypeDaoProvider, this.digedDaoProvider, this.commentedDaoProvider, this.systemConversationDaoProvider, this.rechargeSuccessDaoProvider, this.circleListDaoProvider, this.userTagDaoProvider);
        this.authRepositoryProvider = AuthRepository_Factory.create(this.authRepositoryMembersInjector, this.serviceManagerProvider);
        this.userInfoRepositoryMembersInjector = UserInfoRepository_MembersInjector.create(this.authRepositoryProvider);
        this.userInfoRepositoryProvider = UserInfoRepository_Factory.create(this.userInfoRepositoryMembersInjector, this.serviceManagerProvider);
        // The reward repository sits at the end of the chain running from ServiceManager and the
        // DAOs through AuthRepository and UserInfoRepository, taking the service manager and the
        // user-info repository.
        this.baseRewardRepositoryProvider = BaseRewardRepository_Factory.create(this.serviceManagerProvider, this.userInfoRepositoryProvider);
        this.rewardPresenterMembersInjector = RewardPresenter_MembersInjector.create(this.applicationProvider, this.dynamicRepositoryProvider, this.baseRewardRepositoryProvider);
        // Reads builder.rewardPresenterModule, which build() guarantees is non-null.
        this.rewardContractViewProvider = RewardPresenterModule_ProvideRewardContractViewFactory.create(builder.rewardPresenterModule);
        this.rewardPresenterProvider = RewardPresenter_Factory.create(rewardPresenterMembersInjector, rewardContractViewProvider);
        // Last link: the activity injector depends on the presenter provider, which in turn needs
        // everything above.
        this.rewardActivityMembersInjector = RewardActivity_MembersInjector.create(rewardPresenterProvider);
    }

    @Override
    public void inject(RewardActivity rewardActivity) {
        // Each call asks rewardPresenterProvider for a new presenter and sets it on the activity
        // through BaseActivity's injector.
        rewardActivityMembersInjector.injectMembers(rewardActivity);
    }

    /**
     * Collects the two inputs; its public fields can be assigned directly, but build() still
     * rejects any left null.
     */
    public static final class Builder {
        public AppComponent appComponent;

        public RewardPresenterModule rewardPresenterModule;

        private Builder() {
        }

        public RewardComponent build() {
            // The module is checked before the AppComponent, so with both missing the error names
            // RewardPresenterModule; the message is the class's canonical name followed by "must
            // be set".
            if (rewardPresenterModule == null) {
                throw new IllegalStateException(RewardPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerRewardComponent(this);
        }

        /**
         * Rejects null at once with a NullPointerException, so the check in build() only catches a
         * module that was never set; returns the builder for chaining.
         */
        public Builder setRewardPresenterModule(RewardPresenterModule rewardPresenterModule) {
            this.rewardPresenterModule = Preconditions.checkNotNull(rewardPresenterModule);
            return this;
        }

        /**
         * The same null rejection and chaining for the AppComponent.
         */
        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
