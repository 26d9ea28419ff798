/*
 * Wires the new message tip settings screen. A Builder collects the screen's presenter module and
 * the app-wide AppComponent, and build checks both before creating the component. The constructor
 * links a chain of providers once: the application and service manager come from AppComponent,
 * then feed the dynamic repository and the presenter, and end in the activity injector. inject
 * runs that injector on an activity, which asks the chain for a presenter; nothing in this class
 * caches, so each call can yield new presenter and repository objects.
 */
package com.evratix.thinksnsplus.modules.settings.new_msg_tip;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNewMsgTipSettingComponent implements NewMsgTipSettingComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public MembersInjector<NewMsgTipSettingPresenter> newMsgTipSettingPresenterMembersInjector;

  public Provider<NewMsgTipSettingContract.View> provideContractViewProvider;

  public Provider<NewMsgTipSettingPresenter> newMsgTipSettingPresenterProvider;

  public MembersInjector<NewMsgTipSettingActivity> newMsgTipSettingActivityMembersInjector;

  private DaggerNewMsgTipSettingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is built from fields assigned above it, so moving a line
   * earlier would pass a still-null field into the factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.applicationProvider =
        new Factory<Application>() {
          // The app component is copied from the Builder when this provider is created, so later
          // changes to the Builder do not affect this component.
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // Each get asks AppComponent again and throws NullPointerException if it returns null.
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
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);
    this.newMsgTipSettingPresenterMembersInjector =
        NewMsgTipSettingPresenter_MembersInjector.create(
            applicationProvider, baseDynamicRepositoryProvider);
    // Reads builder.presenterModule, which build has already checked for null before calling the
    // constructor.
    this.provideContractViewProvider =
        NewMsgTipSettingPresenterModule_ProvideContractViewFactory.create(
            builder.presenterModule);
    this.newMsgTipSettingPresenterProvider =
        NewMsgTipSettingPresenter_Factory.create(
            newMsgTipSettingPresenterMembersInjector, provideContractViewProvider);
    this.newMsgTipSettingActivityMembersInjector =
        NewMsgTipSettingActivity_MembersInjector.create(newMsgTipSettingPresenterProvider);
  }

  /**
   * Each call runs the full provider chain again and asks the presenter provider for a fresh
   * instance for this activity.
   */
  @Override
  public void inject(NewMsgTipSettingActivity rootView) {
    newMsgTipSettingActivityMembersInjector.injectMembers(rootView);
  }

  public static final class Builder {
    public NewMsgTipSettingPresenterModule presenterModule;

    public AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required; if either is missing, build throws IllegalStateException naming its
     * class, so presenterModule and appComponent must be set before calling build.
     */
    public NewMsgTipSettingComponent build() {
      if (presenterModule == null) {
        throw new IllegalStateException(
            NewMsgTipSettingPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewMsgTipSettingComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException, so build only has to catch setters that were
     * never called.
     */
    public Builder presenterModule(NewMsgTipSettingPresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
