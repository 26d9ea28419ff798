/*
 * Builds and wires the object graph for the knowledge list screen, starting from an AppComponent
 * and a KownledgeListPresenterModule. The application and ServiceManager come from the
 * AppComponent. Repositories and the search history DAO are built from those two, and the
 * presenter comes from the module's view plus those dependencies. The presenter is memoized per
 * component instance. inject then hands that presenter to a KownledgeListFragment, so every
 * fragment injected by one component shares the same presenter.
 */
package com.evratix.thinksnsplus.modules.kownledge.list;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerKownledgeListPresenterComponent implements KownledgeListPresenterComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public Provider<KownledgeRepository> kownledgeRepositoryProvider;

  public Provider<SearchHistoryBeanGreenDaoImpl> searchHistoryBeanGreenDaoImplProvider;

  public MembersInjector<KownledgeListPresenter> kownledgeListPresenterMembersInjector;

  public Provider<KownledgeListContract.View> kownledgeListViewProvider;

  public Provider<KownledgeListPresenter> kownledgeListPresenterProvider;

  public MembersInjector<KownledgeListFragment> kownledgeListFragmentMembersInjector;

  /**
   * Only reachable through Builder.build, which has already checked that both module and
   * appComponent are set, so initialize never sees a null builder dependency.
   */
  private DaggerKownledgeListPresenterComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Each factory captures the current value of the providers it is given, so assignment order
   * matters. A provider must be assigned before any line that passes it on, or the dependent
   * factory would keep a null reference.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // Asks the AppComponent on every get() and throws a NullPointerException with this message if
    // it returns null; nothing is cached here.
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
    // Both repositories are built from the same serviceManagerProvider, so they depend on whatever
    // ServiceManager the AppComponent supplies.
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);
    this.kownledgeRepositoryProvider = KownledgeRepository_Factory.create(serviceManagerProvider);
    // MembersInjectors.noOp() injects nothing, so the DAO receives only the Application through
    // its constructor.
    this.searchHistoryBeanGreenDaoImplProvider =
        SearchHistoryBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), applicationProvider);
    this.kownledgeListPresenterMembersInjector =
        KownledgeListPresenter_MembersInjector.create(
            applicationProvider,
            baseDynamicRepositoryProvider,
            kownledgeRepositoryProvider,
            searchHistoryBeanGreenDaoImplProvider);
    // The view comes from the module passed to the builder, so the module must already hold the
    // view it should return.
    this.kownledgeListViewProvider =
        KownledgeListPresenterModule_ProvideContractView$app_releaseFactory.create(
            builder.module);
    // DoubleCheck memoizes the first presenter created, so repeated get() calls on this component
    // return the same instance. A new component yields a new presenter.
    this.kownledgeListPresenterProvider =
        DoubleCheck.provider(
            KownledgeListPresenter_Factory.create(
                kownledgeListPresenterMembersInjector, kownledgeListViewProvider));
    this.kownledgeListFragmentMembersInjector =
        KownledgeListFragment_MembersInjector.create(kownledgeListPresenterProvider);
  }

  /**
   * Sets fragment.presenter from the memoized provider. A null fragment raises a
   * NullPointerException inside the injector.
   */
  @Override
  public void inject(KownledgeListFragment fragment) {  
    kownledgeListFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    public KownledgeListPresenterModule module;

    public AppComponent appComponent;

    private Builder() {  
    }

    /**
     * The module is checked first, so if neither dependency is set the exception names the module.
     */
    public KownledgeListPresenterComponent build() {  
      if (module == null) {
        throw new IllegalStateException(KownledgeListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerKownledgeListPresenterComponent(this);
    }

    /**
     * A null argument fails at once with a NullPointerException rather than later in build.
     */
    public Builder kownledgeListPresenterModule(KownledgeListPresenterModule module) {  
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
