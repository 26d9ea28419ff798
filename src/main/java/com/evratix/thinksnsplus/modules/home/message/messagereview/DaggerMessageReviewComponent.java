/*
 * Builds the object graph for the message review screen and injects it into MessageReviewActivity.
 * A Builder must be given an AppComponent and a MessageReviewPresenterModule, or build throws
 * IllegalStateException. The private constructor then runs initialize once. That step wires the
 * providers in dependency order: the application and service manager come from the AppComponent,
 * each local DAO is built from the application, repositories are layered on the DAOs and the
 * service manager, and the presenter combines repositories with the view the module supplies. Only
 * the presenter provider is wrapped in DoubleCheck, which caches its first instance, so every
 * injection through one component shares one presenter.
 */
package com.evratix.thinksnsplus.modules.home.message.messagereview;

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
import com.evratix.thinksnsplus.data.source.repository.MessageReviewRepository;
import com.evratix.thinksnsplus.data.source.repository.MessageReviewRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.MessageReviewRepository_MembersInjector;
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

public final class DaggerMessageReviewComponent implements MessageReviewComponent {
  public MembersInjector<MessageReviewRepository> messageReviewRepositoryMembersInjector;
  public Provider<MessageReviewRepository> messageReviewRepositoryProvider;
  public MembersInjector<MessageReviewPresenter> messageReviewPresenterMembersInjector;
  public Provider<MessageReviewContract.View> messageReviewViewProvider;
  public Provider<MessageReviewPresenter> messageReviewPresenterProvider;
  public MembersInjector<MessageReviewActivity> messageReviewActivityMembersInjector;
  public Provider<Application> applicationProvider;
  public Provider<ServiceManager> serviceManagerProvider;
  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  public Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;
  public Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoImplProvider;
  public Provider<TopDynamicBeanGreenDaoImpl> topDynamicBeanGreenDaoImplProvider;
  public Provider<DynamicToolBeanGreenDaoImpl> dynamicToolBeanGreenDaoImplProvider;
  public Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplProvider;
  public Provider<HotExcluedIdGreenDaoImpl> hotExcluedIdGreenDaoImplProvider;
  public Provider<FeedTypeGreenDaoImpl> feedTypeGreenDaoImplProvider;
  public Provider<DigedBeanGreenDaoImpl> digedBeanGreenDaoImplProvider;
  public Provider<CommentedBeanGreenDaoImpl> commentedBeanGreenDaoImplProvider;
  public Provider<SystemConversationBeanGreenDaoImpl> systemConversationBeanGreenDaoImplProvider;
  public Provider<RechargeSuccessBeanGreenDaoImpl> rechargeSuccessBeanGreenDaoImplProvider;
  public Provider<CircleListBeanGreenDaoImpl> circleListBeanGreenDaoImplProvider;
  public Provider<UserTagBeanGreenDaoImpl> userTagBeanGreenDaoImplProvider;
  public MembersInjector<AuthRepository> authRepositoryMembersInjector;
  public Provider<AuthRepository> authRepositoryProvider;
  public MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;
  public Provider<UserInfoRepository> userInfoRepositoryProvider;
  public Provider<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoImplProvider;
  public Provider<RealAdvertListBeanGreenDaoImpl> realAdvertListBeanGreenDaoImplProvider;
  public MembersInjector<SystemRepository> systemRepositoryMembersInjector;
  public Provider<SystemRepository> systemRepositoryProvider;
  public MembersInjector<MessageRepository> messageRepositoryMembersInjector;
  public Provider<MessageRepository> messageRepositoryProvider;

