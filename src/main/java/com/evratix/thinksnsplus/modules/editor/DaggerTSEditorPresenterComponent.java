/*
 * Builds the object graph for the editor screen. A Builder collects an AppComponent and a
 * TSEditorPresenterModule, and build() checks that both are set. initialize() then chains
 * providers from those two sources into a presenter provider and finally an activity members
 * injector. Application and ServiceManager come from the AppComponent, the two repositories are
 * built from the ServiceManager, and the contract view comes from the module. inject(activity) is
 * the only method that uses the chain, and it relies on initialize() having run from the
 * constructor.
 */
package com.evratix.thinksnsplus.modules.editor;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTSEditorPresenterComponent implements TSEditorPresenterComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public Provider<UpLoadRepository> upLoadRepositoryProvider;

  public MembersInjector<TSEditorPresenter> tSEditorPresenterMembersInjector;

  public Provider<TSEditorContract.View> provideContractView$app_releaseProvider;

  public Provider<TSEditorPresenter> tSEditorPresenterProvider;

  public MembersInjector<TSEditorActivity> tSEditorActivityMembersInjector;

  private DaggerTSEditorPresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each get() calls the AppComponent again and rejects a null result with a
    // NullPointerException, so nothing is cached at this level. The component reference is copied
    // from the builder when initialize() runs.
    this.applicationProvider =
        new Factory<Application>() {
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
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

    // Assignment order matters because each create call captures the provider field as it is at
    // that moment. serviceManagerProvider must be set before these two lines, and the same holds
    // down the chain, or a null provider would be stored.
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.upLoadRepositoryProvider =
        UpLoadRepository_Factory.create(serviceManagerProvider);

    this.tSEditorPresenterMembersInjector =
        TSEditorPresenter_MembersInjector.create(
            applicationProvider, baseDynamicRepositoryProvider, upLoadRepositoryProvider);

    this.provideContractView$app_releaseProvider =
        TSEditorPresenterModule_ProvideContractView$app_releaseFactory.create(builder.module);

    // DoubleCheck memoizes the factory, so within one component the first request builds the
    // presenter and later requests, such as a second inject call, get that same instance.
    this.tSEditorPresenterProvider =
        DoubleCheck.provider(
            TSEditorPresenter_Factory.create(
                tSEditorPresenterMembersInjector, provideContractView$app_releaseProvider));

    this.tSEditorActivityMembersInjector =
        TSEditorActivity_MembersInjector.create(tSEditorPresenterProvider);
  }

  @Override
  public void inject(TSEditorActivity activity) {
    tSEditorActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    public AppComponent appComponent;

    public TSEditorPresenterModule module;

    private Builder() {
    }

    public TSEditorPresenterComponent build() {
      // The module is checked first, so if neither dependency was set the exception names
      // TSEditorPresenterModule, not AppComponent.
      if (module == null) {
        throw new IllegalStateException(TSEditorPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTSEditorPresenterComponent(this);
    }

    public Builder setModule(TSEditorPresenterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
