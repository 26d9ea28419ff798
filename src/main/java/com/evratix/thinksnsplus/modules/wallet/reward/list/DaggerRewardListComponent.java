/*
 * Builds the object graph that hands a RewardListActivity its RewardListPresenter. The Builder
 * collects an AppComponent and a RewardListPresenterModule, and build() checks that both are set.
 * The constructor then runs initialize once, which chains providers in dependency order.
 * Application and ServiceManager come from the AppComponent, the local DAO factories are built on
 * the application provider, and three repositories come next: AuthRepository, then
 * UserInfoRepository, then BaseRewardRepository. The presenter is built from those repositories
 * plus the module's view. inject() passes an activity to the last injector in that chain.
 */
package com.evratix.thinksnsplus.modules.wallet.reward.list;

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

public final class DaggerRewardListComponent implements RewardListComponent {
  /**
   * Filled by initialize with a factory that asks the AppComponent for the Application on every
   * get().
   */
  public Provider<Application> application;

  public Provider<ServiceManager> serviceManager;

  public Provider<BaseDynamicRepository> baseDynamicRepository;

  public Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImpl;

  public Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoImpl;

  public Provider<TopDynamicBeanGreenDaoImpl> topDynamicBeanGreenDaoImpl;

  public Provider<DynamicToolBeanGreenDaoImpl> dynamicToolBeanGreenDaoImpl;

  public Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImpl;

  public Provider<HotExcluedIdGreenDaoImpl> hotExcluedIdGreenDaoImpl;

  public Provider<FeedTypeGreenDaoImpl> feedTypeGreenDaoImpl;

  public Provider<DigedBeanGreenDaoImpl> digedBeanGreenDaoImpl;

  public Provider<CommentedBeanGreenDaoImpl> commentedBeanGreenDaoImpl;

  public Provider<SystemConversationBeanGreenDaoImpl> systemConversationBeanGreenDaoImpl;

  public Provider<RechargeSuccessBeanGreenDaoImpl> rechargeSuccessBeanGreenDaoImpl;

  public Provider<CircleListBeanGreenDaoImpl> circleListBeanGreenDaoImpl;

  public Provider<UserTagBeanGreenDaoImpl> userTagBeanGreenDaoImpl;

  /**
   * Fills AuthRepository's injected fields from the application provider and the thirteen DAO
   * providers above.
   */
  public MembersInjector<AuthRepository> authRepositoryMembersInjector;

  public Provider<AuthRepository> authRepository;

  public MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  public Provider<UserInfoRepository> userInfoRepository;

  public Provider<BaseRewardRepository> baseRewardRepository;

  public MembersInjector<RewardListPresenter> rewardListPresenterMembersInjector;

  /**
   * Yields whatever view the RewardListPresenterModule given to the Builder holds.
   */
  public Provider<RewardListContract.View> rewardListView;

  public Provider<RewardListPresenter> rewardListPresenter;

  /**
   * End of the chain, holding only the presenter provider that inject() relies on.
   */
  public MembersInjector<RewardListActivity> rewardListActivityMembersInjector;

  /**
   * Reachable only through Builder.build(), so both builder fields are non-null when initialize
   * reads them.
   */
  private DaggerRewardListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call receives the current value of the fields it is given, so a provider must be
   * assigned before any line that passes it on. Moving a step earlier would hand a null provider
   * to its consumer.
   */
  private void initialize(final Builder builder) {

    // builder.appComponent is copied into the factory here, so later changes to the Builder do not
    // reach this graph. checkNotNull turns a null from the AppComponent into a
    // NullPointerException carrying the given message.
    this.application = new Factory<Application>() {
      public final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(
            appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.serviceManager = new Factory<ServiceManager>() {
      public final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {
        return Preconditions.checkNotNull(
            appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The dynamic repository depends only on the ServiceManager.
    this.baseDynamicRepository =
        BaseDynamicRepository_Factory.create(serviceManager);

    // Each DAO factory gets a no-op members injector, so only the application provider feeds it.
    this.userInfoBeanGreenDaoImpl =
        UserInfoBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), application);

    this.dynamicDetailBeanGreenDaoImpl =
        DynamicDetailBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), application);

    this.topDynamicBeanGreenDaoImpl =
        TopDynamicBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), application);

