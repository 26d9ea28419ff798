/*
 * Wires the object graph for the circle rank list screen with Dagger. The Builder takes a module
 * and an AppComponent, initialize turns them into a chain of providers, and inject hands a
 * fragment its presenter. The application and ServiceManager come from the AppComponent. From them
 * the DAO providers are built, then the auth, user info and reward repositories, and last the
 * presenter. Only the presenter provider is wrapped in DoubleCheck, so one component instance
 * hands out a single presenter, and nothing else is cached by this component.
 */
package com.evratix.thinksnsplus.modules.home.find.circle.list;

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
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCircleRankListPresenterComponent implements CircleRankListPresenterComponent {
  /**
   * These fields hold the providers built in initialize. Later providers keep references to
   * earlier ones, so the graph is wired once per component and reused for every injection.
   */
  public Provider<Application> application;

  public Provider<ServiceManager> serviceManager;

  public Provider<BaseDynamicRepository> dynamicRepository;

  public Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDao;

  public Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDao;

  public Provider<TopDynamicBeanGreenDaoImpl> topDynamicBeanGreenDao;

  public Provider<DynamicToolBeanGreenDaoImpl> dynamicToolBeanGreenDao;

  public Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDao;

  public Provider<HotExcluedIdGreenDaoImpl> hotExcluedIdGreenDao;

  public Provider<FeedTypeGreenDaoImpl> feedTypeGreenDao;

  public Provider<DigedBeanGreenDaoImpl> digedBeanGreenDao;

  public Provider<CommentedBeanGreenDaoImpl> commentedBeanGreenDao;

  public Provider<SystemConversationBeanGreenDaoImpl> systemConversationBeanGreenDao;

  public Provider<RechargeSuccessBeanGreenDaoImpl> rechargeSuccessBeanGreenDao;

  public Provider<CircleListBeanGreenDaoImpl> circleListBeanGreenDao;

  public Provider<UserTagBeanGreenDaoImpl> userTagBeanGreenDao;

  public MembersInjector<AuthRepository> authRepositoryMembersInjector;

  public Provider<AuthRepository> authRepository;

  public MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  public Provider<UserInfoRepository> userInfoRepository;

  public Provider<BaseRewardRepository> baseRewardRepository;

  public MembersInjector<CircleRankListPresenter> circleRankListPresenterMembersInjector;

  public Provider<CircleRankListContract.View> contractViewProvider;

  public Provider<CircleRankListPresenter> circleRankListPresenterProvider;

  public MembersInjector<CircleRankListFragment> circleRankListFragmentMembersInjector;

  /**
   * The constructor is private so that instances come only from Builder.build, which has already
   * checked that both inputs are set.
   */
  private DaggerCircleRankListPresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each factory captures the provider fields passed to it when it is
   * created. A provider must therefore be assigned before any line that uses it. For example,
   * moving dynamicRepository above serviceManager would hand it a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Reads the application from the AppComponent on every get, not once at build time.
    // checkNotNull turns a null result into a NullPointerException with the given message.
    this.application = new Factory<Application>() {
      // Copies builder.appComponent into the factory, so the factory no longer needs the builder
      // after initialize.
      public final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(
            appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Uses the same lazy, null-checked delegation as the application provider, this time for the
    // ServiceManager.
    this.serviceManager = new Factory<ServiceManager>() {
      public final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {
        return Preconditions.checkNotNull(
            appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The dynamic repository depends only on the ServiceManager, so it can be built as soon as
    // that provider exists.
    this.dynamicRepository =
        BaseDynamicRepository_Factory.create(serviceManager);

    // Each DAO factory gets a no-op members injector, so a DAO is built from the application alone
    // with no further field injection.
    this.userInfoBeanGreenDao =
        UserInfoBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), application);

    this.dynamicDetailBeanGreenDao =
        DynamicDetailBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), application);

    this.topDynamicBeanGreenDao =
        TopDynamicBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), application);

    this.dynamicToolBeanGreenDao =
        DynamicToolBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), application);

    this.dynamicCommentBeanGreenDao =
        DynamicCommentBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), application);

    this.hotExcluedIdGreenDao =
        HotExcluedIdGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), application);

    this.feedTypeGreenDao =
        FeedTypeGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), application);

    this.digedBeanGreenDao =
        DigedBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), application);

    this.commentedBeanGreenDao =
        CommentedBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), application);

    this.systemConversationBeanGreenDao =
        SystemConversationBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), application);

    this.rechargeSuccessBeanGreenDao =
        RechargeSuccessBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), application);

    this.circleListBeanGreenDao =
        CircleListBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), application);

    this.userTagBeanGreenDao =
        UserTagBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), application);

    // The auth repository's injector receives the application plus all thirteen DAO providers
    // above, in the order its create method expects.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            application,
            userInfoBeanGreenDao,
            dynamicDetailBeanGreenDao,
            topDynamicBeanGreenDao,
            dynamicToolBeanGreenDao,
            dynamicCommentBeanGreenDao,
            hotExcluedIdGreenDao,
            feedTypeGreenDao,
            digedBeanGreenDao,
            commentedBeanGreenDao,
            systemConversationBeanGreenDao,
            rechargeSuccessBeanGreenDao,
            circleListBeanGreenDao,
            userTagBeanGreenDao);

    // The repositories build on each other: auth feeds user info, and user info feeds reward. This
    // block must therefore stay after the DAOs and keep this order.
    this.authRepository =
        AuthRepository_Factory.create(authRepositoryMembersInjector, serviceManager);

    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(authRepository);

    this.userInfoRepository =
        UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManager);

    this.baseRewardRepository =
        BaseRewardRepository_Factory.create(serviceManager, userInfoRepository);

    // The presenter's injector reuses the same application provider and the repositories built
    // above.
    this.circleRankListPresenterMembersInjector =
        CircleRankListPresenter_MembersInjector.create(application, dynamicRepository, baseRewardRepository);

    // The view comes from the module passed to the Builder, so the presenter is bound to whatever
    // view that module holds.
    this.contractViewProvider =
        CircleRankListPresenterModule_ProvideContractViewFactory.create(builder.module);

    // DoubleCheck caches the first presenter it creates. Every fragment injected by this component
    // therefore shares one presenter, and its constructor and member injection run only once.
    this.circleRankListPresenterProvider =
            DoubleCheck.provider(CircleRankListPresenter_Factory.create(
                    circleRankListPresenterMembersInjector, contractViewProvider));

    // The fragment injector reads the presenter through the cached provider, not through the raw
    // factory.
    this.circleRankListFragmentMembersInjector =
        CircleRankListFragment_MembersInjector.create(circleRankListPresenterProvider);
  }

  @Override
  public void inject(CircleRankListFragment homeCircleFragment) {
    // The first call creates the presenter, and later calls on any fragment reuse the same one.
    circleRankListFragmentMembersInjector.injectMembers(homeCircleFragment);
  }

  /**
   * Collects the two required inputs. Each setter rejects null at once and returns the builder so
   * calls can be chained.
   */
  public static final class Builder {
    public CircleRankListPresenterModule module;

    public AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type when the module or the AppComponent was
     * never set, before any provider is created.
     */
    public CircleRankListPresenterComponent build() {
      if (module == null) {
        throw new IllegalStateException(CircleRankListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCircleRankListPresenterComponent(this);
    }

    public Builder setModule(CircleRankListPresenterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
