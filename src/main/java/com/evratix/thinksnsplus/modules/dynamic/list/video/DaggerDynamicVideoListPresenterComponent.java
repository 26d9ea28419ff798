/*
 * Wires the video list screen. initialize builds a chain of providers once: from the parent
 * AppComponent's Application and ServiceManager, through a BaseDynamicRepository, to a
 * DynamicVideoListPresenter. inject then hands that presenter to a DynamicVideoListActivity. Only
 * the presenter provider is wrapped in DoubleCheck, so every inject on one component instance
 * shares a single presenter. The constructor is private, so the Builder is the only way to get a
 * component, and it needs both the module and the AppComponent before build.
 */
package com.evratix.thinksnsplus.modules.dynamic.list.video;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDynamicVideoListPresenterComponent implements DynamicVideoListPresenterComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public MembersInjector<DynamicVideoListPresenter> dynamicVideoListPresenterMembersInjector;

  public Provider<DynamicVideoListContract.View> provideContractViewProvider;

  public Provider<DynamicVideoListPresenter> dynamicVideoListPresenterProvider;

  public MembersInjector<DynamicVideoListActivity> dynamicVideoListActivityMembersInjector;

  private DaggerDynamicVideoListPresenterComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here: each factory is created from providers assigned above it, so moving an
   * assignment earlier would pass a null provider into a factory. The two anonymous factories copy
   * builder.appComponent when they are created, so later changes to the Builder do not reach them.
   */
  private void initialize(final Builder builder) {  
    this.applicationProvider = new Factory<Application>(){
      public final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {    
        // Asks the parent component on every get. A null answer fails at once with
        // NullPointerException instead of flowing into the repository or presenter.
        Application provided =  appComponent.Application();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }   
    };

    this.serviceManagerProvider = new Factory<ServiceManager>(){
      public final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {    
        ServiceManager provided =  appComponent.serviceManager();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }   
    };

    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.dynamicVideoListPresenterMembersInjector = DynamicVideoListPresenter_MembersInjector.create(applicationProvider, baseDynamicRepositoryProvider);

    this.provideContractViewProvider = DynamicVideoListPresenterModule_ProvideContractView$app_releaseFactory.create(builder.dynamicVideoListPresenterModule);

    // DoubleCheck keeps the first presenter built, so the module's view is read and the members
    // injector runs only once per component instance.
    this.dynamicVideoListPresenterProvider = DoubleCheck.provider(DynamicVideoListPresenter_Factory.create(dynamicVideoListPresenterMembersInjector, provideContractViewProvider));

    this.dynamicVideoListActivityMembersInjector = DynamicVideoListActivity_MembersInjector.create(dynamicVideoListPresenterProvider);
  }

  @Override
  public void inject(DynamicVideoListActivity dynamicVideoListActivity) {
    dynamicVideoListActivityMembersInjector.injectMembers(dynamicVideoListActivity);
  }

  public static final class Builder {
    public DynamicVideoListPresenterModule dynamicVideoListPresenterModule;
  
    public AppComponent appComponent;
  
    private Builder() {
    }
  
    public DynamicVideoListPresenterComponent build() {
      // Both checks happen in build, not in the setters, so leaving out either setter is reported
      // here as an IllegalStateException naming the missing type.
      if (dynamicVideoListPresenterModule == null) {
        throw new IllegalStateException(DynamicVideoListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDynamicVideoListPresenterComponent(this);
    }
  
    public Builder dynamicVideoListPresenterModule(DynamicVideoListPresenterModule dynamicVideoListPresenterModule) {
      // checkNotNull rejects a null module at the setter, so build only has to catch a setter that
      // was never called.
      this.dynamicVideoListPresenterModule = Preconditions.checkNotNull(dynamicVideoListPresenterModule);
      return this;
    }
  
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
