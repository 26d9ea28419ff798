/*
 * Wires the create-activity screen. Builder takes a CreateActivitiesPresenterModule and an
 * AppComponent, and initialize chains providers from them. The AppComponent supplies the
 * Application and ServiceManager. ServiceManager feeds the dynamic, upload and activities
 * repository factories, which all go into the presenter's field injector. The module supplies the
 * view for the presenter's constructor. Unlike the container component, the presenter provider
 * here is not wrapped in DoubleCheck. Each inject call therefore builds and injects a fresh
 * presenter.
 */
package com.evratix.thinksnsplus.modules.activities.create;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCreateActivitiesComponent implements CreateActivitiesComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  public Provider<UpLoadRepository> upLoadRepositoryProvider;

  public Provider<ActivitiesRepository> activitiesRepositoryProvider;

  public Provider<CreateActivitiesContract.View> viewProvider;

  /**
   * Unmemoized: each get constructs and field-injects a new CreateActivitiesPresenter.
   */
  public Provider<CreateActivitiesPresenter> activitiesPresenterProvider;

  public MembersInjector<CreateActivitiesPresenter> activitiesPresenterMembersInjector;

  public MembersInjector<CreateActivitiesActivity> createActivitiesActivityMembersInjector;

  /**
   * Private, so only Builder.build creates a component, after checking both dependencies.
   */
  private DaggerCreateActivitiesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.applicationProvider =
        new Factory<Application>() {
          // Captures builder.appComponent once, while initialize runs. Later edits to the builder
          // do not affect this component.
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // Called again on each get. A null Application from the app component throws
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

    // All three repository factories share the single serviceManagerProvider.
    this.dynamicRepositoryProvider =
            BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.upLoadRepositoryProvider =
            UpLoadRepository_Factory.create(serviceManagerProvider);

    this.activitiesRepositoryProvider =
            ActivitiesRepository_Factory.create(serviceManagerProvider);

    // The argument order must match the injector's create signature: application, dynamic, upload,
    // activities.
    this.activitiesPresenterMembersInjector =
            CreateActivitiesPresenter_MembersInjector.create(
                    applicationProvider, dynamicRepositoryProvider, upLoadRepositoryProvider, activitiesRepositoryProvider);

    // Uses the module stored in the builder, which build has already checked for null.
    this.viewProvider =
            CreateActivitiesPresenterModule_ProvideContractView$app_releaseFactory.create(builder.createActivitiesPresenterModule);

    this.activitiesPresenterProvider =
            CreateActivitiesPresenter_Factory.create(activitiesPresenterMembersInjector, viewProvider);

    this.createActivitiesActivityMembersInjector =
            CreateActivitiesActivity_MembersInjector.create(activitiesPresenterProvider);
  }

  @Override
  public void inject(CreateActivitiesActivity activitiesActivity) {
    // Each call asks activitiesPresenterProvider for a new presenter, so two injected activities
    // never share one.
    createActivitiesActivityMembersInjector.injectMembers(activitiesActivity);
  }

  public static final class Builder {
    public CreateActivitiesPresenterModule createActivitiesPresenterModule;

    public AppComponent appComponent;

    private Builder() {}

    public CreateActivitiesComponent build() {
      // The module is checked first, then the app component. Either missing throws
      // IllegalStateException naming its type.
      if (createActivitiesPresenterModule == null) {
        throw new IllegalStateException(
                CreateActivitiesPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCreateActivitiesComponent(this);
    }

    public Builder setCreateActivitiesPresenterModule(
            CreateActivitiesPresenterModule createActivitiesPresenterModule) {
      // Rejects null at once with NullPointerException, so a null argument fails at the setter and
      // not later in build.
      this.createActivitiesPresenterModule = Preconditions.checkNotNull(createActivitiesPresenterModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