  /**
   * Private, so a component can only come from Builder.build after both of its inputs have been
   * checked.
   */
  private DaggerMessageReviewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Each assignment reads providers assigned above it. Moving a line ahead of a field it uses
   * would pass null into that factory, and the failure would show up on a later get().
   */
  private void initialize(final Builder builder) {
    // Reads the application from the AppComponent on every get(). checkNotNull turns a null result
    // into a NullPointerException carrying the message given.
    this.applicationProvider = new Factory<Application>() {
      // The AppComponent is captured when this Factory is made, so later changes to the builder do
      // not reach an existing component.
      public final AppComponent appComponent = Builder.getAppComponent(builder);

      @Override
      public Application get() {
        return Preconditions.checkNotNull(this.appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Works the same way as the application provider, but for the service manager. Every
    // repository built below takes this as a constructor argument.
    this.serviceManagerProvider = new Factory<ServiceManager>() {
      public final AppComponent appComponent = Builder.getAppComponent(builder);

      @Override
      public ServiceManager get() {
        return Preconditions.checkNotNull(this.appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The dynamic repository needs only the service manager. It is used solely for the presenter's
    // app-level base injection.
    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(this.serviceManagerProvider);

    // Each DAO factory gets a no-op members injector, so the application is the only input that
    // configures these DAOs.
    this.userInfoBeanGreenDaoImplProvider = UserInfoBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.dynamicDetailBeanGreenDaoImplProvider = DynamicDetailBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.topDynamicBeanGreenDaoImplProvider = TopDynamicBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.dynamicToolBeanGreenDaoImplProvider = DynamicToolBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.dynamicCommentBeanGreenDaoImplProvider = DynamicCommentBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.hotExcluedIdGreenDaoImplProvider = HotExcluedIdGreenDaoImpl_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.feedTypeGreenDaoImplProvider = FeedTypeGreenDaoImpl_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.digedBeanGreenDaoImplProvider = DigedBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.commentedBeanGreenDaoImplProvider = CommentedBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.systemConversationBeanGreenDaoImplProvider = SystemConversationBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.rechargeSuccessBeanGreenDaoImplProvider = RechargeSuccessBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.circleListBeanGreenDaoImplProvider = CircleListBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.userTagBeanGreenDaoImplProvider = UserTagBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

    // The auth repository injector takes the application and thirteen DAO providers. All of them
    // except the user-info DAO are used nowhere else in this component.
    this.authRepositoryMembersInjector = AuthRepository_MembersInjector.create(this.applicationProvider, this.userInfoBeanGreenDaoImplProvider, this.dynamicDetailBeanGreenDaoImplProvider, this.topDynamicBeanGreenDaoImplProvider, this.dynamicToolBeanGreenDaoImplProvider,this.dynamicCommentBeanGreenDaoImplProvider,
            this.hotExcluedIdGreenDaoImplProvider, this.feedTypeGreenDaoImplProvider, this.digedBeanGreenDaoImplProvider, this.commentedBeanGreenDaoImplProvider, this.systemConversationBeanGreenDaoImplProvider, this.rechargeSuccessBeanGreenDaoImplProvider, this.circleListBeanGreenDaoImplProvider, this.userTagBeanGreenDaoImplProvider);

    // Combines the injector above with the service manager, so each AuthRepository gets both its
    // constructor argument and all of its DAO fields.
    this.authRepositoryProvider = AuthRepository_Factory.create(this.authRepositoryMembersInjector, this.serviceManagerProvider);

    // The user-info repository depends on the auth repository. Both message repositories below
    // then depend on the user-info repository, which makes this a three-level chain.
    this.userInfoRepositoryMembersInjector = UserInfoRepository_MembersInjector.create(this.authRepositoryProvider);

    this.userInfoRepositoryProvider = UserInfoRepository_Factory.create(this.userInfoRepositoryMembersInjector, this.serviceManagerProvider);

    // The two advert DAOs feed only the system repository.
    this.allAdvertListBeanGreenDaoImplProvider = AllAdvertListBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.realAdvertListBeanGreenDaoImplProvider = RealAdvertListBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.systemRepositoryMembersInjector = SystemRepository_MembersInjector.create(this.allAdvertListBeanGreenDaoImplProvider, this.realAdvertListBeanGreenDaoImplProvider);

    // The system repository takes the service manager and application as constructor arguments,
    // and its advert DAOs are injected afterward.
    this.systemRepositoryProvider = SystemRepository_Factory.create(this.systemRepositoryMembersInjector, this.serviceManagerProvider, this.applicationProvider);

    // The message repository is injected with the application, the user-info repository, the
    // user-info DAO shared with the auth repository, and the system repository.
    this.messageRepositoryMembersInjector = MessageRepository_MembersInjector.create(this.applicationProvider, this.userInfoRepositoryProvider, this.userInfoBeanGreenDaoImplProvider, this.systemRepositoryProvider);

    this.messageRepositoryProvider = MessageRepository_Factory.create(this.messageRepositoryMembersInjector, this.serviceManagerProvider);

    // The review repository is injected with the user-info repository only.
    this.messageReviewRepositoryMembersInjector = MessageReviewRepository_MembersInjector.create(this.userInfoRepositoryProvider);

    this.messageReviewRepositoryProvider = MessageReviewRepository_Factory.create(this.messageReviewRepositoryMembersInjector, this.serviceManagerProvider);

    // The presenter injector takes four providers: the application, the dynamic repository, the
    // message repository and the review repository.
    this.messageReviewPresenterMembersInjector = MessageReviewPresenter_MembersInjector.create(this.applicationProvider, this.baseDynamicRepositoryProvider, this.messageRepositoryProvider, this.messageReviewRepositoryProvider);

    // The view comes from the module stored in the builder, so the object that supplies the view
    // decides which screen the presenter talks to.
    this.messageReviewViewProvider = MessageReviewPresenterModule_ProvideMessageLikeContractViewFactory.create(Builder.getPresenterModule(builder));

    // DoubleCheck caches the first presenter it returns. Without it, each get() would build a new
    // presenter and a new set of repositories.
    this.messageReviewPresenterProvider = DoubleCheck.provider(MessageReviewPresenter_Factory.create(this.messageReviewPresenterMembersInjector, this.messageReviewViewProvider));

    // Uses the cached presenter provider, so calling inject twice on one component gives both
    // activities the same presenter.
    this.messageReviewActivityMembersInjector = MessageReviewActivity_MembersInjector.create(this.messageReviewPresenterProvider);
  }

  @Override
  public void inject(MessageReviewActivity activity) {
    // A null activity reaches the activity injector, which throws NullPointerException.
    this.messageReviewActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two inputs the component needs. The setters reject null at once, and build checks
   * that neither input was left unset.
   */
  public static final class Builder {
    public MessageReviewPresenterModule presenterModule;
    public AppComponent appComponent;

    /**
     * These static getters let initialize and its anonymous factories read the builder's fields.
     */
    public static AppComponent getAppComponent(Builder builder) {
      return builder.appComponent;
    }

    public static MessageReviewPresenterModule getPresenterModule(Builder builder) {
      return builder.presenterModule;
    }

    private Builder() {}

    /**
     * The presenter module is checked first. If neither input was set, the exception names
     * MessageReviewPresenterModule, not AppComponent.
     */
    public MessageReviewComponent build() {
      if (this.presenterModule == null)
        throw new IllegalStateException(MessageReviewPresenterModule.class.getCanonicalName() + " must be set");
      if (this.appComponent == null)
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      return new DaggerMessageReviewComponent(this);
    }

    /**
     * Returns this so the calls can be chained. Calling it twice keeps the last value.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Works the same way as setAppComponent. checkNotNull throws NullPointerException right away,
     * so build never sees a null module.
     */
    public Builder setPresenterModule(MessageReviewPresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }
  }

}
