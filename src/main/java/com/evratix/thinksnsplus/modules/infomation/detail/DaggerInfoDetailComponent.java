/*
 * Wires the objects an InfoDetailActivity needs, ending in one InfoDetailPresenter. A Builder
 * takes an InfoDetailPresenterModule and an AppComponent, and build() checks both before
 * initialize() runs. initialize() links providers in order: the AppComponent's Application and
 * ServiceManager, the two repositories built from that ServiceManager, the presenter's members
 * injector, the module's view, and a cached presenter provider. inject() gives that presenter to
 * the activity, so activities injected through one component instance share one presenter.
 */
package com.evratix.thinksnsplus.modules.infomation.detail;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.InfoRepository;
import com.evratix.thinksnsplus.data.source.repository.InfoRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInfoDetailComponent implements InfoDetailComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public Provider<InfoRepository> infoRepositoryProvider;

  public MembersInjector<InfoDetailPresenter> infoDetailPresenterMembersInjector;

  public Provider<InfoDetailContract.View> provideContractViewProvider;

  public Provider<InfoDetailPresenter> infoDetailPresenterProvider;

  public MembersInjector<InfoDetailActivity> infoDetailActivityMembersInjector;

  private DaggerInfoDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each get() calls the AppComponent again with no caching, and a null result throws
    // NullPointerException. The AppComponent is captured from the builder when this provider is
    // created.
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

    // serviceManagerProvider must already be assigned, because each create call captures the
    // field's current value. Reordering these lines would capture null and fail only later, when
    // get() is called.
    this.baseDynamicRepositoryProvider =
            BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.infoRepositoryProvider = InfoRepository_Factory.create(serviceManagerProvider);

    this.infoDetailPresenterMembersInjector =
        InfoDetailPresenter_MembersInjector.create(
            applicationProvider, baseDynamicRepositoryProvider, infoRepositoryProvider);

    this.provideContractViewProvider =
        InfoDetailPresenterModule_ProvideContractViewFactory.create(builder.infoDetailPresenterModule);

    // DoubleCheck keeps the first presenter built and returns it on every later get(). The
    // module's provideContractView() is therefore reached only when that first presenter is built.
    this.infoDetailPresenterProvider =
        DoubleCheck.provider(
            InfoDetailPresenter_Factory.create(
                infoDetailPresenterMembersInjector, provideContractViewProvider));

    this.infoDetailActivityMembersInjector =
        InfoDetailActivity_MembersInjector.create(infoDetailPresenterProvider);
  }

  @Override
  public void inject(InfoDetailActivity activity) {
    infoDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    public InfoDetailPresenterModule infoDetailPresenterModule;

    public AppComponent appComponent;

    private Builder() {}

    public InfoDetailComponent build() {
      // Missing inputs fail here with IllegalStateException rather than during injection.
      if (infoDetailPresenterModule == null) {
        throw new IllegalStateException(
            InfoDetailPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInfoDetailComponent(this);
    }

    public Builder infoDetailPresenterModule(InfoDetailPresenterModule infoDetailPresenterModule) {
      // A null argument throws NullPointerException right away, so build() only ever sees fields
      // that were never set.
      this.infoDetailPresenterModule = Preconditions.checkNotNull(infoDetailPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
