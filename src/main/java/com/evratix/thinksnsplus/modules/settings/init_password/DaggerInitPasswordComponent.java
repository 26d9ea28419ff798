/*
 * Builds the object graph for the set-password screen and uses it to fill in an
 * InitPasswordActivity. The Builder collects an AppComponent and an InitPasswordPresenterModule.
 * initialize then wires one provider after another, from the Application and ServiceManager taken
 * from AppComponent, through the repositories and the DAOs, up to one memoized presenter. inject
 * is the only entry point, and it hands that presenter to the activity. Every provider field is
 * written once in the constructor and only read after that.
 */
package com.evratix.thinksnsplus.modules.settings.init_password;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.TopDynamicBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.TopDynamicBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicToolBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicToolBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.HotExcluedIdGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.HotExcluedIdGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.FeedTypeGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FeedTypeGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.DigedBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DigedBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentedBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.CommentedBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.SystemConversationBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SystemConversationBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.RechargeSuccessBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.RechargeSuccessBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.UserTagBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserTagBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.PasswordRepository;
import com.evratix.thinksnsplus.data.source.repository.PasswordRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for the set-password screen. It takes the Application and ServiceManager from
 * AppComponent and builds the rest here.
 */
public final class DaggerInitPasswordComponent implements InitPasswordComponent {
  /**
   * Reads AppComponent.Application() again on every get(); nothing is cached here. Every DAO and
   * the presenter's members injector depend on it.
   */
  private Provider<Application> applicationProvider;

  /**
   * Shared by BaseDynamicRepository, PasswordRepository and AuthRepository, which each take it as
   * a constructor argument.
   */
  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<PasswordRepository> passwordRepositoryProvider;

  private Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoProvider;

  private Provider<TopDynamicBeanGreenDaoImpl> topDynamicBeanGreenDaoProvider;

  private Provider<DynamicToolBeanGreenDaoImpl> dynamicToolBeanGreenDaoProvider;

  private Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoProvider;

  private Provider<HotExcluedIdGreenDaoImpl> hotExcluedIdGreenDaoProvider;

  private Provider<FeedTypeGreenDaoImpl> feedTypeGreenDaoProvider;

  private Provider<DigedBeanGreenDaoImpl> digedBeanGreenDaoProvider;

  private Provider<CommentedBeanGreenDaoImpl> commentedBeanGreenDaoProvider;

  private Provider<SystemConversationBeanGreenDaoImpl> systemConversationBeanGreenDaoProvider;

  private Provider<RechargeSuccessBeanGreenDaoImpl> rechargeSuccessBeanGreenDaoProvider;

  private Provider<CircleListBeanGreenDaoImpl> circleListBeanGreenDaoProvider;

  private Provider<UserTagBeanGreenDaoImpl> userTagBeanGreenDaoProvider;

  /**
   * Fills in AuthRepository's injected fields: the Application and the thirteen DAOs listed below.
   */
  private MembersInjector<AuthRepository> authRepositoryMembersInjector;

  private Provider<AuthRepository> authRepositoryProvider;

  private MembersInjector<InitPasswordPresenter> initPasswordPresenterMembersInjector;

  private Provider<InitPasswordContract.View> provideInitPasswordContractViewProvider;

  /**
   * Wrapped in DoubleCheck, so every request to this component gets the same presenter.
   */
  private Provider<InitPasswordPresenter> initPasswordPresenterProvider;

  private MembersInjector<InitPasswordActivity> initPasswordActivityMembersInjector;

  /**
   * Private: only Builder.build creates instances, and it has already checked that both inputs are
   * set.
   */
  private DaggerInitPasswordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters. Each create call stores the provider objects it is given at
   * that moment. If a provider were passed before its field was assigned, null would be stored and
   * the failure would only show when get() runs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.applicationProvider =
        new Factory<Application>() {
          // Captured when initialize runs. build has already rejected a null appComponent, so the
          // reference is never null here.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // A null from AppComponent becomes a NullPointerException with this message, instead
            // of reaching a repository later.
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);

    // MembersInjectors.noOp() injects nothing, so PasswordRepository only receives what its
    // constructor takes.
    this.passwordRepositoryProvider =
        PasswordRepository_Factory.create(MembersInjectors.noOp(), serviceManagerProvider);

    // None of the DAO providers are scoped, so each get() makes a new DAO. They are read only
    // through authRepositoryMembersInjector.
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

    // The argument order must match the order of AuthRepository_MembersInjector.create's
    // parameters. The DAO providers all share the type Provider of a different class, so a swap
    // between two of them would not compile. Putting applicationProvider in a DAO slot would not
    // compile either.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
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

    // AuthRepository gets ServiceManager through its constructor, and its fields through the
    // members injector given here.
    this.authRepositoryProvider =
        AuthRepository_Factory.create(authRepositoryMembersInjector, serviceManagerProvider);

    // Fills in the presenter's injected fields, including passwordRepository and authRepository,
    // which initPassword uses.
    this.initPasswordPresenterMembersInjector =
        InitPasswordPresenter_MembersInjector.create(
            applicationProvider,
            baseDynamicRepositoryProvider,
            passwordRepositoryProvider,
            authRepositoryProvider);

    // Takes the View from the module the caller supplied, so the presenter talks to whatever view
    // that module holds.
    this.provideInitPasswordContractViewProvider =
        InitPasswordPresenterModule_ProvideInitPasswordContractViewFactory.create(
            builder.initPasswordPresenterModule);

    // DoubleCheck.provider makes the presenter once, on the first get(), and returns it
    // afterwards. This matches the @FragmentScoped scope of the component and of the presenter.
    this.initPasswordPresenterProvider =
        DoubleCheck.provider(
            InitPasswordPresenter_Factory.create(
                initPasswordPresenterMembersInjector, provideInitPasswordContractViewProvider));

    this.initPasswordActivityMembersInjector =
        InitPasswordActivity_MembersInjector.create(initPasswordPresenterProvider);
  }

  /**
   * Only the presenter is set on the activity. All the other providers serve to build it.
   */
  @Override
  public void inject(InitPasswordActivity initPasswordActivity) {
    initPasswordActivityMembersInjector.injectMembers(initPasswordActivity);
  }

  /**
   * Both setters are required. Calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private InitPasswordPresenterModule initPasswordPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first. If both are missing, the message names InitPasswordPresenterModule.
     */
    public InitPasswordComponent build() {
      if (initPasswordPresenterModule == null) {
        throw new IllegalStateException(
            InitPasswordPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInitPasswordComponent(this);
    }

    public Builder initPasswordPresenterModule(InitPasswordPresenterModule initPasswordPresenterModule) {
      // A null argument fails here with NullPointerException, rather than later at build.
      this.initPasswordPresenterModule = Preconditions.checkNotNull(initPasswordPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
