/*
 * Assembles the search-by-name screen's object graph from an AppComponent and a
 * SearchSomeOnePresenterModule, then injects SearchSomeOneActivity and SearchUserListFragment. The
 * Builder collects both inputs, and build checks them before calling the private constructor.
 * initialize then wires every provider once, in dependency order: Application and ServiceManager
 * come from the AppComponent, the GreenDao implementations and repositories are layered on top of
 * them, and the presenter provider sits at the top. Both inject methods hand their target to a
 * members injector fed by that same presenter provider. Nothing in this class caches the instances
 * the providers build.
 */
package com.evratix.thinksnsplus.modules.findsomeone.search.name;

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
import com.evratix.thinksnsplus.modules.search.typelist.SearchUserListFragment;
import com.evratix.thinksnsplus.modules.search.typelist.SearchUserListFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchSomeOneComponent implements SearchSomeOneComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public MembersInjector<SearchSomeOnePresenter> searchSomeOnePresenterMembersInjector;

  public Provider<SearchSomeOneContract.View> viewProvider;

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

  public Provider<SearchSomeOnePresenter> searchSomeOnePresenterProvider;

  public MembersInjector<SearchSomeOneActivity> searchSomeOneActivityMembersInjector;

  public MembersInjector<SearchUserListFragment> searchUserListFragmentMembersInjector;

  /**
   * Instances can only be created through Builder.build, which has already checked both inputs, so
   * initialize can read the builder's fields without null checks.
   */
  private DaggerSearchSomeOneComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of these assignments matters. Each create call receives providers assigned above it,
   * and a field that was still null at that point would stay null inside the factory that captured
   * it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Adapts the AppComponent's Application method to a Provider. The component reference is
    // captured once, while each get call asks the component again and rejects a null result with a
    // NullPointerException.
    this.applicationProvider =
        new Factory<Application>() {
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same adapter pattern for the ServiceManager. Every repository factory below depends on this
    // provider.
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // BaseDynamicRepository depends only on the ServiceManager. It is passed to the presenter's
    // members injector, not to the presenter's constructor.
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);

    // Handles the presenter's inherited members: the Application and the BaseDynamicRepository
    // defined just above.
    this.searchSomeOnePresenterMembersInjector =
        SearchSomeOnePresenter_MembersInjector.create(
            applicationProvider, baseDynamicRepositoryProvider);

    // The view comes from the module instance given to the Builder, which is the only
    // screen-specific input to this graph.
    this.viewProvider =
        SearchSomeOnePresenterModule_ProvidesViewFactory.create(builder.presenterModule);

    // Each GreenDao implementation from here down is built with a no-op members injector and the
    // Application provider. That means none of them needs field injection; they only need the
    // Application passed to their factories.
    this.userInfoBeanGreenDaoImplProvider =
        UserInfoBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.dynamicDetailBeanGreenDaoImplProvider =
        DynamicDetailBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.topDynamicBeanGreenDaoImplProvider =
        TopDynamicBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.dynamicToolBeanGreenDaoImplProvider =
        DynamicToolBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.dynamicCommentBeanGreenDaoImplProvider =
        DynamicCommentBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.hotExcluedIdGreenDaoImplProvider =
        HotExcluedIdGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.feedTypeGreenDaoImplProvider =
        FeedTypeGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.digedBeanGreenDaoImplProvider =
        DigedBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.commentedBeanGreenDaoImplProvider =
        CommentedBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.systemConversationBeanGreenDaoImplProvider =
        SystemConversationBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.rechargeSuccessBeanGreenDaoImplProvider =
        RechargeSuccessBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.circleListBeanGreenDaoImplProvider =
        CircleListBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.userTagBeanGreenDaoImplProvider =
        UserTagBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    // AuthRepository is member-injected with the Application and all thirteen DAO providers listed
    // above. This is why every DAO factory must be assigned before this line.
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

    // Its factory combines that injector with the ServiceManager, so building an AuthRepository
    // depends on both the AppComponent adapters and the DAO chain.
    this.authRepositoryProvider =
        AuthRepository_Factory.create(authRepositoryMembersInjector, serviceManagerProvider);

    // UserInfoRepository is member-injected with the AuthRepository provider. As a result, the
    // whole DAO chain above is reachable from the user repository.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(authRepositoryProvider);

    // The user repository's factory takes the ServiceManager alongside its members injector,
    // following the same pattern as AuthRepository.
    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);

    // The presenter's factory gets the base members injector, the module's view and the
    // UserInfoRepository. This single provider is what both injected screens receive.
    this.searchSomeOnePresenterProvider =
        SearchSomeOnePresenter_Factory.create(
            searchSomeOnePresenterMembersInjector, viewProvider, userInfoRepositoryProvider);

    // The activity's injector sets its presenter through the base activity injection, using the
    // provider built above.
    this.searchSomeOneActivityMembersInjector =
        SearchSomeOneActivity_MembersInjector.create(searchSomeOnePresenterProvider);

    // The fragment comes from the search typelist package, yet it is wired to the same
    // SearchSomeOnePresenter provider as the activity.
    this.searchUserListFragmentMembersInjector =
        SearchUserListFragment_MembersInjector.create(searchSomeOnePresenterProvider);
  }

  /**
   * Each call runs the fragment injector again on the given instance. A null fragment is handled
   * by that injector, not here.
   */
  @Override
  public void inject(SearchUserListFragment fragment) {
    searchUserListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SearchSomeOneActivity activity) {
    searchSomeOneActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two inputs the graph requires. Both setters reject null immediately, and build
   * rejects a missing input, so a component is never created with only part of its configuration.
   */
  public static final class Builder {
    public SearchSomeOnePresenterModule presenterModule;

    public AppComponent appComponent;

    private Builder() {}

    /**
     * The presenter module is checked before the AppComponent. For example, calling build with
     * neither one set reports the presenter module first.
     */
    public SearchSomeOneComponent build() {
      if (presenterModule == null) {
        throw new IllegalStateException(
            SearchSomeOnePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchSomeOneComponent(this);
    }

    /**
     * Returns this so the setters can be chained. Calling it twice keeps only the last module
     * passed.
     */
    public Builder setPresenterModule(SearchSomeOnePresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    /**
     * Rejects a null component immediately, so the later failure in build can only mean this
     * setter was never called.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
