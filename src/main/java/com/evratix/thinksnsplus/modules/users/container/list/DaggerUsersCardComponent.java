/*
 * Builds the object graph that gives a UsersCardFragment its presenter, shaped like the container
 * component but without the advert list DAO. Builder collects a UsersCardPresenterModule and an
 * AppComponent, build refuses to proceed unless both are set, and initialize wires the providers
 * once. Each inject call runs the fragment injector, which asks the presenter provider for a new
 * UsersCardPresenter. That presenter is built from the module's view and filled with the
 * application and repository.
 */
package com.evratix.thinksnsplus.modules.users.container.list;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUsersCardComponent implements UsersCardComponent {
  public MembersInjector<UsersCardFragment> fragmentMembersInjector;
  public MembersInjector<UsersCardPresenter> presenterMembersInjector;
  public Provider<Application> applicationProvider;
  public Provider<BaseDynamicRepository> repositoryProvider;
  public Provider<UsersCardPresenter> presenterProvider;
  public Provider<ServiceManager> serviceManagerProvider;
  public Provider<UsersCardrContract.View> viewProvider;

  private DaggerUsersCardComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order. serviceManagerProvider comes before
   * repositoryProvider, both come before presenterMembersInjector, and viewProvider comes before
   * presenterProvider. This is needed because each create call captures the field's current value
   * and would otherwise capture null.
   */
  private void initialize(final Builder builder) {
    this.applicationProvider = new Factory<Application>(){
      public final AppComponent appComponent = builder.appComponent;

      @Override public Application get() {
        return Preconditions.checkNotNull(
            appComponent.Application(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.serviceManagerProvider = new Factory<ServiceManager>(){
      // Holds the AppComponent as it was when initialize ran; each get asks it for a
      // ServiceManager and rejects a null result.
      public final AppComponent appComponent = builder.appComponent;

      @Override public ServiceManager get() {
        return Preconditions.checkNotNull(
            appComponent.serviceManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.repositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.presenterMembersInjector =
        UsersCardPresenter_MembersInjector.create(applicationProvider, repositoryProvider);

    this.viewProvider =
        UsersCardPresenterModule_ProvideContractViewFactory.create(builder.presenterModule);

    this.presenterProvider =
        UsersCardPresenter_Factory.create(presenterMembersInjector, viewProvider);

    this.fragmentMembersInjector =
        UsersCardFragment_MembersInjector.create(presenterProvider);

  }

  @Override
  public void inject(UsersCardFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    public UsersCardPresenterModule presenterModule;

    public AppComponent appComponent;

    private Builder() {
    }

    /**
     * Missing modules are reported here by canonical class name. For example, an unset
     * appComponent gives an IllegalStateException naming AppComponent.
     */
    public UsersCardComponent build() {
      if (presenterModule == null) {
        throw new IllegalStateException(
            UsersCardPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUsersCardComponent(this);
    }

    /**
     * Each setter rejects null at once and returns the builder so that calls can be chained.
     */
    public Builder presenterModule(UsersCardPresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
