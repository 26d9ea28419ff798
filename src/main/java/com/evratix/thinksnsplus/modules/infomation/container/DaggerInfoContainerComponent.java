/*
 * Wires the objects an InfoActivity needs, ending in one InfoContainerPresenter. A Builder
 * collects an InfoContainerPresenterModule and an AppComponent, and build() checks both before the
 * private constructor runs initialize(). initialize() chains providers in order: the
 * AppComponent's Application and ServiceManager, then the two repositories, then the presenter's
 * members injector and view, and finally a cached presenter provider. inject() passes that
 * presenter to the activity, so every activity injected through one component instance receives
 * the same presenter.
 */
package com.evratix.thinksnsplus.modules.infomation.container;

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

public final class DaggerInfoContainerComponent implements InfoContainerComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public Provider<InfoRepository> infoRepositoryProvider;

  public MembersInjector<InfoContainerPresenter> infoContainerPresenterMembersInjector;

  public Provider<InfoMainContract.InfoContainerView> provideInfoContainerViewProvider;

  public Provider<InfoContainerPresenter> infoContainerPresenterProvider;

  public MembersInjector<InfoActivity> infoActivityMembersInjector;

  private DaggerInfoContainerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each get() asks the AppComponent again and does not cache the result. A null from
    // Application() becomes a NullPointerException with the given message. The AppComponent
    // reference is copied from the builder when this provider is created, so later changes to the
    // builder never reach it.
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

    // Both repository factories share the one serviceManagerProvider, so it must be assigned
    // above. Each create call captures the field's current value, so moving these lines earlier
    // would capture null.
    this.baseDynamicRepositoryProvider =
            BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.infoRepositoryProvider = InfoRepository_Factory.create(serviceManagerProvider);

    this.infoContainerPresenterMembersInjector =
        InfoContainerPresenter_MembersInjector.create(
            applicationProvider, baseDynamicRepositoryProvider, infoRepositoryProvider);

    this.provideInfoContainerViewProvider =
        InfoContainerPresenterModule_ProvideInfoContainerViewFactory.create(
            builder.infoContainerPresenterModule);

    // DoubleCheck builds the presenter on the first get() and returns that same instance
    // afterwards, locking against concurrent first calls. As a result, the module's view is also
    // requested only when the presenter is first built.
    this.infoContainerPresenterProvider =
        DoubleCheck.provider(
            InfoContainerPresenter_Factory.create(
                infoContainerPresenterMembersInjector, provideInfoContainerViewProvider));

    this.infoActivityMembersInjector =
        InfoActivity_MembersInjector.create(infoContainerPresenterProvider);
  }

  @Override
  public void inject(InfoActivity activity) {
    infoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    public InfoContainerPresenterModule infoContainerPresenterModule;

    public AppComponent appComponent;

    private Builder() {}

    public InfoContainerComponent build() {
      // Both checks run at build time. A missing module or AppComponent therefore fails here with
      // IllegalStateException instead of later, during injection.
      if (infoContainerPresenterModule == null) {
        throw new IllegalStateException(
            InfoContainerPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInfoContainerComponent(this);
    }

    public Builder infoContainerPresenterModule(InfoContainerPresenterModule infoContainerPresenterModule) {
      // A null argument throws NullPointerException immediately, so the checks in build() only
      // ever see fields that were never set.
      this.infoContainerPresenterModule = Preconditions.checkNotNull(infoContainerPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
