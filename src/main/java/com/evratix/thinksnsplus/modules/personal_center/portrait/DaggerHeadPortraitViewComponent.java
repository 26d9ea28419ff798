/*
 * Builds the object graph for the head portrait screen and injects its activity. The Builder
 * collects the presenter module and the app component. initialize then chains providers so that
 * each one takes the ones set before it: application and service manager from the app component,
 * then a repository from the service manager, then the presenter's members injector, then the view
 * from the module, then a cached presenter. Last comes the activity injector that inject runs.
 */
package com.evratix.thinksnsplus.modules.personal_center.portrait;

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

public final class DaggerHeadPortraitViewComponent implements HeadPortraitViewComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public MembersInjector<HeadPortraitViewPresenter> presenterMembersInjector;

  public Provider<HeadPortraitViewContract.View> viewProvider;

  public Provider<HeadPortraitViewPresenter> presenterProvider;

  public MembersInjector<HeadPortraitViewActivity> activityMembersInjector;

  private DaggerHeadPortraitViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignments must keep this order, because each factory stores the provider fields that are
   * already set. Moving one up would hand it a null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.applicationProvider =
        new Factory<Application>() {
          // The app component is asked again on each get, and a null result fails there with the
          // message below.
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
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
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);
    this.presenterMembersInjector =
        HeadPortraitViewPresenter_MembersInjector.create(
            applicationProvider, baseDynamicRepositoryProvider);
    this.viewProvider =
        HeadPortraitViewPresenterModule_ProvideHeadPortraitViewContractViewFactory.create(
            builder.headPortraitViewPresenterModule);
    // DoubleCheck makes the first get build the presenter, and every later get returns that same
    // instance for the lifetime of this component.
    this.presenterProvider =
        DoubleCheck.provider(
            HeadPortraitViewPresenter_Factory.create(presenterMembersInjector, viewProvider));
    this.activityMembersInjector =
        HeadPortraitViewActivity_MembersInjector.create(presenterProvider);
  }

  /**
   * Gives the activity its presenter through the activity injector built last in initialize.
   */
  @Override
  public void inject(HeadPortraitViewActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    public HeadPortraitViewPresenterModule headPortraitViewPresenterModule;

    public AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required. Missing either one fails here with an IllegalStateException naming
     * the missing type, before any provider is wired.
     */
    public HeadPortraitViewComponent build() {
      if (headPortraitViewPresenterModule == null) {
        throw new IllegalStateException(
            HeadPortraitViewPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHeadPortraitViewComponent(this);
    }

    public Builder headPortraitViewPresenterModule(
        HeadPortraitViewPresenterModule headPortraitViewPresenterModule) {
      // checkNotNull refuses null at once with a NullPointerException, so build only has to catch
      // a setter that was never called.
      this.headPortraitViewPresenterModule = Preconditions.checkNotNull(headPortraitViewPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
