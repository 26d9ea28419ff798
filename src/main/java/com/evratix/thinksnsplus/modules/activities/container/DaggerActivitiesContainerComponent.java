/*
 * Wires the activities container screen. Builder collects an ActivitiesContainerPresenterModule
 * and an AppComponent, and initialize turns them into a chain of providers. The AppComponent
 * supplies the Application and ServiceManager. ServiceManager feeds both repository factories, and
 * those feed the presenter's field injector. The module supplies the view for the presenter's
 * constructor. inject passes the activity to the activity injector, which pulls the presenter.
 * That presenter is memoized, so every injection through one component shares one presenter.
 */
package com.evratix.thinksnsplus.modules.activities.container;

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

public final class DaggerActivitiesContainerComponent implements ActivitiesContainerComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  public Provider<ActivitiesRepository> activitiesRepositoryProvider;

  public Provider<ActivitiesMainContract.ContainerView> containerViewProvider;

  /**
   * Wrapped in DoubleCheck. The first get builds and injects the presenter, and later calls return
   * the same object.
   */
  public Provider<ActivitiesContainerPresenter> activitiesContainerPresenterProvider;

  public MembersInjector<ActivitiesContainerPresenter>
      activitiesContainerPresenterMembersInjector;

  public MembersInjector<ActivitiesActivity> activitiesActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, after both dependencies have been checked.
   */
  private DaggerActivitiesContainerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is built from providers assigned above it. For example, moving the repository
   * lines above serviceManagerProvider would hand their create methods a null field. Keep the
   * assignments in dependency order.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.applicationProvider =
        new Factory<Application>() {
          // Captures builder.appComponent while initialize runs, so later changes to the builder's
          // field do not reach this component.
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // Asked again on every get. A null from the app component becomes a
            // NullPointerException with this message.
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Both repository providers read from the same serviceManagerProvider.
    this.dynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.activitiesRepositoryProvider =
        ActivitiesRepository_Factory.create(serviceManagerProvider);

    this.activitiesContainerPresenterMembersInjector =
        ActivitiesContainerPresenter_MembersInjector.create(
          applicationProvider, dynamicRepositoryProvider, activitiesRepositoryProvider);

    // Reads builder.containerPresenterModule now; build has already checked that it is non-null.
    this.containerViewProvider =
        ActivitiesContainerPresenterModule_ProvideContainerViewFactory
            .create(builder.containerPresenterModule);

    // Memoizes the presenter factory so that one presenter serves this component.
    this.activitiesContainerPresenterProvider = DoubleCheck.provider(
            ActivitiesContainerPresenter_Factory.create(
                activitiesContainerPresenterMembersInjector, containerViewProvider));

    this.activitiesActivityMembersInjector =
        ActivitiesActivity_MembersInjector.create(activitiesContainerPresenterProvider);
  }

  @Override
  public void inject(ActivitiesActivity mainActivity) {
    activitiesActivityMembersInjector.injectMembers(mainActivity);
  }

  public static final class Builder {
    public ActivitiesContainerPresenterModule containerPresenterModule;

    public AppComponent appComponent;

    private Builder() {}

    public ActivitiesContainerComponent build() {
      // The module is checked before the app component. Either one missing throws
      // IllegalStateException naming its type.
      if (containerPresenterModule == null) {
        throw new IllegalStateException(
            ActivitiesContainerPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivitiesContainerComponent(this);
    }

    public Builder setContainerPresenterModule(
        ActivitiesContainerPresenterModule containerPresenterModule) {
      // Setters reject null at once with NullPointerException, so a null argument shows up here
      // rather than in build.
      this.containerPresenterModule = Preconditions.checkNotNull(containerPresenterModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
