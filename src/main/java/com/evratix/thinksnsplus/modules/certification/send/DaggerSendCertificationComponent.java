/*
 * Wires the send-certification screen's objects together. A Builder collects a
 * SendCertificationPresenterModule and an AppComponent, and build refuses to proceed until both
 * are set. initialize then chains providers: the Application and ServiceManager come from the
 * AppComponent, and the repositories and certification DAO are built from them. The view and the
 * presenter's members injector feed a presenter factory, which is wrapped in DoubleCheck, and
 * inject hands that presenter to an activity. The providers are created in a fixed order because
 * each factory takes the earlier providers as its arguments.
 */
package com.evratix.thinksnsplus.modules.certification.send;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.UserCertificationInfoGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserCertificationInfoGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSendCertificationComponent implements SendCertificationComponent {
  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<UserCertificationInfoGreenDaoImpl> certificationInfoDaoProvider;

  private Provider<UpLoadRepository> upLoadRepositoryProvider;

  private MembersInjector<SendCertificationPresenter> presenterMembersInjector;

  private Provider<SendCertificationContract.View> viewProvider;

  private Provider<SendCertificationPresenter> presenterProvider;

  private MembersInjector<SendCertificationActivity> activityMembersInjector;

  private DaggerSendCertificationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // This anonymous factory calls appComponent.Application() on each get, not during initialize;
    // a null result throws a NullPointerException with the given message.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);

    // The DAO's own fields receive no injection (noOp), so its only input is the Application
    // provider.
    this.certificationInfoDaoProvider =
        UserCertificationInfoGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.upLoadRepositoryProvider = UpLoadRepository_Factory.create(serviceManagerProvider);

    this.presenterMembersInjector =
        SendCertificationPresenter_MembersInjector.create(
            applicationProvider,
            baseDynamicRepositoryProvider,
            certificationInfoDaoProvider,
            upLoadRepositoryProvider);

    this.viewProvider =
        SendCertificationPresenterModule_ProvideSendCertificationContractViewFactory.create(
            builder.presenterModule);

    // DoubleCheck caches the first presenter it builds, so later gets on this component, including
    // repeated inject calls, return that same instance.
    this.presenterProvider =
        DoubleCheck.provider(SendCertificationPresenter_Factory.create(presenterMembersInjector, viewProvider));

    this.activityMembersInjector =
        SendCertificationActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(SendCertificationActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SendCertificationPresenterModule presenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so if both are missing, the error message names
     * SendCertificationPresenterModule.
     */
    public SendCertificationComponent build() {
      if (presenterModule == null) {
        throw new IllegalStateException(
            SendCertificationPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSendCertificationComponent(this);
    }

    public Builder presenterModule(SendCertificationPresenterModule presenterModule) {
      // The setters reject null immediately, so build's null checks only catch a setter that was
      // never called.
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
