/*
 * Wires the certification detail screen by building a graph of providers that turns an
 * AppComponent and a CertificationDetailPresenterModule into a CertificationDetailPresenter, then
 * hands that presenter to a CertificationDetailActivity. The Builder collects both inputs and
 * build checks that they are set. The constructor then runs initialize once, which assigns every
 * provider and injector field in dependency order. Application and ServiceManager come from the
 * AppComponent, and every DAO provider depends on Application. AuthRepository needs thirteen DAOs
 * plus ServiceManager, UserInfoRepository needs AuthRepository, and the presenter needs
 * Application, BaseDynamicRepository, the certification-info DAO and UserInfoRepository. After
 * build, inject is the only entry point.
 */
package com.evratix.thinksnsplus.modules.certification.detail;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentedBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.CommentedBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.DigedBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DigedBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicToolBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicToolBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.FeedTypeGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FeedTypeGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.HotExcluedIdGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.HotExcluedIdGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.RechargeSuccessBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.RechargeSuccessBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.SystemConversationBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SystemConversationBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.TopDynamicBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.TopDynamicBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.UserCertificationInfoGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserCertificationInfoGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.UserTagBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserTagBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCertificationDetailComponent implements CertificationDetailComponent {
  /**
   * Every provider and injector field here is assigned in initialize and nowhere else in this
   * class. Each one stays null until the constructor has run that method.
   */
  public Provider<UserCertificationInfoGreenDaoImpl> getUserCertificationInfoGreenDaoImplProvider;

  public Provider<DynamicCommentBeanGreenDaoImpl> getDynamicCommentBeanGreenDaoImplProvider;

  public Provider<TopDynamicBeanGreenDaoImpl> getTopDynamicBeanGreenDaoImplProvider;

  public Provider<Application> applicationProvider;

  public Provider<FeedTypeGreenDaoImpl> getFeedTypeGreenDaoImplProvider;

  public Provider<UserTagBeanGreenDaoImpl> getUserTagBeanGreenDaoImplProvider;

  public Provider<HotExcluedIdGreenDaoImpl> getHotExcluedIdGreenDaoImplProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public Provider<AuthRepository> authRepositoryProvider;

  public MembersInjector<AuthRepository> authRepositoryMembersInjector;

  public Provider<RechargeSuccessBeanGreenDaoImpl> getRechargeSuccessBeanGreenDaoImplProvider;

  public Provider<CircleListBeanGreenDaoImpl> getCircleListBeanGreenDaoImplProvider;

  public MembersInjector<CertificationDetailPresenter> certificationDetailPresenterMembersInjector;

  public Provider<DynamicDetailBeanGreenDaoImpl> getDynamicDetailBeanGreenDaoImplProvider;

  public Provider<DigedBeanGreenDaoImpl> getDigedBeanGreenDaoImplProvider;

  public Provider<DynamicToolBeanGreenDaoImpl> getDynamicToolBeanGreenDaoImplProvider;

  /**
   * This provider is wrapped in DoubleCheck, so the first get builds the presenter and every later
   * get on this component returns that same instance. A new component gives a new presenter.
   */
  public Provider<CertificationDetailPresenter> certificationDetailPresenterProvider;

  public Provider<SystemConversationBeanGreenDaoImpl> getSystemConversationBeanGreenDaoImplProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<CommentedBeanGreenDaoImpl> getCommentedBeanGreenDaoImplProvider;

  public Provider<UserInfoBeanGreenDaoImpl> getUserInfoBeanGreenDaoImplProvider;

  public Provider<UserInfoRepository> userInfoRepositoryProvider;

  public MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  public MembersInjector<CertificationDetailActivity> certificationDetailActivityMembersInjector;

  public Provider<CertificationDetailContract.View> provideCertificationDetailContractViewProvider;

  private DaggerCertificationDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Reads the AppComponent held by the Builder at the moment initialize runs. It calls
    // Application() again on each get, and a null return throws NullPointerException with the
    // message below rather than passing null on to the DAOs and the presenter.
    this.applicationProvider =
        new Factory<Application>() {
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Works the same way for ServiceManager. It must be assigned before the repository factories
    // below, because create stores the provider reference it is given, and a field that is still
    // null would be stored as null.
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
    // BaseDynamicRepository depends only on ServiceManager, so it can be created right after that
    // provider.
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);
    // Each DAO factory gets a no-op members injector and the Application provider. None of them is
    // wrapped in DoubleCheck, so whether a DAO instance is reused is left to its own factory.
    this.getUserCertificationInfoGreenDaoImplProvider =
        UserCertificationInfoGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.getUserInfoBeanGreenDaoImplProvider =
        UserInfoBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.getDynamicDetailBeanGreenDaoImplProvider =
        DynamicDetailBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), applicationProvider);
    this.getTopDynamicBeanGreenDaoImplProvider =
        TopDynamicBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.getDynamicToolBeanGreenDaoImplProvider =
        DynamicToolBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.getDynamicCommentBeanGreenDaoImplProvider =
        DynamicCommentBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), applicationProvider);
    this.getHotExcluedIdGreenDaoImplProvider =
        HotExcluedIdGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.getFeedTypeGreenDaoImplProvider =
        FeedTypeGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.getDigedBeanGreenDaoImplProvider =
        DigedBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.getCommentedBeanGreenDaoImplProvider =
        CommentedBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.getSystemConversationBeanGreenDaoImplProvider =
        SystemConversationBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), applicationProvider);
    this.getRechargeSuccessBeanGreenDaoImplProvider =
        RechargeSuccessBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), applicationProvider);
    this.getCircleListBeanGreenDaoImplProvider =
        CircleListBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.getUserTagBeanGreenDaoImplProvider =
        UserTagBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // AuthRepository is built in two parts. This injector carries Application and the thirteen DAO
    // providers assigned above, and the factory below receives it together with ServiceManager.
    // Every DAO provider must therefore be assigned before this line.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            applicationProvider,
            getUserInfoBeanGreenDaoImplProvider,
            getDynamicDetailBeanGreenDaoImplProvider,
            getTopDynamicBeanGreenDaoImplProvider,
            getDynamicToolBeanGreenDaoImplProvider,
            getDynamicCommentBeanGreenDaoImplProvider,
            getHotExcluedIdGreenDaoImplProvider,
            getFeedTypeGreenDaoImplProvider,
            getDigedBeanGreenDaoImplProvider,
            getCommentedBeanGreenDaoImplProvider,
            getSystemConversationBeanGreenDaoImplProvider,
            getRechargeSuccessBeanGreenDaoImplProvider,
            getCircleListBeanGreenDaoImplProvider,
            getUserTagBeanGreenDaoImplProvider);
    this.authRepositoryProvider =
        AuthRepository_Factory.create(authRepositoryMembersInjector, serviceManagerProvider);
    // UserInfoRepository's injector takes authRepositoryProvider, which is why this step comes
    // after the AuthRepository factory. Moving it earlier would store a null provider.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(authRepositoryProvider);
    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);
    // The presenter receives Application, BaseDynamicRepository, the certification-info DAO and
    // UserInfoRepository through this members injector. Its view arrives separately through the
    // constructor, via the provider below.
    this.certificationDetailPresenterMembersInjector =
        CertificationDetailPresenter_MembersInjector.create(
            applicationProvider,
            baseDynamicRepositoryProvider,
            getUserCertificationInfoGreenDaoImplProvider,
            userInfoRepositoryProvider);
    // Uses the module held by the Builder, which build has already checked is set.
    this.provideCertificationDetailContractViewProvider =
        CertificationDetailPresenterModule_ProvideCertificationDetailContractViewFactory
            .create(builder.presenterModule);
    this.certificationDetailPresenterProvider =
        DoubleCheck.provider(
            CertificationDetailPresenter_Factory.create(
                certificationDetailPresenterMembersInjector,
                provideCertificationDetailContractViewProvider));
    // The activity injector receives the memoized presenter provider, so every activity injected
    // through this component gets the same presenter.
    this.certificationDetailActivityMembersInjector =
        CertificationDetailActivity_MembersInjector.create(certificationDetailPresenterProvider);
  }

  /**
   * Delegates to the activity injector assigned last in initialize. Calling inject twice on one
   * component hands both activities the same presenter.
   */
  @Override
  public void inject(CertificationDetailActivity certificationDetailActivity) {
    certificationDetailActivityMembersInjector.injectMembers(certificationDetailActivity);
  }

  /**
   * Setters reject null at once with NullPointerException, and calling a setter a second time
   * replaces the earlier value.
   */
  public static final class Builder {
    public CertificationDetailPresenterModule presenterModule;

    public AppComponent appComponent;

    private Builder() {}

    /**
     * Checks presenterModule first, then appComponent, and throws IllegalStateException for the
     * first one missing. For example, a Builder given only appComponent fails with the module's
     * canonical name followed by " must be set".
     */
    public CertificationDetailComponent build() {
      if (presenterModule == null) {
        throw new IllegalStateException(
            CertificationDetailPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCertificationDetailComponent(this);
    }

    public Builder presenterModule(CertificationDetailPresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
