/*
 * Builds the object graph for the coins screen. Builder collects the screen's module and
 * AppComponent, and initialize chains providers so that injecting a CoinsFragment yields a
 * MineIntegrationPresenter. That presenter gets its view from MineCoinsPresenterModule. Its
 * Application, BaseDynamicRepository and BillRepository fields come from factories that read
 * AppComponent, and both repositories are built on AppComponent's ServiceManager. initialize only
 * wires providers; no presenter or repository is created until inject asks for one.
 */
package com.evratix.thinksnsplus.modules.wallet.coins;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BillRepository;
import com.evratix.thinksnsplus.data.source.repository.BillRepository_Factory;
import com.evratix.thinksnsplus.modules.wallet.coins.v2.CoinsFragment;
import com.evratix.thinksnsplus.modules.wallet.coins.v2.CoinsFragment_MembersInjector;
import com.evratix.thinksnsplus.modules.wallet.integration.mine.MineIntegrationContract;
import com.evratix.thinksnsplus.modules.wallet.integration.mine.MineIntegrationPresenter;
import com.evratix.thinksnsplus.modules.wallet.integration.mine.MineIntegrationPresenter_Factory;
import com.evratix.thinksnsplus.modules.wallet.integration.mine.MineIntegrationPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMineCoinsComponent implements MineCoinsComponent {
  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<BillRepository> billRepositoryProvider;

  private MembersInjector<MineIntegrationPresenter> mineIntegrationPresenterMembersInjector;

  private Provider<MineIntegrationContract.View> provideContractViewProvider;

  private Provider<MineIntegrationPresenter> mineIntegrationPresenterProvider;

  private MembersInjector<CoinsFragment> coinsFragmentMembersInjector;

  /**
   * The builder has already checked both inputs, so initialize reads them without null checks.
   */
  private DaggerMineCoinsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Captures appComponent when the graph is built; get asks it again on every call and fails at
    // once if it returns null.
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

    // Both repositories are built from whatever AppComponent.serviceManager returns, through the
    // same provider.
    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.billRepositoryProvider = BillRepository_Factory.create(serviceManagerProvider);

    // Must be assigned before the presenter factory below, which receives it by value; reversing
    // the two steps would hand the factory null.
    this.mineIntegrationPresenterMembersInjector =
        MineIntegrationPresenter_MembersInjector.create(
            applicationProvider, baseDynamicRepositoryProvider, billRepositoryProvider);

    this.provideContractViewProvider =
        MineCoinsPresenterModule_ProvideContractViewFactory.create(builder.mineCoinsPresenterModule);

    this.mineIntegrationPresenterProvider =
        MineIntegrationPresenter_Factory.create(
            mineIntegrationPresenterMembersInjector, provideContractViewProvider);

    // The fragment's injector holds the presenter provider, so each inject call asks that provider
    // for the presenter.
    this.coinsFragmentMembersInjector = CoinsFragment_MembersInjector.create(mineIntegrationPresenterProvider);
  }

  @Override
  public void inject(CoinsFragment fragment) {
    coinsFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MineCoinsPresenterModule mineCoinsPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both the module and AppComponent are required; a missing one throws IllegalStateException
     * naming its class, instead of failing later inside a provider.
     */
    public MineCoinsComponent build() {
      if (mineCoinsPresenterModule == null) {
        throw new IllegalStateException(MineCoinsPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineCoinsComponent(this);
    }

    public Builder mineCoinsPresenterModule(MineCoinsPresenterModule mineCoinsPresenterModule) {
      // Null is refused here as well, so build's checks only catch a setter that was never called.
      this.mineCoinsPresenterModule = Preconditions.checkNotNull(mineCoinsPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
