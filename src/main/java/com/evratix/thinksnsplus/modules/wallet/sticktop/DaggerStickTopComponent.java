/*
 * Dagger component implementation for the pin screen. Its builder needs both the app component and
 * StickTopPresenterModule. initialize chains the providers. The application and ServiceManager
 * come from the app component, and three repositories and a comment DAO are built on them. These
 * feed the presenter's members injector, while the module supplies the view for the presenter's
 * constructor. inject then gives each StickTopActivity a newly built presenter.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.StickTopRepsotory;
import com.evratix.thinksnsplus.data.source.repository.StickTopRepsotory_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStickTopComponent implements StickTopComponent {
  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<StickTopRepsotory> stickTopRepsotoryProvider;

  private Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplProvider;

  private MembersInjector<StickTopPresenter> stickTopPresenterMembersInjector;

  private Provider<StickTopContract.View> provideStickTopContractViewProvider;

  private Provider<StickTopPresenter> stickTopPresenterProvider;

  private MembersInjector<StickTopActivity> stickTopActivityMembersInjector;

  private DaggerStickTopComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The app component is read from the builder once, when initialize runs. Each get() then asks
    // it again and refuses a null application.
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

    // These repository factories are unscoped, so every presenter gets its own instances, each
    // built on whatever ServiceManager the app component returns.
    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.commentRepositoryProvider = CommentRepository_Factory.create(serviceManagerProvider);

    this.stickTopRepsotoryProvider = StickTopRepsotory_Factory.create(serviceManagerProvider);

    // noOp means the DAO gets no member injection after its constructor receives the application.
    this.dynamicCommentBeanGreenDaoImplProvider =
        DynamicCommentBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<DynamicCommentBeanGreenDaoImpl>noOp(), applicationProvider);

    // Gathers what StickTopPresenter needs after construction: the application and dynamic
    // repository for its base classes, then the comment repository, the pin repository and the
    // comment DAO for its own fields.
    this.stickTopPresenterMembersInjector =
        StickTopPresenter_MembersInjector.create(
            applicationProvider,
            baseDynamicRepositoryProvider,
            commentRepositoryProvider,
            stickTopRepsotoryProvider,
            dynamicCommentBeanGreenDaoImplProvider);

    // The view held by the module, which is the fragment StickTopActivity passed in, becomes the
    // presenter's constructor argument.
    this.provideStickTopContractViewProvider =
        StickTopPresenterModule_ProvideStickTopContractViewFactory.create(builder.stickTopPresenterModule);

    // Builds the presenter from the view, then runs the members injector over it.
    this.stickTopPresenterProvider =
        StickTopPresenter_Factory.create(stickTopPresenterMembersInjector, provideStickTopContractViewProvider);

    this.stickTopActivityMembersInjector = StickTopActivity_MembersInjector.create(stickTopPresenterProvider);
  }

  @Override
  public void inject(StickTopActivity activity) {
    // Sets the activity's presenter. Nothing in this chain caches a presenter, so each call builds
    // a new one.
    stickTopActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private StickTopPresenterModule stickTopPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public StickTopComponent build() {
      // build fails at once if either dependency was never set, and both setters also refuse null.
      if (stickTopPresenterModule == null) {
        throw new IllegalStateException(StickTopPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStickTopComponent(this);
    }

    public Builder stickTopPresenterModule(StickTopPresenterModule stickTopPresenterModule) {
      this.stickTopPresenterModule = Preconditions.checkNotNull(stickTopPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
