/*
 * Wires the create-circle screen with Dagger. initialize chains providers from an AppComponent and
 * a CreateCirclePresenterModule into a members injector for CreateCircleActivity. The app
 * component supplies the Application and the ServiceManager, and the repositories and the circle
 * DAO are built on those. The presenter gets its view from the module and its data dependencies
 * from its members injector. Callers can only reach the component through builder(), setting both
 * dependencies, then build(), then inject(activity).
 */
package com.evratix.thinksnsplus.modules.circle.create;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCreateCircleComponent implements CreateCircleComponent {
  public Provider<Application> application;

  public Provider<ServiceManager> serviceManager;

  public Provider<BaseDynamicRepository> dynamicRepository;

  public Provider<UpLoadRepository> upLoadRepository;

  public Provider<CircleListBeanGreenDaoImpl> circleListBeanDao;

  public Provider<BaseCircleRepository> circleRepository;

  public MembersInjector<CreateCirclePresenter> presenterMembersInjector;

  public Provider<CreateCircleContract.View> view;

  public Provider<CreateCirclePresenter> presenter;

  public MembersInjector<CreateCircleActivity> activityMembersInjector;

  private DaggerCreateCircleComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Adapts the app component's Application() method to a Provider. Each get() calls it again,
    // and a null result throws NullPointerException with the message below.
    this.application = new Factory<Application>() {
      // Captured when initialize runs, so changing builder.appComponent afterwards does not affect
      // this provider.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
      }
    };

    this.serviceManager = new Factory<ServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {
        return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
      }
    };

    // Each create call receives a field as it stands at that moment, so serviceManager and
    // application must already be assigned above. Moving these lines earlier would pass null
    // providers in.
    this.dynamicRepository = BaseDynamicRepository_Factory.create(serviceManager);

    this.upLoadRepository = UpLoadRepository_Factory.create(serviceManager);

    this.circleListBeanDao =
            CircleListBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), application);

    this.circleRepository =
            BaseCircleRepository_Factory.create(
                    MembersInjectors.noOp(), serviceManager);

    // The presenter provider below is built from only this injector and the view provider, so the
    // application and the four data providers reach the presenter solely through this injector.
    this.presenterMembersInjector =
            CreateCirclePresenter_MembersInjector.create(application, dynamicRepository, upLoadRepository, circleListBeanDao, circleRepository);

    this.view = CreateCirclePresenterModule_ProvideCreateTopicCtractViewFactory.create(builder.module);

    // Needs presenterMembersInjector and view to be set first, and activityMembersInjector in turn
    // needs this provider.
    this.presenter = CreateCirclePresenter_Factory.create(presenterMembersInjector, view);

    this.activityMembersInjector = CreateCircleActivity_MembersInjector.create(presenter);
  }

  @Override
  public void inject(CreateCircleActivity activity) {
    // Delegates to the injector built in initialize. Because the component only comes from
    // build(), both dependencies are present by the time this runs.
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    public CreateCirclePresenterModule module;

    public AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks module first, then appComponent, so when both are missing the message names
     * CreateCirclePresenterModule. Since the fields are public, this also catches values left null
     * by direct assignment.
     */
    public CreateCircleComponent build() {
      if (module == null) {
        throw new IllegalStateException(CreateCirclePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCreateCircleComponent(this);
    }

    /**
     * A null module throws NullPointerException here rather than at build().
     */
    public Builder setModule(CreateCirclePresenterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
