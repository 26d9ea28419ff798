/*
 * Builds the object graph for the knowledge order screen and injects it into a
 * KownledgeOrderActivity. The Builder collects a presenter module and an AppComponent, and build()
 * refuses to continue unless both are set. initialize then wires the providers from the bottom up.
 * Application and ServiceManager come from the AppComponent, and both repositories are built over
 * that ServiceManager. The presenter's members injector takes the application and both
 * repositories, and the presenter provider pairs that injector with the view supplied by the
 * module. inject(activity) passes the activity a DoubleCheck-wrapped presenter provider, so one
 * component instance yields at most one presenter.
 */
package com.evratix.thinksnsplus.modules.kownledge.order;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository_Factory;
import com.evratix.thinksnsplus.modules.kownledge.KownledgeOrderPresenterModule;
import com.evratix.thinksnsplus.modules.kownledge.KownledgeOrderPresenterModule_ProvideContractView$app_releaseFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerKownledgeOrderComponent implements KownledgeOrderComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public Provider<KownledgeRepository> kownledgeRepositoryProvider;

  public MembersInjector<KownledgeOrderPresenter> presenterMembersInjector;

  public Provider<KownledgeOrderContract.View> contractViewProvider;

  public Provider<KownledgeOrderPresenter> presenterProvider;

  public MembersInjector<KownledgeOrderActivity> activityMembersInjector;

  private DaggerKownledgeOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider field is assigned before any later step reads it. Moving a line above the field
   * it uses would pass null into that create call, and the failure would only show when a provider
   * is first used.
   */
  private void initialize(final Builder builder) {

    this.applicationProvider =
        new Factory<Application>() {
          // The AppComponent is captured when initialize runs, so changing builder.appComponent
          // afterwards does not affect this provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // A null Application from the app component is reported here, at get time, as a
            // NullPointerException rather than during build().
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Both repositories are created over the same serviceManagerProvider. Unlike the presenter,
    // neither factory is wrapped in DoubleCheck in this component.
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.kownledgeRepositoryProvider =
        KownledgeRepository_Factory.create(serviceManagerProvider);

    this.presenterMembersInjector =
        KownledgeOrderPresenter_MembersInjector.create(
            applicationProvider, baseDynamicRepositoryProvider, kownledgeRepositoryProvider);

    this.contractViewProvider =
        KownledgeOrderPresenterModule_ProvideContractView$app_releaseFactory.create(builder.presenterModule);

    // DoubleCheck keeps the first presenter it builds. The module's view is therefore fetched, and
    // the members injector run, only once per component; later gets return that same instance.
    this.presenterProvider =
        DoubleCheck.provider(
            KownledgeOrderPresenter_Factory.create(presenterMembersInjector, contractViewProvider));

    this.activityMembersInjector =
        KownledgeOrderActivity_MembersInjector.create(presenterProvider);
  }

  /**
   * A null activity is rejected by the members injector with a NullPointerException.
   */
  @Override
  public void inject(KownledgeOrderActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    public KownledgeOrderPresenterModule presenterModule;

    public AppComponent appComponent;

    private Builder() {}

    /**
     * presenterModule is checked first, so when neither value is set the exception names the
     * module.
     */
    public KownledgeOrderComponent build() {
      if (presenterModule == null) {
        throw new IllegalStateException(
            KownledgeOrderPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerKownledgeOrderComponent(this);
    }

    /**
     * A null argument fails right away in checkNotNull. The checks in build() therefore catch a
     * setter that was never called.
     */
    public Builder presenterModule(KownledgeOrderPresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
