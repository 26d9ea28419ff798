/*
 * Wires the integration recharge screen: an AppComponent and an IntegrationRechargePresenterModule
 * go in, and an injector comes out that gives an IntegrationRechargeActivity a newly assembled
 * IntegrationRechargePresenter. Callers use builder(), set both dependencies, then call build(),
 * which refuses to continue if either is missing. The private constructor runs initialize once,
 * which chains the providers so each later one wraps earlier ones: the Application and
 * ServiceManager from the AppComponent feed the DAOs and repositories, which feed the presenter,
 * which feeds the activity injector. No provider is wrapped in a caching or scoping provider here,
 * so every inject call asks the factories again instead of reusing earlier results.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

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
import com.evratix.thinksnsplus.data.source.repository.BillRepository;
import com.evratix.thinksnsplus.data.source.repository.BillRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerIntegrationRechargeComponent implements IntegrationRechargeComponent {
    /**
     * Built only from serviceManagerProvider and handed to the presenter members injector.
     */
    private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    private Provider<BillRepository> billRepositoryProvider;

    /**
     * Its members injector supplies an AuthRepository provider, so each UserInfoRepository pulls
     * in the whole AuthRepository and DAO chain below.
     */
    private Provider<UserInfoRepository> userInfoRepositoryProvider;

    /**
     * Top of the chain: combines the presenter members injector with the view provider, and is
     * consumed only by the activity injector.
     */
    private Provider<IntegrationRechargePresenter> integrationRechargePresenterProvider;

    /**
     * Delegates to AppComponent.Application() on every get(); almost every other provider here
     * depends on it, directly or through the DAO providers.
     */
    private Provider<Application> applicationProvider;

    private Provider<ServiceManager> serviceManagerProvider;

    /**
     * Fills an AuthRepository's fields from the Application and the thirteen DAO providers after
     * the repository is constructed.
     */
    private MembersInjector<AuthRepository> authRepositoryMembersInjector;

    private Provider<AuthRepository> authRepositoryProvider;

    private Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

    private Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoImplProvider;

    private Provider<TopDynamicBeanGreenDaoImpl> topDynamicBeanGreenDaoImplProvider;

    private Provider<DynamicToolBeanGreenDaoImpl> dynamicToolBeanGreenDaoImplProvider;

    private Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplProvider;

    private Provider<HotExcluedIdGreenDaoImpl> hotExcluedIdGreenDaoImplProvider;

    private Provider<FeedTypeGreenDaoImpl> feedTypeGreenDaoImplProvider;

    private Provider<DigedBeanGreenDaoImpl> digedBeanGreenDaoImplProvider;

    private Provider<CommentedBeanGreenDaoImpl> commentedBeanGreenDaoImplProvider;

    private Provider<SystemConversationBeanGreenDaoImpl> systemConversationBeanGreenDaoImplProvider;

    private Provider<RechargeSuccessBeanGreenDaoImpl> rechargeSuccessBeanGreenDaoImplProvider;

    private Provider<CircleListBeanGreenDaoImpl> circleListBeanGreenDaoImplProvider;

    private Provider<UserTagBeanGreenDaoImpl> userTagBeanGreenDaoImplProvider;

    private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

    /**
     * Reads the view from the module instance that was handed to the Builder.
     */
    private Provider<IntegrationRechargeContract.View> viewProvider;

    private MembersInjector<IntegrationRechargePresenter> integrationRechargePresenterMembersInjector;

    /**
     * The only injector used by inject(); everything else in this component exists to feed it.
     */
    private MembersInjector<IntegrationRechargeActivity> integrationRechargeActivityMembersInjector;

    /**
     * Reached only through Builder.build(), after both fields have been checked, so initialize can
     * read them without its own null checks.
     */
    private DaggerIntegrationRechargeComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each create call captures the current value of the fields it is passed, so a provider must
     * be assigned before any line that passes it on; moving applicationProvider or
     * serviceManagerProvider lower would hand null to their users.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // The anonymous factory copies builder.appComponent into its own field when it is created,
        // then asks the component on every get(); a null result becomes a NullPointerException
        // with the message below, not a null Application.
        this.applicationProvider =
                new Factory<Application>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Application get() {
                        return Preconditions.checkNotNull(
                                appComponent.Application(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Same pattern as the Application provider: the component is asked again on each get(),
        // and a null ServiceManager fails at once.
        this.serviceManagerProvider =
                new Factory<ServiceManager>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ServiceManager get() {
                        return Preconditions.checkNotNull(
                                appComponent.serviceManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Both repositories need only the ServiceManager, so they can be wired before any DAO.
        this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);

        this.billRepositoryProvider = BillRepository_Factory.create(serviceManagerProvider);

        // Each of the thirteen DAO providers gets a no-op members injector, so the Application
        // passed to its factory is the only thing it receives; these can be assigned in any order
        // among themselves, but all must come before authRepositoryMembersInjector.
        this.userInfoBeanGreenDaoImplProvider =
                UserInfoBeanGreenDaoImpl_Factory.create(
                        MembersInjectors.<UserInfoBeanGreenDaoImpl>noOp(), applicationProvider);

        this.dynamicDetailBeanGreenDaoImplProvider =
                DynamicDetailBeanGreenDaoImpl_Factory.create(
                        MembersInjectors.<DynamicDetailBeanGreenDaoImpl>noOp(), applicationProvider);

        this.topDynamicBeanGreenDaoImplProvider =
                TopDynamicBeanGreenDaoImpl_Factory.create(
                        MembersInjectors.<TopDynamicBeanGreenDaoImpl>noOp(), applicationProvider);

        this.dynamicToolBeanGreenDaoImplProvider =
                DynamicToolBeanGreenDaoImpl_Factory.create(
                        MembersInjectors.<DynamicToolBeanGreenDaoImpl>noOp(), applicationProvider);

        this.dynamicCommentBeanGreenDaoImplProvider =
                DynamicCommentBeanGreenDaoImpl_Factory.create(
                        MembersInjectors.<DynamicCommentBeanGreenDaoImpl>noOp(), applicationProvider);

        this.hotExcluedIdGreenDaoImplProvider =
                HotExcluedIdGreenDaoImpl_Factory.create(
                        MembersInjectors.<HotExcluedIdGreenDaoImpl>noOp(), applicationProvider);

        this.feedTypeGreenDaoImplProvider =
                FeedTypeGreenDaoImpl_Factory.create(
                        MembersInjectors.<FeedTypeGreenDaoImpl>noOp(), applicationProvider);

        this.digedBeanGreenDaoImplProvider =
                DigedBeanGreenDaoImpl_Factory.create(
                        MembersInjectors.<DigedBeanGreenDaoImpl>noOp(), applicationProvider);

        this.commentedBeanGreenDaoImplProvider =
                CommentedBeanGreenDaoImpl_Factory.create(
                        MembersInjectors.<CommentedBeanGreenDaoImpl>noOp(), applicationProvider);

        this.systemConversationBeanGreenDaoImplProvider =
                SystemConversationBeanGreenDaoImpl_Factory.create(
                        MembersInjectors.<SystemConversationBeanGreenDaoImpl>noOp(),
                        applicationProvider);

        this.rechargeSuccessBeanGreenDaoImplProvider =
                RechargeSuccessBeanGreenDaoImpl_Factory.create(
                        MembersInjectors.<RechargeSuccessBeanGreenDaoImpl>noOp(), applicationProvider);

        this.circleListBeanGreenDaoImplProvider =
                CircleListBeanGreenDaoImpl_Factory.create(
                        MembersInjectors.<CircleListBeanGreenDaoImpl>noOp(), applicationProvider);

        this.userTagBeanGreenDaoImplProvider =
                UserTagBeanGreenDaoImpl_Factory.create(
                        MembersInjectors.<UserTagBeanGreenDaoImpl>noOp(), applicationProvider);

        // The arguments are positional and must match the parameter order of
        // AuthRepository_MembersInjector.create: the Application first, then the thirteen DAO
        // providers; swapping two DAO providers of different types would not compile, but the
        // order still has to follow that signature.
        this.authRepositoryMembersInjector =
                AuthRepository_MembersInjector.create(
                        applicationProvider,
                        userInfoBeanGreenDaoImplProvider,
                        dynamicDetailBeanGreenDaoImplProvider,
                        topDynamicBeanGreenDaoImplProvider,
                        dynamicToolBeanGreenDaoImplProvider,
                        dynamicCommentBeanGreenDaoImplProvider,
                        hotExcluedIdGreenDaoImplProvider,
                        feedTypeGreenDaoImplProvider,
                        digedBeanGreenDaoImplProvider,
                        commentedBeanGreenDaoImplProvider,
                        systemConversationBeanGreenDaoImplProvider,
                        rechargeSuccessBeanGreenDaoImplProvider,
                        circleListBeanGreenDaoImplProvider,
                        userTagBeanGreenDaoImplProvider);

        // AuthRepository is built from the ServiceManager, with the injector above passed in for
        // its remaining fields.
        this.authRepositoryProvider =
                AuthRepository_Factory.create(authRepositoryMembersInjector, serviceManagerProvider);

        // UserInfoRepository depends on AuthRepository only through member injection, which is why
        // authRepositoryProvider must be set first.
        this.userInfoRepositoryMembersInjector =
                UserInfoRepository_MembersInjector.create(authRepositoryProvider);

        this.userInfoRepositoryProvider =
                UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);

        // Supplies the presenter's post-construction fields; the view is not among them because
        // the presenter receives it through its constructor.
        this.integrationRechargePresenterMembersInjector =
                IntegrationRechargePresenter_MembersInjector.create(
                        applicationProvider,
                        baseDynamicRepositoryProvider,
                        billRepositoryProvider,
                        userInfoRepositoryProvider);

        // The module is passed by reference, so the view comes from whatever provideContractView
        // returns at each get().
        this.viewProvider =
                IntegrationRechargePresenterModule_ProvideContractView$app_releaseFactory.create(
                        builder.integrationRechargePresenterModule);

        // Joins the constructor argument (the view) with the members injector for the rest of the
        // presenter's fields.
        this.integrationRechargePresenterProvider =
                IntegrationRechargePresenter_Factory.create(
                        integrationRechargePresenterMembersInjector, viewProvider);

        // Last link: the activity receives the presenter provider and nothing else.
        this.integrationRechargeActivityMembersInjector =
                IntegrationRechargeActivity_MembersInjector.create(
                        integrationRechargePresenterProvider);
    }

    /**
     * Passing a null activity makes the injector throw NullPointerException before any provider
     * runs.
     */
    @Override
    public void inject(IntegrationRechargeActivity activity) {
        integrationRechargeActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Both setters reject null immediately through checkNotNull, so build() only needs to catch
     * setters that were never called.
     */
    public static final class Builder {
        private IntegrationRechargePresenterModule integrationRechargePresenterModule;

        private AppComponent appComponent;

        private Builder() {}

        public IntegrationRechargeComponent build() {
            // The module is checked first, so if both are missing the error names
            // IntegrationRechargePresenterModule.
            if (integrationRechargePresenterModule == null) {
                throw new IllegalStateException(
                        IntegrationRechargePresenterModule.class.getCanonicalName()
                                + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // initialize copies both references out of the Builder during construction, so calling
            // a setter afterwards does not affect this component, and calling build() again
            // creates a separate, independent component.
            return new DaggerIntegrationRechargeComponent(this);
        }

        public Builder integrationRechargePresenterModule(
                IntegrationRechargePresenterModule integrationRechargePresenterModule) {
            this.integrationRechargePresenterModule =
                    Preconditions.checkNotNull(integrationRechargePresenterModule);
            return this;
        }

        /**
         * Returns this so calls can be chained, for example
         * builder().appComponent(c).integrationRechargePresenterModule(m).build().
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
