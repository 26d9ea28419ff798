/*
 * Builds the object graph for the knowledge order message list and injects it into a
 * KownOrderMsgListFragment. It follows the same build-then-initialize flow as the order screen,
 * with one extra dependency: a DynamicDetailBeanGreenDaoImpl built from the application. The
 * Builder requires both a presenter module and an AppComponent. initialize chains application and
 * ServiceManager providers from the AppComponent into two repositories and the DAO, then combines
 * them into a members injector for the presenter. The presenter provider is wrapped in DoubleCheck
 * and handed to the fragment's injector, so one component yields at most one presenter.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl_Factory;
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

public final class DaggerKownOrderMsgListPresenterComponent implements KownOrderMsgListPresenterComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public Provider<KownledgeRepository> kownledgeRepositoryProvider;

  public Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanProvider;

  public MembersInjector<KownOrderMsgListPresenter> presenterMembersInjector;

  public Provider<KownOrderMsgListContract.View> contractViewProvider;

  public Provider<KownOrderMsgListPresenter> presenterProvider;

  public MembersInjector<KownOrderMsgListFragment> fragmentMembersInjector;

  private DaggerKownOrderMsgListPresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignments follow dependency order. Reordering them so that a field is read before it is
   * assigned would pass null into the factory that uses it.
   */
  private void initialize(final Builder builder) {

    this.applicationProvider =
        new Factory<Application>() {
          // The AppComponent is read from the builder once, when this provider is created.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // A null from the app component fails here, at get time, with a NullPointerException
            // carrying this message.
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Both repositories are built over the same ServiceManager provider, and neither is wrapped in
    // DoubleCheck here.
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.kownledgeRepositoryProvider =
        KownledgeRepository_Factory.create(serviceManagerProvider);

    // The DAO receives a no-op members injector, so apart from the application passed to its
    // factory, this component performs no field injection on it.
    this.dynamicDetailBeanProvider =
        DynamicDetailBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    // The argument order must match the parameter order of create: application, base dynamic
    // repository, knowledge repository, then DAO.
    this.presenterMembersInjector =
        KownOrderMsgListPresenter_MembersInjector.create(
            applicationProvider,
            baseDynamicRepositoryProvider,
            kownledgeRepositoryProvider,
            dynamicDetailBeanProvider);

    // The view comes from the presenter module held by the builder. build() has already ensured
    // that module is non-null.
    this.contractViewProvider =
        KownOrderMsgListPresenterModule_ProvideContractView$app_releaseFactory.create(builder.presenterModule);

    // DoubleCheck caches the first presenter, so the view lookup and field injection happen once
    // per component.
    this.presenterProvider =
        DoubleCheck.provider(
            KownOrderMsgListPresenter_Factory.create(
                presenterMembersInjector, contractViewProvider));

    this.fragmentMembersInjector =
        KownOrderMsgListFragment_MembersInjector.create(presenterProvider);
  }

  /**
   * A null fragment is rejected by the members injector with a NullPointerException.
   */
  @Override
  public void inject(KownOrderMsgListFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    public KownOrderMsgListPresenterModule presenterModule;

    public AppComponent appComponent;

    private Builder() {}

    public KownOrderMsgListPresenterComponent build() {
      // The module is checked before the AppComponent, so when both are missing the message names
      // the module.
      if (presenterModule == null) {
        throw new IllegalStateException(
            KownOrderMsgListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerKownOrderMsgListPresenterComponent(this);
    }

    /**
     * A null argument fails immediately in checkNotNull, so build() only catches a setter that was
     * never called.
     */
    public Builder presenterModule(KownOrderMsgListPresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
