/*
 * Wires the object graph for the coin-rule screen. An app-level component supplies the Application
 * and the ServiceManager, from which the repository, the presenter injector and the presenter
 * factory are chained, and the result is injected into either the activity or the fragment. The
 * Builder must receive both a module and an app component before build. initialize then creates
 * every provider once, in dependency order, and the inject methods only apply the prepared
 * injectors.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.rule;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCoinsObtainRuleComponent implements CoinsObtainRuleComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public MembersInjector<CoinsObtainRulePresenter> presenterMembersInjector;

  public Provider<CoinsObtainRuleContract.View> provideViewProvider;

  public Provider<CoinsObtainRulePresenter> presenterProvider;

  public MembersInjector<CoinsObtainRuleActivity> activityMembersInjector;

  public MembersInjector<CoinsObtainRuleFragment> fragmentMembersInjector;

  private DaggerCoinsObtainRuleComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Adapts the app component's accessor to a Provider. The component is read from the builder
    // once, when initialize runs; each get then calls the accessor again and rejects a null
    // result.
    this.applicationProvider =
        new Factory<Application>() {
          public final AppComponent appComponent = builder.component;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          public final AppComponent appComponent = builder.component;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each assignment from here down uses providers assigned above it, starting with the
    // repository built on the ServiceManager provider, so the order cannot be rearranged.
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.presenterMembersInjector =
        CoinsObtainRulePresenter_MembersInjector.create(
            applicationProvider, baseDynamicRepositoryProvider);

    // The View comes from the module that was passed to the builder.
    this.provideViewProvider =
        CoinsObtainRulePresenterModule_ProvideViewFactory.create(builder.module);

    this.presenterProvider =
        CoinsObtainRulePresenter_Factory.create(presenterMembersInjector, provideViewProvider);

    this.activityMembersInjector =
        CoinsObtainRuleActivity_MembersInjector.create(presenterProvider);

    // The activity and the fragment injectors share the same presenter provider.
    this.fragmentMembersInjector =
        CoinsObtainRuleFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(CoinsObtainRuleActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CoinsObtainRuleFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    public CoinsObtainRulePresenterModule module;

    public AppComponent component;

    private Builder() {}

    public CoinsObtainRuleComponent build() {
      // Both parts are mandatory: build fails with the missing type's name instead of creating a
      // component that breaks at injection time.
      if (module == null) {
        throw new IllegalStateException(
            CoinsObtainRulePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCoinsObtainRuleComponent(this);
    }

    public Builder module(CoinsObtainRulePresenterModule module) {
      // Null arguments are rejected at the setter, so the checks in build only catch a setter that
      // was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder component(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
