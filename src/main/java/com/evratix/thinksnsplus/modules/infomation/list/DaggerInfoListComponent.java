/*
 * Wires the info list screen together. A Builder collects an InfoListPresenterModule and an
 * AppComponent, initialize chains providers from them, and inject hands the finished presenter to
 * an InfoListFragment. The Application and ServiceManager come from the AppComponent, the two
 * repositories are made from the ServiceManager, and the advert DAO is made from the Application.
 * DoubleCheck keeps the presenter, so one component gives the same presenter to every fragment it
 * injects.
 */
package com.evratix.thinksnsplus.modules.infomation.list;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.InfoRepository;
import com.evratix.thinksnsplus.data.source.repository.InfoRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInfoListComponent implements InfoListComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  public Provider<InfoRepository> infoRepositoryProvider;

  public Provider<AllAdvertListBeanGreenDaoImpl> advertListBeanGreenDaoProvider;

  public MembersInjector<InfoListPresenter> infoListPresenterMembersInjector;

  public Provider<InfoListContract.View> viewProvider;

  public Provider<InfoListPresenter> presenterProvider;

  public MembersInjector<InfoListFragment> fragmentMembersInjector;

  /**
   * Private so that a component comes only from Builder.build, which has already checked both
   * inputs.
   */
  private DaggerInfoListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each create call takes the current value of the fields passed to
   * it. For example, serviceManagerProvider must be assigned before the two repository factories,
   * or they would receive null.
   */
  private void initialize(final Builder builder) {
    this.applicationProvider =
        new Factory<Application>() {
          // Read once, when the provider is built, so later changes to the builder's public fields
          // do not reach this component.
          public final AppComponent appComponent = Builder.getAppComponent(builder);

          @Override
          public Application get() {
            // Not cached: each get asks the AppComponent again and throws NullPointerException
            // with this message if it returns null.
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          public final AppComponent appComponent = Builder.getAppComponent(builder);

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.dynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.infoRepositoryProvider = InfoRepository_Factory.create(serviceManagerProvider);

    // The DAO factory gets a MembersInjector that does nothing, so the Application provider is its
    // only real input.
    this.advertListBeanGreenDaoProvider =
        AllAdvertListBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<AllAdvertListBeanGreenDaoImpl>noOp(), applicationProvider);

    this.infoListPresenterMembersInjector =
        InfoListPresenter_MembersInjector.create(
            applicationProvider,
            dynamicRepositoryProvider,
            infoRepositoryProvider,
            advertListBeanGreenDaoProvider);

    // Reads the module that build has already checked for null.
    this.viewProvider =
        InfoListPresenterModule_ProvideInfoListViewFactory.create(
            Builder.getInfoListPresenterModule(builder));

    // One presenter instance per component
    this.presenterProvider =
        DoubleCheck.provider(
            InfoListPresenter_Factory.create(infoListPresenterMembersInjector, viewProvider));

    this.fragmentMembersInjector = InfoListFragment_MembersInjector.create(presenterProvider);
  }

  /**
   * A null fragment makes the injector throw NullPointerException. The first call builds the
   * presenter and later calls reuse it.
   */
  @Override
  public void inject(InfoListFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    public InfoListPresenterModule infoListPresenterModule;

    public AppComponent appComponent;

    public static AppComponent getAppComponent(Builder builder) {
      return builder.appComponent;
    }

    public static InfoListPresenterModule getInfoListPresenterModule(Builder builder) {
      return builder.infoListPresenterModule;
    }

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so with neither set the IllegalStateException
     * names InfoListPresenterModule.
     */
    public InfoListComponent build() {
      if (infoListPresenterModule == null) {
        throw new IllegalStateException(
            InfoListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInfoListComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException, and a second call replaces the earlier
     * module.
     */
    public Builder infoListPresenterModule(InfoListPresenterModule infoListPresenterModule) {
      this.infoListPresenterModule = Preconditions.checkNotNull(infoListPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