    this.dynamicToolBeanGreenDaoImpl =
        DynamicToolBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), application);

    this.dynamicCommentBeanGreenDaoImpl =
        DynamicCommentBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), application);

    this.hotExcluedIdGreenDaoImpl =
        HotExcluedIdGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), application);

    this.feedTypeGreenDaoImpl =
        FeedTypeGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), application);

    this.digedBeanGreenDaoImpl =
        DigedBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), application);

    this.commentedBeanGreenDaoImpl =
        CommentedBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), application);

    this.systemConversationBeanGreenDaoImpl =
        SystemConversationBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(),
            application);

    this.rechargeSuccessBeanGreenDaoImpl =
        RechargeSuccessBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), application);

    this.circleListBeanGreenDaoImpl =
        CircleListBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), application);

    this.userTagBeanGreenDaoImpl =
        UserTagBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), application);

    // The arguments are positional, so their order must match the parameter order of
    // AuthRepository_MembersInjector.create.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            application,
            userInfoBeanGreenDaoImpl,
            dynamicDetailBeanGreenDaoImpl,
            topDynamicBeanGreenDaoImpl,
            dynamicToolBeanGreenDaoImpl,
            dynamicCommentBeanGreenDaoImpl,
            hotExcluedIdGreenDaoImpl,
            feedTypeGreenDaoImpl,
            digedBeanGreenDaoImpl,
            commentedBeanGreenDaoImpl,
            systemConversationBeanGreenDaoImpl,
            rechargeSuccessBeanGreenDaoImpl,
            circleListBeanGreenDaoImpl,
            userTagBeanGreenDaoImpl);

    // Combines field injection with the ServiceManager constructor argument.
    this.authRepository =
        AuthRepository_Factory.create(authRepositoryMembersInjector, serviceManager);

    // UserInfoRepository's injected field is taken from the AuthRepository provider built just
    // above.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(authRepository);

    this.userInfoRepository =
        UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManager);

    // The reward repository needs both the ServiceManager and the user info repository, which is
    // why it comes last among the repositories.
    this.baseRewardRepository =
        BaseRewardRepository_Factory.create(serviceManager, userInfoRepository);

    // These three providers fill the presenter after its constructor has run.
    this.rewardListPresenterMembersInjector =
        RewardListPresenter_MembersInjector.create(
            application, baseDynamicRepository, baseRewardRepository);

    this.rewardListView =
        RewardListPresenterModule_ProvideRRewardListContractViewFactory.create(
            builder.rewardListPresenterModule);

    // The presenter factory creates a new presenter on each get(), and the members injector above
    // fills its fields.
    this.rewardListPresenter =
        RewardListPresenter_Factory.create(rewardListPresenterMembersInjector, rewardListView);

    this.rewardListActivityMembersInjector =
        RewardListActivity_MembersInjector.create(rewardListPresenter);
  }

  /**
   * Each call builds a fresh presenter through the chain and stores it in the activity.
   */
  @Override
  public void inject(RewardListActivity rewardListActivity) {
    rewardListActivityMembersInjector.injectMembers(rewardListActivity);
  }

  /**
   * Each setter rejects null at once. Calling a setter twice keeps the last value.
   */
  public static final class Builder {
    public RewardListPresenterModule rewardListPresenterModule;

    public AppComponent appComponent;

    private Builder() {}

    /**
     * A module or component that was never set fails here with IllegalStateException rather than
     * later inside initialize.
     */
    public RewardListComponent build() {
      if (rewardListPresenterModule == null) {
        throw new IllegalStateException(
                RewardListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRewardListComponent(this);
    }

    public Builder rewardListPresenterModule(RewardListPresenterModule rewardListPresenterModule) {
      this.rewardListPresenterModule = Preconditions.checkNotNull(rewardListPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
