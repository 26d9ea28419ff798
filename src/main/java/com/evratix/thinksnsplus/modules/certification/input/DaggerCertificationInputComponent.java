/*
 * Wires the certification input screen from an AppComponent and a
 * CertificationInputPresenterModule, both of which the Builder requires. The constructor runs
 * initialize, which chains the providers in order. Application from the AppComponent feeds the
 * presenter's members injector, and the module supplies the view. The presenter factory combines
 * the two and is wrapped in DoubleCheck, and the activity injector takes that memoized provider.
 * inject then applies the activity injector to a CertificationInputActivity.
 */
package com.evratix.thinksnsplus.modules.certification.input;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCertificationInputComponent implements CertificationInputComponent {
  public Provider<Application> applicationProvider;

  public MembersInjector<CertificationInputPresenter> certificationInputPresenterMembersInjector;

  public Provider<CertificationInputContract.View> provideCertificationInputContractViewProvider;

  public Provider<CertificationInputPresenter> certificationInputPresenterProvider;

  public MembersInjector<CertificationInputActivity> certificationInputActivityMembersInjector;

  private DaggerCertificationInputComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Calls appComponent.Application() on each get and throws NullPointerException if it returns
    // null.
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
    // Created after applicationProvider, because create keeps the reference it is given.
    this.certificationInputPresenterMembersInjector =
        CertificationInputPresenter_MembersInjector.create(applicationProvider);
    this.provideCertificationInputContractViewProvider =
        CertificationInputPresenterModule_ProvideCertificationInputContractViewFactory
            .create(builder.presenterModule);
    // DoubleCheck makes the first get build the presenter and every later get on this component
    // return that same one.
    this.certificationInputPresenterProvider =
        DoubleCheck.provider(
            CertificationInputPresenter_Factory.create(
                certificationInputPresenterMembersInjector,
                provideCertificationInputContractViewProvider));
    this.certificationInputActivityMembersInjector =
        CertificationInputActivity_MembersInjector.create(certificationInputPresenterProvider);
  }

  /**
   * Goes through CertificationInputActivity_MembersInjector, so a null activity throws
   * NullPointerException.
   */
  @Override
  public void inject(CertificationInputActivity certificationInputActivity) {
    certificationInputActivityMembersInjector.injectMembers(certificationInputActivity);
  }

  public static final class Builder {
    public CertificationInputPresenterModule presenterModule;

    public AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing input, checking presenterModule before
     * appComponent.
     */
    public CertificationInputComponent build() {
      if (presenterModule == null) {
        throw new IllegalStateException(
            CertificationInputPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCertificationInputComponent(this);
    }

    /**
     * Null arguments to either setter throw NullPointerException at once, and a repeated call
     * overwrites the earlier value.
     */
    public Builder presenterModule(CertificationInputPresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
