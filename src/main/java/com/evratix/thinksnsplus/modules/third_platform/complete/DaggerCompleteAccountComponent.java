/*
 * Wires the object graph for the complete-account screen. Builder collects an AppComponent and a
 * CompleteAccountPresenterModule, build rejects either if unset, and the constructor calls
 * initialize once to chain providers. The application and service manager come from the
 * AppComponent, the local DAO factories are built on the application, the repositories on the
 * service manager and those DAOs, and the presenter on its injector plus the module's view. inject
 * hands an activity to its members injector, which sets the activity's presenter from a provider
 * memoized by DoubleCheck, so one component supplies one presenter to every activity it injects.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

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
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCompleteAccountComponent implements CompleteAccountComponent {
  /**
   * Set in initialize, where each later field is built from ones assigned before it, so the order
   * of assignments there follows the dependency chain.
   */
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoProvider;

  public Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoProvider;

  public Provider<TopDynamicBeanGreenDaoImpl> topDynamicBeanGreenDaoProvider;

  public Provider<DynamicToolBeanGreenDaoImpl> dynamicToolBeanGreenDaoProvider;

  public Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoProvider;

  public Provider<HotExcluedIdGreenDaoImpl> hotExcluedIdGreenDaoProvider;

  public Provider<FeedTypeGreenDaoImpl> feedTypeGreenDaoProvider;

  public Provider<DigedBeanGreenDaoImpl> digedBeanGreenDaoProvider;

  public Provider<CommentedBeanGreenDaoImpl> commentedBeanGreenDaoProvider;

  public Provider<SystemConversationBeanGreenDaoImpl> systemConversationBeanGreenDaoProvider;

  public Provider<RechargeSuccessBeanGreenDaoImpl> rechargeSuccessBeanGreenDaoProvider;

  public Provider<CircleListBeanGreenDaoImpl> circleListBeanGreenDaoProvider;

  public Provider<UserTagBeanGreenDaoImpl> userTagBeanGreenDaoProvider;

  public Provider<CompleteAccountContract.View> viewProvider;

  /**
   * Holds the DoubleCheck wrapper, not the raw factory, so the first get builds the presenter and
   * each later get returns that same object.
   */
  public Provider<CompleteAccountPresenter> presenterProvider;

  public MembersInjector<AuthRepository> authRepositoryMembersInjector;

  public Provider<AuthRepository> authRepositoryProvider;

  public MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  public Provider<UserInfoRepository> userInfoRepositoryProvider;

  public MembersInjector<CompleteAccountPresenter> presenterMembersInjector;

  public MembersInjector<CompleteAccountActivity> activityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both
   * dependencies are non-null.
   */
  private DaggerCompleteAccountComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  /**
   * Runs once from the constructor; moving an assignment above the one it depends on would pass a
   * still-null field into a create call, since create receives the field's value at that moment.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Copies builder.appComponent into its own field when the adapter is created; each get calls
    // appComponent.Application() anew and throws NullPointerException with this message on a null
    // result.
    this.applicationProvider = new Factory<Application>(){
      public final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(
            appComponent.Application(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Same pattern for the service manager; nothing is cached here, so repeated gets return
    // whatever the AppComponent returns each time.
    this.serviceManagerProvider = new Factory<ServiceManager>(){
      public final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {
        return Preconditions.checkNotNull(
            appComponent.serviceManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Built only on the service manager provider; it later feeds the presenter's dynamic
    // repository field.
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);

    // Each DAO factory gets a no-op members injector, so only the application provider feeds it;
    // none of these DAO providers is wrapped in DoubleCheck in this component.
    this.userInfoBeanGreenDaoProvider =
        UserInfoBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.dynamicDetailBeanGreenDaoProvider =
        DynamicDetailBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.topDynamicBeanGreenDaoProvider =
        TopDynamicBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.dynamicToolBeanGreenDaoProvider =
        DynamicToolBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.dynamicCommentBeanGreenDaoProvider =
        DynamicCommentBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.hotExcluedIdGreenDaoProvider =
        HotExcluedIdGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.feedTypeGreenDaoProvider =
        FeedTypeGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.digedBeanGreenDaoProvider =
        DigedBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.commentedBeanGreenDaoProvider =
        CommentedBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.systemConversationBeanGreenDaoProvider =
        SystemConversationBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.rechargeSuccessBeanGreenDaoProvider =
        RechargeSuccessBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.circleListBeanGreenDaoProvider =
        CircleListBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.userTagBeanGreenDaoProvider =
        UserTagBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // AuthRepository's fields come from the application and the thirteen DAO providers listed
    // here, in the order this create expects; the injector is handed to AuthRepository_Factory
    // together with the service manager just below.
    this.authRepositoryMembersInjector = AuthRepository_MembersInjector.create(
            applicationProvider,
            userInfoBeanGreenDaoProvider,
            dynamicDetailBeanGreenDaoProvider,
            topDynamicBeanGreenDaoProvider,
            dynamicToolBeanGreenDaoProvider,
            dynamicCommentBeanGreenDaoProvider,
            hotExcluedIdGreenDaoProvider,
            feedTypeGreenDaoProvider,
            digedBeanGreenDaoProvider,
            commentedBeanGreenDaoProvider,
            systemConversationBeanGreenDaoProvider,
            rechargeSuccessBeanGreenDaoProvider,
            circleListBeanGreenDaoProvider,
            userTagBeanGreenDaoProvider);

    // Must follow the injector assignment above, because create captures the injector reference
    // held at this moment.
    this.authRepositoryProvider =
        AuthRepository_Factory.create(authRepositoryMembersInjector, serviceManagerProvider);

    // UserInfoRepository's injector takes authRepositoryProvider, so it must be created after that
    // provider is assigned.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(authRepositoryProvider);

    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);

    // Reuses the same application, dynamic repository and user-info DAO providers that the
    // repositories above use, passed in the order this create expects.
    this.presenterMembersInjector =
        CompleteAccountPresenter_MembersInjector.create(
            applicationProvider,
            baseDynamicRepositoryProvider,
            userInfoRepositoryProvider,
            authRepositoryProvider,
            userInfoBeanGreenDaoProvider);

    // build has already checked builder.presenterModule, but the view inside it is null-checked
    // only when the factory's get runs.
    this.viewProvider =
        CompleteAccountPresenterModule_ProvideCompleteAccountContractViewFactory.create(builder.presenterModule);

    // The factory runs field injection before get returns, so the single memoized presenter
    // already has its repositories and DAO when the activity receives it.
    this.presenterProvider =
        DoubleCheck.provider(CompleteAccountPresenter_Factory.create(presenterMembersInjector, viewProvider));

    // Assigned last because it needs presenterProvider, which is set just above.
    this.activityMembersInjector =
        CompleteAccountActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(CompleteAccountActivity activity) {
    // A null activity reaches the injector's own null check and throws NullPointerException there.
    activityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects both dependencies; the setters reject null right away, and build rejects any field
   * still null, including one cleared by writing the public field directly.
   */
  public static final class Builder {
    public CompleteAccountPresenterModule presenterModule;

    public AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so when both are missing the exception names
     * CompleteAccountPresenterModule.
     */
    public CompleteAccountComponent build() {
      if (presenterModule == null) {
        throw new IllegalStateException(
            CompleteAccountPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCompleteAccountComponent(this);
    }

    /**
     * Returns the builder for chaining; a second call replaces the module set earlier.
     */
    public Builder presenterModule(CompleteAccountPresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    /**
     * A null argument throws NullPointerException here, unlike build, which reports an unset
     * AppComponent with IllegalStateException.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
