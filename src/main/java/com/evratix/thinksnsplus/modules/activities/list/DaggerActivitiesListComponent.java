/*
 * Wires the activities list screen. The Builder must receive both an ActivitiesPresenterModule and
 * an AppComponent before build succeeds. initialize then builds providers in dependency order: the
 * application and service manager come from AppComponent, the two repositories are built on the
 * service manager, and the presenter injector combines them. The view comes from the module, and
 * the presenter factory is wrapped in DoubleCheck. inject hands a fragment to the fragment
 * injector, which pulls the cached presenter from that chain.
 */
package com.evratix.thinksnsplus.modules.activities.list;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivitiesListComponent implements ActivitiesListComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public Provider<ActivitiesRepository> activitiesRepositoryProvider;

  public MembersInjector<ActivitiesListPresenter> activitiesListPresenterMembersInjector;

  public Provider<ActivitiesListContract.View> provideListViewProvider;

  public Provider<ActivitiesListPresenter> activitiesListPresenterProvider;

  public MembersInjector<ActivitiesListFragment> activitiesListFragmentMembersInjector;

  /**
   * Only Builder.build calls this constructor, after it has checked that both dependencies are
   * set, so initialize always sees a non-null module and appComponent.
   */
  private DaggerActivitiesListComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // The anonymous factory copies builder.appComponent into its own field when initialize runs,
    // so later changes to the builder do not affect it. Each get asks AppComponent again and
    // throws if it returns null.
    this.applicationProvider = new Factory<Application>() {
      public final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {  
        return Preconditions.checkNotNull(
            appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Works the same way as the application provider, with serviceManager() as the source.
    this.serviceManagerProvider = new Factory<ServiceManager>() {
      public final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {  
        return Preconditions.checkNotNull(
            appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Both repositories are built from the same serviceManagerProvider, so they draw the service
    // manager from the same AppComponent.
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.activitiesRepositoryProvider =
        ActivitiesRepository_Factory.create(serviceManagerProvider);

    // These fields must already be assigned, because create captures the provider references as
    // they are at this moment.
    this.activitiesListPresenterMembersInjector =
        ActivitiesListPresenter_MembersInjector.create(
            applicationProvider, baseDynamicRepositoryProvider, activitiesRepositoryProvider);

    this.provideListViewProvider =
        ActivitiesPresenterModule_ProvideListViewFactory.create(builder.module);

    // DoubleCheck caches the first presenter it builds, so all later gets return that object. For
    // example, injecting two fragments through one component gives both the same presenter, and
    // its view is the one from the module set on the builder.
    this.activitiesListPresenterProvider =
        DoubleCheck.provider(
            ActivitiesListPresenter_Factory.create(
                activitiesListPresenterMembersInjector, provideListViewProvider));

    // Created last because it needs the cached presenter provider from the step above.
    this.activitiesListFragmentMembersInjector =
        ActivitiesListFragment_MembersInjector.create(activitiesListPresenterProvider);
  }

  @Override
  public void inject(ActivitiesListFragment activitiesListFragment) {  
    activitiesListFragmentMembersInjector.injectMembers(activitiesListFragment);
  }

  public static final class Builder {
    public ActivitiesPresenterModule module;

    public AppComponent appComponent;

    private Builder() {  
    }

    /**
     * Each missing dependency produces an IllegalStateException naming the absent type, and the
     * module is checked first.
     */
    public ActivitiesListComponent build() {  
      if (module == null) {
        throw new IllegalStateException(ActivitiesPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivitiesListComponent(this);
    }

    public Builder module(ActivitiesPresenterModule module) {  
      // Passing null fails here straight away, and calling a setter again replaces the earlier
      // value.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {  
      // Same rule as the module setter: null is rejected, and a second call overwrites the first.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
