/*
 * Wires the dependency graph for the find-someone container screen and injects its activity. A
 * Builder collects a FindSomeOneContainerPresenterModule and an AppComponent. From the
 * AppComponent's application and ServiceManager, initialize builds thirteen DAO providers and an
 * AuthRepository that takes them. A UserInfoRepository built on that AuthRepository then feeds the
 * presenter, which also gets the BaseDynamicRepository and the module's view. inject passes the
 * activity to its members injector, which holds the presenter provider; no provider is wrapped to
 * cache, so each presenter request goes back through the factories below it.
 */
package com.evratix.thinksnsplus.modules.findsomeone.contianer;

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
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFindSomeOneContainerComponent implements FindSomeOneContainerComponent {
  /**
   * An anonymous factory that reads the application from the AppComponent on each get; the DAO
   * providers and two members injectors depend on it.
   */
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  /**
   * This field and the twelve DAO provider fields after it are each built from the application
   * provider alone; in this class they feed only the AuthRepository members injector.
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

  public Provider<SystemConversationBeanGreenDaoImpl> systemConversationBeanDaoProvider;

  public Provider<RechargeSuccessBeanGreenDaoImpl> rechargeSuccessBeanDaoProvider;

  public Provider<CircleListBeanGreenDaoImpl> circleListBeanDaoProvider;

  public Provider<UserTagBeanGreenDaoImpl> userTagBeanDaoProvider;

  /**
   * Holds the application provider plus the thirteen DAO providers, and is passed with the
   * ServiceManager provider to AuthRepository_Factory.
   */
  public MembersInjector<AuthRepository> authRepositoryMembersInjector;

  public Provider<AuthRepository> authRepositoryProvider;

  /**
   * Takes the AuthRepository provider, which makes UserInfoRepository depend on the whole DAO
   * chain.
   */
  public MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  public Provider<UserInfoRepository> userInfoRepositoryProvider;

  /**
   * Gets the application, BaseDynamicRepository and UserInfoRepository providers; the presenter
   * declares an injected userInfoRepository field of that last type.
   */
  public MembersInjector<FindSomeOneContainerPresenter> findSomeOneContainerPresenterMembersInjector;

  public Provider<FindSomeOneContainerContract.View> viewProvider;

  public Provider<FindSomeOneContainerPresenter> presenterProvider;

  public MembersInjector<FindSomeOneContainerActivity> activityMembersInjector;

  public static Builder builder() {
    return new Builder();
  }

  private DaggerFindSomeOneContainerComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Fields are assigned strictly in dependency order: each create call stores the provider
   * references it receives, so using a provider before its own assignment would capture null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.applicationProvider =
        new Factory<Application>() {
          // Copies the AppComponent reference from the builder once, so later changes to
          // builder.appComponent do not reach this factory; a null Application from the component
          // throws NullPointerException with the message shown.
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          // Same pattern for ServiceManager, which feeds the BaseDynamicRepository, AuthRepository
          // and UserInfoRepository factories.
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);

    // MembersInjectors.noOp() means the injector given to each DAO factory does nothing, and the
    // application provider is its only real input.
    this.userInfoBeanDaoProvider =
        UserInfoBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.dynamicDetailBeanDaoProvider =
        DynamicDetailBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.topDynamicBeanDaoProvider =
        TopDynamicBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.dynamicToolBeanDaoProvider =
        DynamicToolBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.dynamicCommentBeanDaoProvider =
        DynamicCommentBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.hotExcluedIdDaoProvider =
        HotExcluedIdGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.feedTypeDaoProvider =
        FeedTypeGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.digedBeanDaoProvider =
        DigedBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.commentedBeanDaoProvider =
        CommentedBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.systemConversationBeanDaoProvider =
        SystemConversationBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.rechargeSuccessBeanDaoProvider =
        RechargeSuccessBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.circleListBeanDaoProvider =
        CircleListBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.userTagBeanDaoProvider =
        UserTagBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // Arguments match the create method's parameters by position: the application provider first,
    // then the thirteen DAO providers.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            applicationProvider,
            userInfoBeanDaoProvider,
            dynamicDetailBeanDaoProvider,
            topDynamicBeanDaoProvider,
            dynamicToolBeanDaoProvider,
            dynamicCommentBeanDaoProvider,
            hotExcluedIdDaoProvider,
            feedTypeDaoProvider,
            digedBeanDaoProvider,
            commentedBeanDaoProvider,
            systemConversationBeanDaoProvider,
            rechargeSuccessBeanDaoProvider,
            circleListBeanDaoProvider,
            userTagBeanDaoProvider);

    // The repository factory takes both the DAO-laden members injector and the ServiceManager
    // provider.
    this.authRepositoryProvider =
        AuthRepository_Factory.create(authRepositoryMembersInjector, serviceManagerProvider);

    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(authRepositoryProvider);

    // UserInfoRepository gets the ServiceManager directly and the AuthRepository through its
    // members injector.
    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);

    this.findSomeOneContainerPresenterMembersInjector =
        FindSomeOneContainerPresenter_MembersInjector.create(
            applicationProvider, baseDynamicRepositoryProvider, userInfoRepositoryProvider);

    // Reads builder.presenterModule, which build() has already checked is non-null.
    this.viewProvider =
        FindSomeOneContainerPresenterModule_ProvidesViewFactory.create(builder.presenterModule);

    // The presenter factory needs both the members injector and the view provider created just
    // above it.
    this.presenterProvider =
        FindSomeOneContainerPresenter_Factory.create(
            findSomeOneContainerPresenterMembersInjector, viewProvider);

    this.activityMembersInjector =
        FindSomeOneContainerActivity_MembersInjector.create(presenterProvider);
  }

  /**
   * The only entry point: it injects the activity's presenter provider, and a null activity makes
   * the injector throw NullPointerException.
   */
  @Override
  public void inject(FindSomeOneContainerActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    public FindSomeOneContainerPresenterModule presenterModule;

    public AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both dependencies are required; a missing one stops build with IllegalStateException naming
     * its class, before any provider is created.
     */
    public FindSomeOneContainerComponent build() {
      if (presenterModule == null) {
        throw new IllegalStateException(FindSomeOneContainerPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFindSomeOneContainerComponent(this);
    }

    /**
     * Each setter rejects null immediately and returns the builder for chaining.
     */
    public Builder setPresenterModule(FindSomeOneContainerPresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
