/*
 * Wires the personal-center screen by building a component from an app-level component, a share
 * module and a presenter module, and using it to inject a PersonalCenterFragment with its
 * presenter. Builder collects the three dependencies, build() checks them, and the constructor
 * runs initialize(), which chains providers. The app component's Application and ServiceManager
 * feed the repository and DAO factories, and those feed the presenter's members injector. That
 * injector and the view provider feed one cached presenter provider, which inject() uses to fill
 * the fragment.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import android.app.Application;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.impl.share.ShareModule_ProvideSharePolicyFactory;
import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPersonalCenterPresenterComponent implements PersonalCenterPresenterComponent {
  public Provider<Application> application;

  public Provider<ServiceManager> serviceManager;

  public Provider<BaseDynamicRepository> dynamicRepository;

  public Provider<UpLoadRepository> upLoadRepository;

  public Provider<BaseCircleRepository> circleRepository;

  public Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBean;

  public Provider<CommentRepository> commentRepository;

  public Provider<SharePolicy> sharePolicy;

  public MembersInjector<PersonalCenterPresenter> presenterMembersInjector;

  public Provider<PersonalCenterContract.View> contractViewProvider;

  public Provider<PersonalCenterPresenter> presenterProvider;

  public MembersInjector<PersonalCenterFragment> fragmentMembersInjector;

  private DaggerPersonalCenterPresenterComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // Calls appComponent.Application() on each get() rather than once at build time; a null result
    // throws NullPointerException with the message below.
    this.application = new Factory<Application>(){
        public final AppComponent appComponent = builder.appComponent;

        @Override
        public Application get() {    
          return Preconditions.checkNotNull(
              appComponent.Application(), "Cannot return null from a non-@Nullable component method");
        }
      };
    // ServiceManager comes through the same pattern, and the four repository factories below all
    // capture this provider, so it must be assigned before them.
    this.serviceManager = new Factory<ServiceManager>(){
        public final AppComponent appComponent = builder.appComponent;

        @Override
        public ServiceManager get() {    
          return Preconditions.checkNotNull(
              appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
        }
      };
    // Each factory keeps the provider reference it is given here, so field order matters: a
    // provider assigned further down would be captured as null.
    this.dynamicRepository = BaseDynamicRepository_Factory.create(serviceManager);
    this.upLoadRepository = UpLoadRepository_Factory.create(serviceManager);
    this.circleRepository = BaseCircleRepository_Factory.create(MembersInjectors.<BaseCircleRepository>noOp(), serviceManager);
    this.sendDynamicDataBean = SendDynamicDataBeanV2GreenDaoImpl_Factory.create(MembersInjectors.<SendDynamicDataBeanV2GreenDaoImpl>noOp(), application);
    this.commentRepository = CommentRepository_Factory.create(serviceManager);
    this.sharePolicy = ShareModule_ProvideSharePolicyFactory.create(builder.shareModule);
    // None of the seven providers passed here is wrapped in DoubleCheck, so each get() the
    // injector makes calls straight through to its factory or to the app component.
    this.presenterMembersInjector = PersonalCenterPresenter_MembersInjector.create(application, dynamicRepository, upLoadRepository, circleRepository, sendDynamicDataBean, commentRepository, sharePolicy);
    this.contractViewProvider = PersonalCenterPresenterModule_ProvidePersonalCenterContractViewFactory.create(builder.presenterModule);
    // DoubleCheck caches the first presenter built, so every fragment injected by this component
    // instance gets the same presenter, and the repositories are resolved only when that first
    // presenter is made.
    this.presenterProvider = DoubleCheck.provider(PersonalCenterPresenter_Factory.create(presenterMembersInjector, contractViewProvider));
    this.fragmentMembersInjector = PersonalCenterFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(PersonalCenterFragment fragment) {  
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    public ShareModule shareModule;

    public PersonalCenterPresenterModule presenterModule;

    public AppComponent appComponent;

    private Builder() {  
    }

    /**
     * All three dependencies are mandatory, and a missing one fails here with an
     * IllegalStateException naming its class instead of failing later inside a provider.
     */
    public PersonalCenterPresenterComponent build() {  
      if (shareModule == null) {  
        throw new IllegalStateException(ShareModule.class.getCanonicalName() + " must be set");
      }
      if (presenterModule == null) {  
        throw new IllegalStateException(PersonalCenterPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {  
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonalCenterPresenterComponent(this);
    }

    /**
     * Each setter rejects null at once through checkNotNull and returns this for chaining; the
     * module's own view is not checked until the presenter is first built.
     */
    public Builder setPresenterModule(PersonalCenterPresenterModule presenterModule) {  
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder setShareModule(ShareModule shareModule) {  
      this.shareModule = Preconditions.checkNotNull(shareModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
