/*
 * Assembles the dependencies of the knowledge detail screen and injects them into
 * KownledgeDetailActivity. The Builder supplies a KownledgeDetailContaerPresenterModule and an
 * AppComponent. The service manager from AppComponent feeds two repositories, and these, together
 * with the Application, reach the presenter through its members injector. Unlike the other
 * providers, the presenter provider is wrapped in DoubleCheck, so one component instance keeps a
 * single presenter for every activity it injects.
 */
package com.evratix.thinksnsplus.modules.kownledge.detail.container;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerKownledgeDetailConaterComponent implements KownledgeDetailConaterComponent {
  public Provider<KownledgeDetailContanerContract.View> contractViewProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public Provider<Application> applicationProvider;

  public Provider<KownledgeRepository> kownledgeRepositoryProvider;

  public MembersInjector<KownledgeDetailContanerPresenter> KownledgeDetailContanerPresenterMembersInjector;

  public Provider<KownledgeDetailContanerPresenter> KownledgeDetailContanerPresenterProvider;

  public MembersInjector<KownledgeDetailActivity> createTopicActivityMembersInjector;

  private DaggerKownledgeDetailConaterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters as in any provider chain: the presenter members injector and factory capture
   * fields assigned above them, so they must stay after those assignments.
   */
  private void initialize(final Builder builder) {

    this.contractViewProvider =
        KownledgeDetailContaerPresenterModule_ProvideContractView$app_releaseFactory.create(
            builder.kownledgeDetailContaerPresenterModule);
    // Looked up from AppComponent on each get; a null result throws NullPointerException with this
    // message.
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                this.appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);
    // Uses the same lookup pattern as the service manager, but for the Application.
    this.applicationProvider =
        new Factory<Application>() {
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                this.appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.kownledgeRepositoryProvider = KownledgeRepository_Factory.create(serviceManagerProvider);
    // Arguments follow the injector's create order: application, then base dynamic repository,
    // then knowledge repository.
    this.KownledgeDetailContanerPresenterMembersInjector =
        KownledgeDetailContanerPresenter_MembersInjector.create(
            applicationProvider, baseDynamicRepositoryProvider, kownledgeRepositoryProvider);
    // DoubleCheck.provider memoizes the first presenter built, so later get calls on this
    // component return that instance instead of constructing a new one.
    this.KownledgeDetailContanerPresenterProvider =
        DoubleCheck.provider(KownledgeDetailContanerPresenter_Factory.create(
            KownledgeDetailContanerPresenterMembersInjector, contractViewProvider));
    this.createTopicActivityMembersInjector =
        KownledgeDetailActivity_MembersInjector.create(KownledgeDetailContanerPresenterProvider);
  }

  /**
   * Passes the memoized presenter provider on to the activity, so any presenter obtained from it
   * is the single instance held by this component.
   */
  @Override
  public void inject(KownledgeDetailActivity createTopicActivity) {
    createTopicActivityMembersInjector.injectMembers(createTopicActivity);
  }

  public static final class Builder {
    public KownledgeDetailContaerPresenterModule kownledgeDetailContaerPresenterModule;

    public AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first unset dependency, checking the module before
     * AppComponent.
     */
    public KownledgeDetailConaterComponent build() {
      if (kownledgeDetailContaerPresenterModule == null) {
        throw new IllegalStateException(
            KownledgeDetailContaerPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerKownledgeDetailConaterComponent(this);
    }

    /**
     * Null is rejected here by checkNotNull, so build only reports a module that was never set.
     */
    public Builder kownledgeDetailContaerPresenterModule(
        KownledgeDetailContaerPresenterModule kownledgeDetailContaerPresenterModule) {
      this.kownledgeDetailContaerPresenterModule =
          Preconditions.checkNotNull(kownledgeDetailContaerPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
