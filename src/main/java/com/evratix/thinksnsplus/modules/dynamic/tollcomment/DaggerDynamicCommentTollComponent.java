/*
 * Builds the graph that injects a DynamicCommentTollActivity with a DynamicCommentTollPresenter.
 * initialize links providers in dependency order: Application and ServiceManager from the parent
 * AppComponent, a BaseDynamicRepository built on the service manager, the presenter's members
 * injector, the view from the module, the presenter factory, and finally the activity injector.
 * Builder requires both the module and the AppComponent before build.
 */
package com.evratix.thinksnsplus.modules.dynamic.tollcomment;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerDynamicCommentTollComponent implements DynamicCommentTollComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public MembersInjector<DynamicCommentTollPresenter> presenterMembersInjector;

  public Provider<DynamicCommentTollContract.View> getViewProvider;

  public Provider<DynamicCommentTollPresenter> presenterProvider;

  public MembersInjector<DynamicCommentTollActivity> activityMembersInjector;

  private DaggerDynamicCommentTollComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The lookup is deferred to get(). A null Application from the parent throws
    // NullPointerException with the message below.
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

    // Follows the same pattern as the application provider, reading the parent's ServiceManager on
    // each get().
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

    // Depends only on the service manager. The same provider feeds both repository fields of the
    // presenter through presenterMembersInjector.
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.presenterMembersInjector =
        DynamicCommentTollPresenter_MembersInjector.create(
            applicationProvider, baseDynamicRepositoryProvider);

    // Reads builder.module now, but the module's view is requested only when a presenter is built.
    this.getViewProvider =
        DynamicCommentTollPresenterModule_ProvideDynamicCommentTollContractViewFactory.create(
            builder.module);

    // Each get() of this factory constructs a new presenter, and no caching wrapper is added here.
    this.presenterProvider =
        DynamicCommentTollPresenter_Factory.create(presenterMembersInjector, getViewProvider);

    // Created last because it needs presenterProvider.
    this.activityMembersInjector =
        DynamicCommentTollActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(DynamicCommentTollActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    public DynamicCommentTollPresenterModule module;

    public AppComponent appComponent;

    private Builder() {}

    public DynamicCommentTollComponent build() {
      // The module is checked first, so if both are missing, the module's message is the one
      // reported.
      if (module == null) {
        throw new IllegalStateException(
            DynamicCommentTollPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDynamicCommentTollComponent(this);
    }

    /**
     * Null is rejected here; the view inside the module is checked only when it is requested.
     */
    public Builder dynamicCommentTollPresenterModule(DynamicCommentTollPresenterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
