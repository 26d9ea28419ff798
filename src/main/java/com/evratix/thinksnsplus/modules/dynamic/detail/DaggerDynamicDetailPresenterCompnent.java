/*
 * Dagger component that wires the dynamic-detail screen and uses the result to inject a
 * DynamicDetailActivity. Builder collects an AppComponent, a ShareModule and a
 * DynamicDetailPresenterModule, and build refuses to continue until all three are set. The private
 * constructor then calls initialize, which creates each provider in dependency order. Application
 * and ServiceManager come from the AppComponent, and the DAOs are built from the Application. The
 * repositories chain from ServiceManager through auth and user info to reward, and the presenter
 * is built from the module's view plus field injection. Only the presenter provider is memoized,
 * so one component hands out a single presenter.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import android.app.Application;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.impl.share.ShareModule_ProvideSharePolicyFactory;
import com.evratix.baseproject.share.SharePolicy;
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
import com.evratix.thinksnsplus.data.source.local.FollowFansBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FollowFansBeanGreenDaoImpl_Factory;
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
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseRewardRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseRewardRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDynamicDetailPresenterCompnent implements DynamicDetailPresenterCompnent {
    /**
     * Each provider field is assigned in initialize and stays null until then. Later providers are
     * built from earlier ones, so the declaration order follows the wiring.
     */
    public Provider<Application> applicationProvider;
    public Provider<ServiceManager> serviceManagerProvider;
    public Provider<BaseDynamicRepository> dynamicRepositoryProvider;
    public Provider<BaseCircleRepository> circleRepositoryProvider;
    public Provider<DynamicToolBeanGreenDaoImpl> dynamicToolBeanDaoProvider;
    public Provider<FollowFansBeanGreenDaoImpl> followFansBeanDaoProvider;
    public Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanDaoProvider;
    public Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanDaoProvider;
    public Provider<UserInfoBeanGreenDaoImpl> userInfoBeanDaoProvider;
    public Provider<TopDynamicBeanGreenDaoImpl> topDynamicBeanDaoProvider;
    public Provider<HotExcluedIdGreenDaoImpl> hotExcludedIdDaoProvider;
    public Provider<FeedTypeGreenDaoImpl> feedTypeDaoProvider;
    public Provider<DigedBeanGreenDaoImpl> digedBeanDaoProvider;
    public Provider<CommentedBeanGreenDaoImpl> commentedBeanDaoProvider;
    public Provider<SystemConversationBeanGreenDaoImpl> systemConversationDaoProvider;
    public Provider<RechargeSuccessBeanGreenDaoImpl> rechargeSuccessDaoProvider;
    public Provider<CircleListBeanGreenDaoImpl> circleListBeanDaoProvider;
    public Provider<UserTagBeanGreenDaoImpl> userTagBeanDaoProvider;
    /**
     * These members injectors fill fields of AuthRepository and UserInfoRepository after their
     * factories construct them.
     */
    public MembersInjector<AuthRepository> authRepositoryMembersInjector;
    public Provider<AuthRepository> authRepositoryProvider;
    public MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;
    public Provider<UserInfoRepository> userInfoRepositoryProvider;
    public Provider<BaseRewardRepository> rewardRepositoryProvider;
    public Provider<SharePolicy> sharePolicyProvider;
    public Provider<CommentRepository> commentRepositoryProvider;
    public MembersInjector<DynamicDetailPresenter> presenterMembersInjector;
    /**
     * Holds the DoubleCheck-wrapped factory, so the first get builds the presenter and every later
     * get on this component returns that same instance.
     */
    public Provider<DynamicDetailPresenter> presenterProvider;
    public Provider<DynamicDetailContract.View> viewProvider;
    public MembersInjector<DynamicDetailActivity> activityMembersInjector;

    /**
     * Private, so a component exists only through Builder.build, which has already checked that
     * all three modules are present.
     */
    private DaggerDynamicDetailPresenterCompnent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // The AppComponent reference is copied into the anonymous factory when initialize runs.
        // Each get asks it for the Application and throws a NullPointerException with this message
        // if the result is null, instead of passing null on to the DAOs.
        this.applicationProvider = new Factory<Application>() {
            public final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(
                        appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Uses the same pattern as the Application provider, for the ServiceManager that the
        // repositories below are built from.
        this.serviceManagerProvider = new Factory<ServiceManager>() {
            public final AppComponent appComponent = builder.appComponent;

            @Override
            public ServiceManager get() {
                return Preconditions.checkNotNull(
                        appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Plain factories that are not wrapped in DoubleCheck, so whether a get call reuses an
        // object is left to each generated factory.
        this.dynamicRepositoryProvider =
                BaseDynamicRepository_Factory.create(serviceManagerProvider);

        // MembersInjectors.noOp means no field injection runs after this repository is
        // constructed. The same holds for every DAO below.
        this.circleRepositoryProvider =
                BaseCircleRepository_Factory.create(MembersInjectors.noOp(), serviceManagerProvider);

        // Each GreenDao implementation is built from the Application provider alone. The DAO
        // providers do not depend on each other, but all of them must be assigned before the auth
        // injector below captures them.
        this.dynamicToolBeanDaoProvider =
                DynamicToolBeanGreenDaoImpl_Factory.create(
                        MembersInjectors.noOp(), applicationProvider);

        this.followFansBeanDaoProvider =
                FollowFansBeanGreenDaoImpl_Factory.create(
                        MembersInjectors.noOp(), applicationProvider);

        this.dynamicCommentBeanDaoProvider =
                DynamicCommentBeanGreenDaoImpl_Factory.create(
                        MembersInjectors.noOp(), applicationProvider);

        this.dynamicDetailBeanDaoProvider =
                DynamicDetailBeanGreenDaoImpl_Factory.create(
                        MembersInjectors.noOp(), applicationProvider);

        this.userInfoBeanDaoProvider =
                UserInfoBeanGreenDaoImpl_Factory.create(
                        MembersInjectors.noOp(), applicationProvider);

        this.topDynamicBeanDaoProvider =
                TopDynamicBeanGreenDaoImpl_Factory.create(
                        MembersInjectors.noOp(), applicationProvider);

        this.hotExcludedIdDaoProvider =
                HotExcluedIdGreenDaoImpl_Factory.create(
                        MembersInjectors.noOp(), applicationProvider);

        this.feedTypeDaoProvider =
                FeedTypeGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.digedBeanDaoProvider =
                DigedBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.commentedBeanDaoProvider =
                CommentedBeanGreenDaoImpl_Factory.create(
                        MembersInjectors.noOp(), applicationProvider);

        this.systemConversationDaoProvider =
                SystemConversationBeanGreenDaoImpl_Factory.create(
                        MembersInjectors.noOp(), applicationProvider);

        this.rechargeSuccessDaoProvider =
                RechargeSuccessBeanGreenDaoImpl_Factory.create(
                        MembersInjectors.noOp(), applicationProvider);

        this.circleListBeanDaoProvider =
                CircleListBeanGreenDaoImpl_Factory.create(
                        MembersInjectors.noOp(), applicationProvider);

        this.userTagBeanDaoProvider =
                UserTagBeanGreenDaoImpl_Factory.create(
                        MembersInjectors.noOp(), applicationProvider);

        // Fourteen providers, all assigned above, are passed in by position; the follow-fans DAO
        // is not among them. Java passes each field's current value, so a provider not yet
        // assigned at this point would be captured as null.
        this.authRepositoryMembersInjector =
                AuthRepository_MembersInjector.create(
                        applicationProvider,
                        userInfoBeanDaoProvider,
                        dynamicDetailBeanDaoProvider,
                        topDynamicBeanDaoProvider,
                        dynamicToolBeanDaoProvider,
                        dynamicCommentBeanDaoProvider,
                        hotExcludedIdDaoProvider,
                        feedTypeDaoProvider,
                        digedBeanDaoProvider,
                        commentedBeanDaoProvider,
                        systemConversationDaoProvider,
                        rechargeSuccessDaoProvider,
                        circleListBeanDaoProvider,
                        userTagBeanDaoProvider);

        // AuthRepository is built from the ServiceManager, and the DAO providers above are then
        // injected into its fields.
        this.authRepositoryProvider =
                AuthRepository_Factory.create(
                        authRepositoryMembersInjector, serviceManagerProvider);

        // UserInfoRepository receives an AuthRepository through field injection. The chain
        // therefore runs ServiceManager, then AuthRepository, then UserInfoRepository, then
        // BaseRewardRepository.
        this.userInfoRepositoryMembersInjector =
                UserInfoRepository_MembersInjector.create(authRepositoryProvider);

        this.userInfoRepositoryProvider =
                UserInfoRepository_Factory.create(
                        userInfoRepositoryMembersInjector, serviceManagerProvider);

        this.rewardRepositoryProvider =
                BaseRewardRepository_Factory.create(serviceManagerProvider, userInfoRepositoryProvider);

        // Reads builder.shareModule, which build has already checked is non-null.
        this.sharePolicyProvider =
                ShareModule_ProvideSharePolicyFactory.create(builder.shareModule);

        this.commentRepositoryProvider =
                CommentRepository_Factory.create(serviceManagerProvider);

        // The ten providers follow the exact parameter order of
        // DynamicDetailPresenter_MembersInjector.create: application, dynamic, circle, the four
        // DAOs, reward, share policy, comment. All ten types differ, so a reordering would fail to
        // compile.
        this.presenterMembersInjector =
                DynamicDetailPresenter_MembersInjector.create(
                        applicationProvider,
                        dynamicRepositoryProvider,
                        circleRepositoryProvider,
                        dynamicToolBeanDaoProvider,
                        followFansBeanDaoProvider,
                        dynamicCommentBeanDaoProvider,
                        dynamicDetailBeanDaoProvider,
                        rewardRepositoryProvider,
                        sharePolicyProvider,
                        commentRepositoryProvider);

        // The view comes from the module the caller passed to the builder, not from the
        // AppComponent.
        this.viewProvider =
                DynamicDetailPresenterModule_ProvideDynamicDetailContractViewFactory.create(
                        builder.presenterModule);

        // Both presenterMembersInjector and viewProvider must already be assigned, because the
        // factory captures them here.
        this.presenterProvider =
                DoubleCheck.provider(
                        DynamicDetailPresenter_Factory.create(presenterMembersInjector, viewProvider));

        // Created last because it needs the finished presenter provider.
        this.activityMembersInjector =
                DynamicDetailActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(DynamicDetailActivity activity) {
        // initialize only wires providers together. Objects are created when a get call runs, as
        // happens during this injection.
        activityMembersInjector.injectMembers(activity);
    }

    /**
     * Collects the three modules. The setters reject null with a NullPointerException, and build
     * rejects any module still unset with an IllegalStateException naming that module's class.
     */
    public static final class Builder {
        public ShareModule shareModule;
        public DynamicDetailPresenterModule presenterModule;
        public AppComponent appComponent;

        private Builder() {
        }

        /**
         * Checks run in the order share, presenter, app component. For example, with the share
         * module set but the other two missing, the message names DynamicDetailPresenterModule.
         */
        public DynamicDetailPresenterCompnent build() {
            if (shareModule == null) {
                throw new IllegalStateException(
                        ShareModule.class.getCanonicalName() + " must be set");
            }
            if (presenterModule == null) {
                throw new IllegalStateException(
                        DynamicDetailPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDynamicDetailPresenterCompnent(this);
        }

        public Builder setPresenterModule(DynamicDetailPresenterModule presenterModule) {
            this.presenterModule = Preconditions.checkNotNull(presenterModule);
            return this;
        }

        public Builder setShareModule(ShareModule shareModule) {
            this.shareModule = Preconditions.checkNotNull(shareModule);
            return this;
        }

        /**
         * The AppComponent is read once, in initialize, when the anonymous factories copy it.
         * Changing the builder after build therefore has no effect on a built component.
         */
        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
