/*
 * Builds the object graph that gives a UsersActivity its presenter. Builder collects a
 * UsersContainerPresenterModule and an AppComponent, build checks that both are present, and the
 * constructor wires every provider once, in initialize. Each inject call passes the activity to an
 * injector built around the presenter provider. When that provider is asked, it gets a view from
 * the module, constructs the presenter with it, then fills in the application, repository and
 * advert list DAO from the providers backed by the AppComponent.
 */
package com.evratix.thinksnsplus.modules.users.container;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUsersContainerComponent implements UsersContainerComponent {
  public MembersInjector<UsersActivity> activityMembersInjector;
  public MembersInjector<UsersContainerPresenter> presenterMembersInjector;
  public Provider<Application> applicationProvider;
  public Provider<BaseDynamicRepository> repositoryProvider;
  public Provider<AllAdvertListBeanGreenDaoImpl> advertListProvider;
  public Provider<UsersContainerPresenter> presenterProvider;
  public Provider<ServiceManager> serviceManagerProvider;
  public Provider<UsersContainerContract.View> viewProvider;

  private DaggerUsersContainerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call receives the field's value at that moment, so a provider
   * must be assigned before any later line passes it on. Moving the presenterProvider line above
   * viewProvider, for example, would hand UsersContainerPresenter_Factory a null view provider.
   */
  private void initialize(final Builder builder) {
    this.applicationProvider = new Factory<Application>(){
      // The AppComponent is copied when initialize runs, so replacing builder.appComponent
      // afterwards does not change this provider. get asks the component again on every call and
      // rejects a null result.
      public final AppComponent appComponent = builder.appComponent;

      @Override public Application get() {
        return Preconditions.checkNotNull(
            appComponent.Application(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.serviceManagerProvider = new Factory<ServiceManager>(){
      public final AppComponent appComponent = builder.appComponent;

      @Override public ServiceManager get() {
        return Preconditions.checkNotNull(
            appComponent.serviceManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.repositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);

    // The DAO factory gets a members injector that does nothing, together with the application
    // provider.
    this.advertListProvider = AllAdvertListBeanGreenDaoImpl_Factory.create(
        MembersInjectors.<AllAdvertListBeanGreenDaoImpl>noOp(), applicationProvider);

    this.presenterMembersInjector =
        UsersContainerPresenter_MembersInjector.create(applicationProvider, repositoryProvider, advertListProvider);

    this.viewProvider =
        UsersContainerPresenterModule_ProvideContractViewFactory.create(builder.presenterModule);

    this.presenterProvider =
        UsersContainerPresenter_Factory.create(presenterMembersInjector, viewProvider);

    this.activityMembersInjector =
        UsersActivity_MembersInjector.create(presenterProvider);

  }

  @Override
  public void inject(UsersActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    public UsersContainerPresenterModule presenterModule;

    public AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both checks are needed even though the setters reject null, because a setter that is never
     * called leaves its field null. With only appComponent set, build throws an
     * IllegalStateException naming UsersContainerPresenterModule.
     */
    public UsersContainerComponent build() {
      if (presenterModule == null) {
        throw new IllegalStateException(
            UsersContainerPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUsersContainerComponent(this);
    }

    public Builder presenterModule(UsersContainerPresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
