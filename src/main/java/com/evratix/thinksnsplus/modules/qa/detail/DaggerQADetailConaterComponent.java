/*
 * Assembles the QA detail screen's object graph and hands its presenter to a QADetailActivity. A
 * Builder collects a QADetailContaerPresenterModule and an AppComponent, build() checks both and
 * constructs the component, and initialize chains providers from application-wide objects through
 * repositories and a DAO to the presenter, ending in an injector for the activity. The presenter
 * provider is wrapped in DoubleCheck, so one component instance yields one shared presenter; the
 * other providers are not wrapped here.
 */
package com.evratix.thinksnsplus.modules.qa.detail;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl_Factory;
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
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerQADetailConaterComponent implements QADetailConaterComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanProvider;

  public Provider<QAClient> qaClientProvider;

  public MembersInjector<QARepository> qaRepositoryMembersInjector;

  public Provider<QARepository> qaRepositoryProvider;

  public MembersInjector<QADetailContanerPresenter> qaDetailPresenterMembersInjector;

  public Provider<QADetailContanerContract.View> qaDetailViewProvider;

  public Provider<QADetailContanerPresenter> qaDetailPresenterProvider;

  public MembersInjector<QADetailActivity> qaDetailActivityMembersInjector;

  /**
   * Private, so the only way in is Builder.build(), which has already ensured both builder fields
   * are non-null before initialize reads them.
   */
  private DaggerQADetailConaterComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each create call reads provider fields assigned earlier in this method, so
   * moving an assignment below its first use would pass a still-null field into a factory.
   */
  private void initialize(final Builder builder) {  

    // Adapter that asks the AppComponent for the Application on every get; checkNotNull turns a
    // null answer into a NullPointerException carrying the message.
    this.applicationProvider =
        new Factory<Application>() {
          // Captured when the adapter is built, so setting a different AppComponent on the builder
          // later does not affect this provider.
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
        
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same adapter pattern as the Application provider, here for the ServiceManager that the
    // dynamic repository factory needs.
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

    // The DAO factory receives Dagger's no-op members injector, which does nothing when applied,
    // plus the Application provider.
    this.dynamicDetailBeanProvider =
        DynamicDetailBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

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

    // QARepository receives its QAClient through this injector, which QARepository_Factory is
    // given on the next step.
    this.qaRepositoryMembersInjector =
        QARepository_MembersInjector.create(qaClientProvider);

    this.qaRepositoryProvider =
        QARepository_Factory.create(qaRepositoryMembersInjector);

    // The presenter's fields come from four providers; a missing or reordered argument here would
    // set the wrong member or none.
    this.qaDetailPresenterMembersInjector =
        QADetailContanerPresenter_MembersInjector.create(
            applicationProvider,
            baseDynamicRepositoryProvider,
            dynamicDetailBeanProvider,
            qaRepositoryProvider);

    // The view is whatever the builder's module returns from provideContract, so the presenter is
    // bound to that module's view.
    this.qaDetailViewProvider =
        QADetailContaerPresenterModule_ProvideContractViewFactory.create(builder.module);

    // DoubleCheck memoizes: the first get builds the presenter (view first, then fields) and every
    // later get returns that same instance.
    this.qaDetailPresenterProvider =
        DoubleCheck.provider(
            QADetailContanerPresenter_Factory.create(
                qaDetailPresenterMembersInjector, qaDetailViewProvider));

    this.qaDetailActivityMembersInjector =
        QADetailActivity_MembersInjector.create(qaDetailPresenterProvider);
  }

  /**
   * The first inject call is what actually constructs the presenter; later calls reuse it through
   * the DoubleCheck provider.
   */
  @Override
  public void inject(QADetailActivity qaDetailActivity) {
    qaDetailActivityMembersInjector.injectMembers(qaDetailActivity);
  }

  public static final class Builder {
    public QADetailContaerPresenterModule module;

    public AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so when both are missing the exception names
     * only the module class.
     */
    public QADetailConaterComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            QADetailContaerPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQADetailConaterComponent(this);
    }

    /**
     * Null is rejected here with a NullPointerException, so build() can only fail on a field that
     * was never set.
     */
    public Builder module(QADetailContaerPresenterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
