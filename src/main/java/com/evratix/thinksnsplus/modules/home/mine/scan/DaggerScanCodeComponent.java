/*
 * Wires the scan-code screen's objects together with Dagger. A Builder collects the presenter
 * module and the app component, and build() refuses to continue unless both are set. initialize()
 * then links providers in a fixed order: Application and ServiceManager come from the app
 * component, ServiceManager feeds the BaseDynamicRepository factory, and those two together with
 * the module's view feed the presenter. Finally, inject() hands the cached presenter to the
 * activity.
 */
package com.evratix.thinksnsplus.modules.home.mine.scan;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerScanCodeComponent implements ScanCodeComponent {
  public Provider<ScanCodeContract.View> viewProvider;

  public Provider<ScanCodePresenter> scanCodePresenterProvider;

  public MembersInjector<ScanCodePresenter> scanCodePresenterMembersInjector;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<Application> applicationProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public MembersInjector<ScanCodeActivity> scanCodeActivityMembersInjector;

  private DaggerScanCodeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Bindings taken from the app component are wrapped as providers.
    this.applicationProvider =
        new dagger.internal.Factory<Application>() {
          // The app component is captured when initialize runs, but it is only asked for the
          // Application when get() is called. A null answer at that point fails with
          // NullPointerException.
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceManagerProvider =
        new dagger.internal.Factory<ServiceManager>() {
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The repository factory receives the ServiceManager provider rather than a ServiceManager, so
    // the app component is asked for one only when a repository is made.
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);

    // This must be assigned before scanCodePresenterProvider below, which takes the reference as
    // it stands. Moving the assignment later would hand the factory null.
    this.scanCodePresenterMembersInjector =
        ScanCodePresenter_MembersInjector.create(
            applicationProvider, baseDynamicRepositoryProvider);

    this.viewProvider =
        ScanCodePresenterModule_ProvideScanCodeContractViewFactory.create(builder.module);

    // DoubleCheck keeps the first presenter made, so every inject call on this component instance
    // gets that same presenter instead of a new one.
    this.scanCodePresenterProvider =
        DoubleCheck.provider(
            ScanCodePresenter_Factory.create(scanCodePresenterMembersInjector, viewProvider));

    this.scanCodeActivityMembersInjector =
        ScanCodeActivity_MembersInjector.create(scanCodePresenterProvider);
  }

  @Override
  public void inject(ScanCodeActivity scanCodeActivity) {
    scanCodeActivityMembersInjector.injectMembers(scanCodeActivity);
  }

  public static final class Builder {
    public ScanCodePresenterModule module;

    public AppComponent appComponent;

    private Builder() {}

    public ScanCodeComponent build() {
      // The setters already reject null, so these checks only fire when a setter was never called.
      // The exception message names the missing type.
      if (module == null) {
        throw new IllegalStateException(ScanCodePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerScanCodeComponent(this);
    }

    public Builder setModule(ScanCodePresenterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
