/*
 * Builds the object graph for the withdrawals screen: a WithdrawalsActivity receives a
 * WithDrawalsPresenter. The builder requires an app-wide component and a presenter module.
 * initialize wires them into a chain of providers: app services feed the repositories, the
 * repositories and application feed the presenter's member injector, and that injector plus the
 * module's view feed the presenter factory. inject hands the activity to the activity injector,
 * which pulls a fresh presenter through this chain.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BillRepository;
import com.evratix.thinksnsplus.data.source.repository.BillRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWithDrawalsComponent implements WithDrawalsComponent {
  public Provider<Application> application;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public Provider<BillRepository> billRepositoryProvider;

  public MembersInjector<WithDrawalsPresenter> withDrawalsPresenterMembersInjector;

  public Provider<WithDrawalsConstract.View> viewProvider;

  public Provider<WithDrawalsPresenter> withDrawalsPresenterProvider;

  public MembersInjector<WithdrawalsActivity> withdrawalsActivityMembersInjector;

  /**
   * Private so that instances come only from Builder.build, which has already checked that both
   * required parts are present.
   */
  private DaggerWithDrawalsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each create call receives the provider references as they are at
   * that moment, so moving a line above the one that assigns what it uses would pass null into the
   * chain.
   */
  private void initialize(final Builder builder) {
    // Anonymous adapters read the AppComponent captured from the builder at initialization, so
    // later changes to the builder have no effect on this component.
    this.application = new Factory<Application>() {
      public final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        // Asks the app component on every get() and turns a null result into an immediate failure
        // with a clear message.
        return Preconditions.checkNotNull(appComponent.Application(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.serviceManagerProvider = new Factory<ServiceManager>() {
      public final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Both repositories are built from the same service manager provider.
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);
    this.billRepositoryProvider = BillRepository_Factory.create(serviceManagerProvider);
    // The presenter injector receives the application, the base repository and the bill
    // repository, matching the fields the presenter and its base classes declare.
    this.withDrawalsPresenterMembersInjector =
        WithDrawalsPresenter_MembersInjector.create(
            application,
            baseDynamicRepositoryProvider,
            billRepositoryProvider);
    // The view comes from the module instance that was passed to the builder, so the presenter is
    // tied to that particular view.
    this.viewProvider =
        WithDrawalsPresenterModule_ProviewWithDrawalsConstractViewFactory.create(
            builder.presenterModule);
    // Combines constructor injection (the view) with member injection, so every presenter obtained
    // here is fully populated.
    this.withDrawalsPresenterProvider =
        WithDrawalsPresenter_Factory.create(
            withDrawalsPresenterMembersInjector, viewProvider);
    this.withdrawalsActivityMembersInjector =
        WithdrawalsActivity_MembersInjector.create(withDrawalsPresenterProvider);
  }

  @Override
  public void inject(WithdrawalsActivity activity) {
    // Each call injects the given activity with a newly produced presenter; calling it twice on
    // one activity replaces the earlier presenter.
    withdrawalsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    public WithDrawalsPresenterModule presenterModule;

    public AppComponent appComponent;

    private Builder() {}

    public WithDrawalsComponent build() {
      // The module is checked first, so when both parts are missing only the module is named in
      // the exception.
      if (presenterModule == null) {
        throw new IllegalStateException(
            WithDrawalsPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWithDrawalsComponent(this);
    }

    public Builder setPresenterModule(WithDrawalsPresenterModule presenterModule) {
      // Fails at set time on null, so build's checks catch only parts that were never set.
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
