/*
 * Wires the object graph for the invited-users screen. The Builder collects an
 * InvitedUsersPresenterModule and an AppComponent, and both are required. build() hands them to
 * initialize, which chains providers: the parent component's Application and ServiceManager feed a
 * BaseDynamicRepository factory, and those feed the presenter's members injector. The module
 * supplies the view, and the presenter factory combines all of these for the fragment injector.
 * inject(fragment) then sets the fragment's presenter.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.invited;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInvitedUsersComponent implements InvitedUsersComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public MembersInjector<InvitedUsersPresenter> invitedUsersPresenterMembersInjector;

  public Provider<InvitedUsersContract.View> viewProvider;

  public Provider<InvitedUsersPresenter> presenterProvider;

  public MembersInjector<InvitedUsersFragment> fragmentMembersInjector;

  private DaggerInvitedUsersComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Adapts the parent AppComponent into a Provider; each get() calls the component again and
    // rejects a null result, so a missing Application surfaces when a presenter is injected.
    this.applicationProvider = new Factory<Application>() {
      public final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(
            appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The repository factory consumes serviceManagerProvider, so this assignment must follow it;
    // the statements in initialize run in dependency order.
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.invitedUsersPresenterMembersInjector =
        InvitedUsersPresenter_MembersInjector.create(
            applicationProvider, baseDynamicRepositoryProvider);

    this.viewProvider =
        InvitedUsersPresenterModule_ProvideViewFactory.create(
            builder.presenterModule);

    // Combines construction with the view and the members injector above, so a presenter from this
    // provider arrives with its Application and repository fields already set.
    this.presenterProvider =
        InvitedUsersPresenter_Factory.create(
            invitedUsersPresenterMembersInjector, viewProvider);

    this.fragmentMembersInjector = InvitedUsersFragment_MembersInjector.create(presenterProvider);

  }

  @Override
  public void inject(InvitedUsersFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    public InvitedUsersPresenterModule presenterModule;

    public AppComponent appComponent;

    private Builder() {
    }

    public InvitedUsersComponent build() {
      // Each check throws IllegalStateException naming the missing part if its setter was never
      // called; the setters already reject null arguments, so these checks only catch omission.
      if (presenterModule == null) {
        throw new IllegalStateException(
            InvitedUsersPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInvitedUsersComponent(this);
    }

    public Builder presenterModule(InvitedUsersPresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
