/*
 * Builds the dependency graph for the edit-user-tag screen and injects it into an
 * EditUserTagActivity. A Builder collects an AppComponent and an EditUserTagPresenterModule, and
 * build stops unless both are set. The private constructor then runs initialize once. initialize
 * turns the AppComponent's Application and ServiceManager into providers and layers the local DAO
 * providers on them. It then adds the repository providers, then the presenter's members injector
 * and factory, and last the activity's members injector. inject passes an activity to that final
 * injector, which gets its presenter by pulling through the whole chain.
 */
package com.evratix.thinksnsplus.modules.usertag;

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
import com.evratix.thinksnsplus.data.source.local.TagCategoryBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.TagCategoryBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.TagCategoryBeanGreenDaoImpl_MembersInjector;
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
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEditUserTagComponent implements EditUserTagComponent {
  /**
   * Every provider and injector field is assigned once, inside initialize, and this class never
   * reads one before that. Fields further down the chain hold the values that earlier fields had
   * at the moment they were created.
   */
  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public Provider<SystemRepository> systemRepositoryProvider;

  public MembersInjector<SystemRepository> systemRepositoryMembersInjector;

  public Provider<UserInfoRepository> userInfoRepositoryProvider;

  public MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  public Provider<AuthRepository> authRepositoryProvider;

  public MembersInjector<AuthRepository> authRepositoryMembersInjector;

  /**
   * Supplies the UserTag DAO to a TagCategory DAO after that DAO is constructed. This is why the
   * TagCategory DAO provider is built from this injector and not from a no-op one.
   */
  public MembersInjector<TagCategoryBeanGreenDaoImpl> tagCategoryBeanGreenDaoImplMembersInjector;

  public Provider<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoImplProvider;

  public Provider<RealAdvertListBeanGreenDaoImpl> realAdvertListBeanGreenDaoImplProvider;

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

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<TagCategoryBeanGreenDaoImpl> tagCategoryBeanGreenDaoImplProvider;

  /**
   * Sets the presenter's six injected dependencies. It is built before
   * editUserTagPresenterProvider, which applies it to every new presenter.
   */
  public MembersInjector<EditUserTagPresenter> editUserTagPresenterMembersInjector;

  public Provider<Application> applicationProvider;

  /**
   * Yields the view held by the presenter module from the Builder. That view is the presenter's
   * only constructor argument.
   */
  public Provider<EditUserTagContract.View> provideEditUserTagContractContractViewProvider;

  public Provider<EditUserTagPresenter> editUserTagPresenterProvider;

  /**
   * The only object inject uses. It holds editUserTagPresenterProvider and so, indirectly, every
   * other provider field.
   */
  public MembersInjector<EditUserTagActivity> editUserTagActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already rejected a missing
   * AppComponent or presenter module.
   */
  private DaggerEditUserTagComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }


  /**
   * Order matters because each create call receives a field's value at that moment, not the field
   * itself. If the UserInfoRepository injector were created before authRepositoryProvider was
   * assigned, it would receive null. So every provider must be assigned before any step that
   * passes it on.
   */
  private void initialize(final Builder builder) {  
    // Reads builder.appComponent once, when initialize runs, so later changes to the Builder do
    // not reach this provider. Each get asks the AppComponent again and throws
    // NullPointerException with the given message if it returns null.
    this.applicationProvider = new Factory<Application>() {
      public final AppComponent appComponent = builder.appComponent;
      @Override
      public Application get() {  
        return Preconditions.checkNotNull(
            appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Same pattern for ServiceManager. It is created before every repository factory that takes
    // it.
    this.serviceManagerProvider = new Factory<ServiceManager>() {
      public final AppComponent appComponent = builder.appComponent;
      @Override
      public ServiceManager get() {  
        return Preconditions.checkNotNull(appComponent.serviceManager(), 
          "Cannot return null from a non-@Nullable component method");
      }
    };
    // BaseDynamicRepository depends only on ServiceManager, so it needs no members injector.
    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);
    // With a no-op members injector, these DAOs get only the Application provider for construction
    // and no field injection. The same holds for each DAO below except the TagCategory DAO.
    allAdvertListBeanGreenDaoImplProvider = AllAdvertListBeanGreenDaoImpl_Factory.create(MembersInjectors.<AllAdvertListBeanGreenDaoImpl>noOp(), applicationProvider);
    realAdvertListBeanGreenDaoImplProvider = RealAdvertListBeanGreenDaoImpl_Factory.create(MembersInjectors.<RealAdvertListBeanGreenDaoImpl>noOp(), applicationProvider);
    // SystemRepository is constructed with ServiceManager and Application, then receives the two
    // advert DAOs through this injector. Both advert providers must therefore exist first.
    this.systemRepositoryMembersInjector = SystemRepository_MembersInjector.create(allAdvertListBeanGreenDaoImplProvider, realAdvertListBeanGreenDaoImplProvider);
    this.systemRepositoryProvider = SystemRepository_Factory.create(systemRepositoryMembersInjector, serviceManagerProvider, applicationProvider);
    userInfoBeanGreenDaoImplProvider = UserInfoBeanGreenDaoImpl_Factory.create(MembersInjectors.<UserInfoBeanGreenDaoImpl>noOp(), applicationProvider);
    dynamicDetailBeanGreenDaoImplProvider = DynamicDetailBeanGreenDaoImpl_Factory.create(MembersInjectors.<DynamicDetailBeanGreenDaoImpl>noOp(), applicationProvider);
    topDynamicBeanGreenDaoImplProvider = TopDynamicBeanGreenDaoImpl_Factory.create(MembersInjectors.<TopDynamicBeanGreenDaoImpl>noOp(), applicationProvider);
    dynamicToolBeanGreenDaoImplProvider = DynamicToolBeanGreenDaoImpl_Factory.create(MembersInjectors.<DynamicToolBeanGreenDaoImpl>noOp(), applicationProvider);
    dynamicCommentBeanGreenDaoImplProvider = DynamicCommentBeanGreenDaoImpl_Factory.create(MembersInjectors.<DynamicCommentBeanGreenDaoImpl>noOp(), applicationProvider);
    hotExcluedIdGreenDaoImplProvider = HotExcluedIdGreenDaoImpl_Factory.create(MembersInjectors.<HotExcluedIdGreenDaoImpl>noOp(), applicationProvider);
    feedTypeGreenDaoImplProvider = FeedTypeGreenDaoImpl_Factory.create(MembersInjectors.<FeedTypeGreenDaoImpl>noOp(), applicationProvider);
    digedBeanGreenDaoImplProvider = DigedBeanGreenDaoImpl_Factory.create(MembersInjectors.<DigedBeanGreenDaoImpl>noOp(), applicationProvider);
    commentedBeanGreenDaoImplProvider = CommentedBeanGreenDaoImpl_Factory.create(MembersInjectors.<CommentedBeanGreenDaoImpl>noOp(), applicationProvider);
    systemConversationBeanGreenDaoImplProvider = SystemConversationBeanGreenDaoImpl_Factory.create(MembersInjectors.<SystemConversationBeanGreenDaoImpl>noOp(), applicationProvider);
    rechargeSuccessBeanGreenDaoImplProvider = RechargeSuccessBeanGreenDaoImpl_Factory.create(MembersInjectors.<RechargeSuccessBeanGreenDaoImpl>noOp(), applicationProvider);
    circleListBeanGreenDaoImplProvider = CircleListBeanGreenDaoImpl_Factory.create(MembersInjectors.<CircleListBeanGreenDaoImpl>noOp(), applicationProvider);
    userTagBeanGreenDaoImplProvider = UserTagBeanGreenDaoImpl_Factory.create(MembersInjectors.<UserTagBeanGreenDaoImpl>noOp(), applicationProvider);
    // AuthRepository's injector receives the Application plus thirteen DAO providers, all assigned
    // above. The repository itself is then constructed with ServiceManager.
    this.authRepositoryMembersInjector = AuthRepository_MembersInjector.create(applicationProvider, userInfoBeanGreenDaoImplProvider, dynamicDetailBeanGreenDaoImplProvider, topDynamicBeanGreenDaoImplProvider, dynamicToolBeanGreenDaoImplProvider, dynamicCommentBeanGreenDaoImplProvider, hotExcluedIdGreenDaoImplProvider, feedTypeGreenDaoImplProvider, digedBeanGreenDaoImplProvider, commentedBeanGreenDaoImplProvider, systemConversationBeanGreenDaoImplProvider, rechargeSuccessBeanGreenDaoImplProvider, circleListBeanGreenDaoImplProvider, userTagBeanGreenDaoImplProvider);
    this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector, serviceManagerProvider);
    // UserInfoRepository's injector takes the AuthRepository provider, which ties it to the full
    // DAO set above.
    this.userInfoRepositoryMembersInjector = UserInfoRepository_MembersInjector.create(authRepositoryProvider);
    this.userInfoRepositoryProvider = UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);
    // Needs userTagBeanGreenDaoImplProvider, which is assigned a few steps earlier.
    this.tagCategoryBeanGreenDaoImplMembersInjector = TagCategoryBeanGreenDaoImpl_MembersInjector.create(userTagBeanGreenDaoImplProvider);
    tagCategoryBeanGreenDaoImplProvider = TagCategoryBeanGreenDaoImpl_Factory.create(tagCategoryBeanGreenDaoImplMembersInjector, applicationProvider);
    // Collects the six providers the presenter receives after construction. The same
    // userTagBeanGreenDaoImplProvider object goes both here and to the TagCategory DAO injector.
    this.editUserTagPresenterMembersInjector = EditUserTagPresenter_MembersInjector.create(applicationProvider, baseDynamicRepositoryProvider, systemRepositoryProvider, userInfoRepositoryProvider, tagCategoryBeanGreenDaoImplProvider, userTagBeanGreenDaoImplProvider);
    // Reads builder.presenterModule, which build has already checked is non-null.
    this.provideEditUserTagContractContractViewProvider = EditUserTagPresenterModule_ProvideEditUserTagContractContractViewFactory.create(builder.presenterModule);
    // Builds each presenter from the view, then runs the members injector above on it.
    this.editUserTagPresenterProvider = EditUserTagPresenter_Factory.create(editUserTagPresenterMembersInjector, provideEditUserTagContractContractViewProvider);
    // Last step, because the activity injector depends on the presenter provider and thus on
    // everything assigned before it.
    this.editUserTagActivityMembersInjector = EditUserTagActivity_MembersInjector.create(editUserTagPresenterProvider);
  }

  /**
   * Delegates to the activity injector, which throws NullPointerException for a null activity
   * before building anything.
   */
  @Override
  public void inject(EditUserTagActivity activity) {  
    editUserTagActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Holds the two inputs until build. Each setter rejects null at once and returns the Builder for
   * chaining.
   */
  public static final class Builder {
    public AppComponent appComponent;

    public EditUserTagPresenterModule presenterModule;

    private Builder() {  
    }

    /**
     * Checks the presenter module before the AppComponent, so when both are missing the message
     * names the module.
     */
    public EditUserTagComponent build() {  
      if (presenterModule == null) {  
        throw new IllegalStateException(EditUserTagPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {  
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditUserTagComponent(this);
    }

    public Builder presenterModule(EditUserTagPresenterModule presenterModule) {  
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
