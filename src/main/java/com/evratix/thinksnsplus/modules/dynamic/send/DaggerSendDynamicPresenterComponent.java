/*
 * Wires the send-post screen. From the parent AppComponent's Application and ServiceManager it
 * builds a BaseDynamicRepository, a SendDynamicDataBeanV2GreenDaoImpl and the contract view. It
 * constructs a SendDynamicPresenter from the view and ServiceManager, and inject sets that
 * presenter on a SendDynamicActivity. Only the presenter provider is wrapped in DoubleCheck, so
 * one component instance shares one presenter across injections. Construction goes only through
 * the Builder, which requires both the module and the AppComponent.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSendDynamicPresenterComponent implements SendDynamicPresenterComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanProvider;

  public MembersInjector<SendDynamicPresenter> sendDynamicPresenterMembersInjector;

  public Provider<SendDynamicContract.View> provideSendDynamicContractViewProvider;

  public Provider<SendDynamicPresenter> sendDynamicPresenterProvider;

  public MembersInjector<SendDynamicActivity> sendDynamicActivityMembersInjector;

  private DaggerSendDynamicPresenterComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assignments are in dependency order. Each factory captures providers assigned above it, so
   * moving a line up would hand it a null provider.
   */
  private void initialize(final Builder builder) {  
    this.applicationProvider = new Factory<Application>(){
      public final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {    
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
        // Read from the parent on every get. This one provider feeds both the repository and the
        // presenter's constructor, and a null result throws instead of reaching either.
        ServiceManager provided =  appComponent.serviceManager();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }   
    };

    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);

    // The DAO factory gets a no-op members injector, so the DAO gets no field injection and
    // receives only the Application provider.
    this.sendDynamicDataBeanProvider = SendDynamicDataBeanV2GreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // Takes three providers (application, repository and the DAO); the DAO fills the @Inject field
    // on SendDynamicPresenter.
    this.sendDynamicPresenterMembersInjector = SendDynamicPresenter_MembersInjector.create(applicationProvider, baseDynamicRepositoryProvider, sendDynamicDataBeanProvider);

    this.provideSendDynamicContractViewProvider = SendDynamicPresenterModule_ProvideSendDynamicContractViewFactory.create(builder.sendDynamicPresenterModule);

    // With DoubleCheck, the presenter constructor runs once per component instance, and so do its
    // reads of the circle and detail DAOs from the global app component.
    this.sendDynamicPresenterProvider = DoubleCheck.provider(SendDynamicPresenter_Factory.create(sendDynamicPresenterMembersInjector, provideSendDynamicContractViewProvider, serviceManagerProvider));

    this.sendDynamicActivityMembersInjector = SendDynamicActivity_MembersInjector.create(sendDynamicPresenterProvider);
  }

  @Override
  public void inject(SendDynamicActivity sendDynamicActivity) {
    sendDynamicActivityMembersInjector.injectMembers(sendDynamicActivity);
  }

  public static final class Builder {
    public SendDynamicPresenterModule sendDynamicPresenterModule;
  
    public AppComponent appComponent;
  
    private Builder() {
    }
  
    public SendDynamicPresenterComponent build() {
      // A missing module or AppComponent is reported here as IllegalStateException; the setters
      // already reject null.
      if (sendDynamicPresenterModule == null) {
        throw new IllegalStateException(SendDynamicPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSendDynamicPresenterComponent(this);
    }
  
    public Builder sendDynamicPresenterModule(SendDynamicPresenterModule sendDynamicPresenterModule) {
      this.sendDynamicPresenterModule = Preconditions.checkNotNull(sendDynamicPresenterModule);
      return this;
    }
  
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
