/*
 * Assembles the QA list screen's object graph and hands its presenter to a QAListFragment. A
 * Builder collects a QAListPresenterModule and an AppComponent, build() checks both, and
 * initialize chains providers from the Application and ServiceManager through the dynamic and QA
 * repositories to the presenter. Unlike the detail component there is no DAO, so the presenter
 * injector takes three providers. The presenter provider is wrapped in DoubleCheck, making one
 * presenter per component instance.
 */
package com.evratix.thinksnsplus.modules.qa.list;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.QAClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.QARepository;
import com.evratix.thinksnsplus.data.source.repository.QARepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.QARepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerQAListComponent implements QAListComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public Provider<QAClient> qaClientProvider;

  public MembersInjector<QARepository> qaRepositoryMembersInjector;

  public Provider<QARepository> qaRepositoryProvider;

  public MembersInjector<QAListPresenter> qaListPresenterMembersInjector;

  public Provider<QAListContract.View> viewProvider;

  public Provider<QAListPresenter> qaListPresenterProvider;

  public MembersInjector<QAListFragment> qaListFragmentMembersInjector;

  /**
   * Reachable only from Builder.build(), which guarantees the module and AppComponent are set.
   */
  private DaggerQAListComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Each provider is created from fields assigned above it; reordering would hand a null provider
   * to a factory and fail only later on get.
   */
  private void initialize(final Builder builder) {  

    // Pulls the Application from the AppComponent on each get and throws NullPointerException if
    // the component returns null.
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

    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);

    // Same adapter for the QAClient; captured from the builder once, when initialize runs.
    this.qaClientProvider =
        new Factory<QAClient>() {
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public QAClient get() {
        
            return Preconditions.checkNotNull(
                appComponent.qaclient(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The QAClient reaches QARepository through this injector, which the repository factory on the
    // next step receives.
    this.qaRepositoryMembersInjector =
        QARepository_MembersInjector.create(qaClientProvider);

    this.qaRepositoryProvider =
        QARepository_Factory.create(qaRepositoryMembersInjector);

    // Three providers, matching the three members QAListPresenter_MembersInjector fills.
    this.qaListPresenterMembersInjector =
        QAListPresenter_MembersInjector.create(
            applicationProvider, baseDynamicRepositoryProvider, qaRepositoryProvider);

    // The list view comes from the builder's module, so whichever view that module returns is the
    // one the presenter is built with.
    this.viewProvider =
        QAListPresenterModule_ProvideListViewFactory.create(builder.module);

    // Memoized: the first get constructs and injects the presenter, and every later get, including
    // for another fragment injected by this component, returns the same instance.
    this.qaListPresenterProvider =
        DoubleCheck.provider(
            QAListPresenter_Factory.create(qaListPresenterMembersInjector, viewProvider));

    this.qaListFragmentMembersInjector =
        QAListFragment_MembersInjector.create(qaListPresenterProvider);
  }

  /**
   * The first call triggers presenter construction; later calls set the same presenter on the
   * fragment.
   */
  @Override
  public void inject(QAListFragment fragment) {
    qaListFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    public QAListPresenterModule module;

    public AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first, then the AppComponent; either missing gives an
     * IllegalStateException naming the class.
     */
    public QAListComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            QAListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQAListComponent(this);
    }

    /**
     * Rejects null at once, so only an unset field can trip the checks in build().
     */
    public Builder module(QAListPresenterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
