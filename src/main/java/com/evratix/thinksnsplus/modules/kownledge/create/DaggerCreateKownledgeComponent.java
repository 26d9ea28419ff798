/*
 * Assembles the dependencies of the knowledge-creation screen and injects them into
 * CreateKownledgeActivity. The Builder collects a CreateKownledgePresenterModule and an
 * AppComponent. The initialize method then chains providers: the service manager from AppComponent
 * feeds three repositories, and the Application feeds a categories DAO. All of these reach the
 * presenter through its members injector. The presenter provider builds a presenter around the
 * module's view, fills its fields, and is handed to the activity injector that inject runs. No
 * provider here is wrapped in DoubleCheck, so this component adds no caching of its own.
 */
package com.evratix.thinksnsplus.modules.kownledge.create;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.KownledgeCategoriesBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.KownledgeCategoriesBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCreateKownledgeComponent implements CreateKownledgeComponent {
  public Provider<CreateKownledgeContract.View> contractViewProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public Provider<UpLoadRepository> upLoadRepositoryProvider;

  public Provider<KownledgeCategoriesBeanGreenDaoImpl> categoriesBeanDaoProvider;

  public Provider<Application> applicationProvider;

  public Provider<KownledgeRepository> kownledgeRepositoryProvider;

  public MembersInjector<CreateKownledgePresenter> createKownledgePresenterMembersInjector;

  public Provider<CreateKownledgePresenter> createKownledgePresenterProvider;

  public MembersInjector<CreateKownledgeActivity> createKownledgeActivityMembersInjector;

  private DaggerCreateKownledgeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order because each create call captures the providers
   * assigned above it. Moving a line earlier would capture a null field, which would fail only
   * later when get runs.
   */
  private void initialize(final Builder builder) {

    this.contractViewProvider =
        CreateKownledgePresenterModule_ProvideCreateTopicCtractViewFactory.create(
            builder.createKownledgePresenterModule);
    // Nothing is built here. Every get asks AppComponent again and throws NullPointerException
    // with this message if it returns null.
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                this.appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // This factory and the two other repository factories below share the one service manager
    // provider.
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);
    this.upLoadRepositoryProvider = UpLoadRepository_Factory.create(serviceManagerProvider);
    // Uses the same lookup pattern as the service manager, but for the Application.
    this.applicationProvider =
        new Factory<Application>() {
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                this.appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The DAO gets a no-op members injector, so it receives only the Application through its
    // factory.
    this.categoriesBeanDaoProvider = KownledgeCategoriesBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.kownledgeRepositoryProvider = KownledgeRepository_Factory.create(serviceManagerProvider);
    this.createKownledgePresenterMembersInjector =
        CreateKownledgePresenter_MembersInjector.createInjector(
            applicationProvider,
            baseDynamicRepositoryProvider,
            upLoadRepositoryProvider,
            categoriesBeanDaoProvider,
            kownledgeRepositoryProvider);
    // Combines the module's view with the members injector built just above, so a presenter is
    // first constructed and then has its fields filled.
    this.createKownledgePresenterProvider =
        CreateKownledgePresenter_Factory.create(
            createKownledgePresenterMembersInjector, contractViewProvider);
    this.createKownledgeActivityMembersInjector =
        CreateKownledgeActivity_MembersInjector.create(createKownledgePresenterProvider);
  }

  /**
   * Injection is delegated entirely: the activity receives its presenter through the provider
   * chain set up in initialize.
   */
  @Override
  public void inject(CreateKownledgeActivity createKownledgeActivity) {
    createKownledgeActivityMembersInjector.injectMembers(createKownledgeActivity);
  }

  public static final class Builder {
    public CreateKownledgePresenterModule createKownledgePresenterModule;

    public AppComponent appComponent;

    private Builder() {}

    /**
     * Example: calling builder().appComponent(c).build() without the module throws
     * IllegalStateException naming CreateKownledgePresenterModule. The module is checked first, so
     * with neither dependency set the message also names the module.
     */
    public CreateKownledgeComponent build() {
      if (createKownledgePresenterModule == null) {
        throw new IllegalStateException(
            CreateKownledgePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCreateKownledgeComponent(this);
    }

    /**
     * Rejects null at once via checkNotNull, so a null argument fails here rather than showing up
     * as a missing dependency in build.
     */
    public Builder createKownledgePresenterModule(
        CreateKownledgePresenterModule createKownledgePresenterModule) {
      this.createKownledgePresenterModule =
          Preconditions.checkNotNull(createKownledgePresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
