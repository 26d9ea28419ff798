/*
 * Builds and injects the user-rank list presenter. The Builder must receive both the AppComponent
 * and the presenter module before build. initialize then chains providers: the application and
 * service manager come from AppComponent, the repository is made from the service manager, the
 * member injector takes the application and repository, and the view comes from the module. inject
 * hands the fragment the presenter from one memoized provider, so one component yields one
 * presenter.
 */
package com.evratix.thinksnsplus.modules.rank.user;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerUserRankListPresenterComponent implements UserRankListPresenterComponent {
  /**
   * Filled once by initialize and never reassigned.
   */
  private Provider<Application> applicationProvider;
  private Provider<ServiceManager> serviceManagerProvider;
  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  private MembersInjector<UserRankListPresenter> userRankListPresenterMembersInjector;
  private Provider<UserRankListContract.View> provideContractViewProvider;
  private Provider<UserRankListPresenter> userRankListPresenterProvider;

  private DaggerUserRankListPresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created before the factories that take it.
   */
  private void initialize(final Builder builder) {
    this.applicationProvider = new Factory<Application>() {
      // Each factory captures the AppComponent and asks it again on every get; a null answer
      // throws NullPointerException with the given message.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.serviceManagerProvider = new Factory<ServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The repository depends only on the service manager provider.
    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);
    // Field injection of the presenter receives the application and the repository.
    this.userRankListPresenterMembersInjector = UserRankListPresenter_MembersInjector.create(applicationProvider, baseDynamicRepositoryProvider);
    // Calls the module's provideContractView on every get rather than once.
    this.provideContractViewProvider = new Factory<UserRankListContract.View>() {
      @Override
      public UserRankListContract.View get() {
        return Preconditions.checkNotNull(builder.userRankListPresenterModule.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
      }
    };
    // DoubleCheck memoizes the presenter, so repeated inject calls on this component hand out the
    // same instance.
    this.userRankListPresenterProvider = DoubleCheck.provider(UserRankListPresenter_Factory.create(userRankListPresenterMembersInjector, provideContractViewProvider));
  }

  @Override
  public void inject(UserRankListFragment fragment) {
    // Sets the fragment's public mUserRankListPresenter field to the memoized presenter.
    fragment.mUserRankListPresenter = userRankListPresenterProvider.get();
  }

  public static final class Builder {
    private UserRankListPresenterModule userRankListPresenterModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public UserRankListPresenterComponent build() {
      // Both dependencies are required; a missing one fails here with IllegalStateException naming
      // its class, rather than later at inject.
      if (userRankListPresenterModule == null) {
        throw new IllegalStateException(UserRankListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserRankListPresenterComponent(this);
    }

    public Builder setModule(UserRankListPresenterModule userRankListPresenterModule) {
      // Null is rejected at once with NullPointerException.
      this.userRankListPresenterModule = Preconditions.checkNotNull(userRankListPresenterModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
