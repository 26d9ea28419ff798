/*
 * Builds and wires the object graph for the purchased knowledge screen from an AppComponent and a
 * KownledgeBuyedPresenterModule. The application and ServiceManager come from the AppComponent.
 * The dynamic and knowledge repositories are built from the ServiceManager, and the presenter
 * comes from the module's view plus those dependencies. The presenter is memoized per component
 * instance and handed to every KownledgeBuyedFragment passed to inject.
 */
package com.evratix.thinksnsplus.modules.kownledge.list.buyed;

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

public final class DaggerKownledgeBuyedPresenterComponent implements KownledgeBuyedPresenterComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public Provider<KownledgeRepository> kownledgeRepositoryProvider;

  public MembersInjector<KownledgeBuyedPresenter> kownledgeBuyedPresenterMembersInjector;

  public Provider<KownledgeBuyedContract.View> kownledgeBuyedViewProvider;

  public Provider<KownledgeBuyedPresenter> kownledgeBuyedPresenterProvider;

  public MembersInjector<KownledgeBuyedFragment> kownledgeBuyedFragmentMembersInjector;

  /**
   * Only called from Builder.build after both required dependencies have been checked for null.
   */
  private DaggerKownledgeBuyedPresenterComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Providers are passed by their current value, so each must be assigned before any line that
   * uses it. Moving a line above its inputs would leave a null inside the dependent factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // Calls the AppComponent on every get() and fails with a NullPointerException if it returns
    // null.
    this.applicationProvider = new Factory<Application>() {
      public final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {    
        return Preconditions.checkNotNull(
            appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.serviceManagerProvider = new Factory<ServiceManager>() {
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
    this.kownledgeRepositoryProvider = KownledgeRepository_Factory.create(serviceManagerProvider);
    // Takes three providers; unlike the list screen, this presenter receives no search history
    // DAO.
    this.kownledgeBuyedPresenterMembersInjector =
        KownledgeBuyedPresenter_MembersInjector.create(
            applicationProvider, baseDynamicRepositoryProvider, kownledgeRepositoryProvider);
    // The view is whatever the builder's module returns from provideView.
    this.kownledgeBuyedViewProvider =
        KownledgeBuyedPresenterModule_ProvideContractView$app_releaseFactory.create(
            builder.module);
    // DoubleCheck keeps the first presenter built, so every fragment injected through this
    // component gets that same object.
    this.kownledgeBuyedPresenterProvider =
        DoubleCheck.provider(
            KownledgeBuyedPresenter_Factory.create(
                kownledgeBuyedPresenterMembersInjector, kownledgeBuyedViewProvider));
    this.kownledgeBuyedFragmentMembersInjector =
        KownledgeBuyedFragment_MembersInjector.create(kownledgeBuyedPresenterProvider);
  }

  /**
   * Assigns fragment.presenter from the memoized provider; a null fragment causes a
   * NullPointerException.
   */
  @Override
  public void inject(KownledgeBuyedFragment fragment) {  
    kownledgeBuyedFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    public KownledgeBuyedPresenterModule module;

    public AppComponent appComponent;

    private Builder() {  
    }

    /**
     * When both dependencies are missing, the module is reported first.
     */
    public KownledgeBuyedPresenterComponent build() {  
      if (module == null) {
        throw new IllegalStateException(KownledgeBuyedPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerKownledgeBuyedPresenterComponent(this);
    }

    /**
     * Rejects null immediately with a NullPointerException; the public fields can still be
     * assigned directly, and build catches a null there.
     */
    public Builder setModule(KownledgeBuyedPresenterModule module) {  
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
