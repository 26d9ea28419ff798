/*
 * Builds the object graph for the edit-circle screen and injects its activity. The builder must be
 * given both the screen's presenter module and the app-wide AppComponent before build. initialize
 * then wires the providers in dependency order: first the app's Application and ServiceManager,
 * then the repositories and the local circle store, then the presenter, and last the activity's
 * members injector. Each inject call hands the activity a presenter made from these providers, and
 * that presenter's view is the one held by the module.
 */
package com.evratix.thinksnsplus.modules.circle.edit;

import android.app.Application;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository_Factory;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerEditCircleComponent implements EditCircleComponent {
  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<UpLoadRepository> upLoadRepositoryProvider;

  private Provider<CircleListBeanGreenDaoImpl> circleListBeanGreenDaoImplProvider;

  private Provider<BaseCircleRepository> baseCircleRepositoryProvider;

  private MembersInjector<EditCirclePresenter> editCirclePresenterMembersInjector;

  private Provider<EditCircleContract.View> provideEditCircleContractViewProvider;

  private Provider<EditCirclePresenter> editCirclePresenterProvider;

  private MembersInjector<EditCircleActivity> editCircleActivityMembersInjector;

  /**
   * The checks in Builder.build already guarantee both inputs; the assert only guards this private
   * entry point.
   */
  private DaggerEditCircleComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call captures the provider objects as they are at that moment,
   * so a provider must be assigned before any line that passes it on. Otherwise a null would be
   * captured and fail on the first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Reads the Application from the parent AppComponent on each get, and turns a null from it
    // into a NullPointerException with the message given.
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

    // Both repositories are built on the same ServiceManager provider.
    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.upLoadRepositoryProvider = UpLoadRepository_Factory.create(serviceManagerProvider);

    this.circleListBeanGreenDaoImplProvider =
        CircleListBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.baseCircleRepositoryProvider =
        BaseCircleRepository_Factory.create(MembersInjectors.noOp(), serviceManagerProvider);

    // Supplies the presenter's field-injected dependencies. These are applied after the
    // presenter's constructor runs, so the fields are still unset inside it.
    this.editCirclePresenterMembersInjector =
        EditCirclePresenter_MembersInjector.create(
            applicationProvider,
            baseDynamicRepositoryProvider,
            upLoadRepositoryProvider,
            circleListBeanGreenDaoImplProvider,
            baseCircleRepositoryProvider);

    // The view comes from the module passed to the builder, so the presenter talks to whatever
    // view the caller placed in that module.
    this.provideEditCircleContractViewProvider =
        EditCirclePresenterModule_ProvideEditCircleContractViewFactory.create(builder.editCirclePresenterModule);

    this.editCirclePresenterProvider =
        EditCirclePresenter_Factory.create(editCirclePresenterMembersInjector, provideEditCircleContractViewProvider);

    // The last link: injecting the activity asks editCirclePresenterProvider for a presenter,
    // which pulls the view and every field dependency through the chain above.
    this.editCircleActivityMembersInjector = EditCircleActivity_MembersInjector.create(editCirclePresenterProvider);
  }

  @Override
  public void inject(EditCircleActivity activity) {
    editCircleActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private EditCirclePresenterModule editCirclePresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing input, checking the module before the
     * AppComponent. Both setters already reject null, so this only catches a setter that was never
     * called.
     */
    public EditCircleComponent build() {
      if (editCirclePresenterModule == null) {
        throw new IllegalStateException(
            EditCirclePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditCircleComponent(this);
    }

    public Builder editCirclePresenterModule(EditCirclePresenterModule editCirclePresenterModule) {
      this.editCirclePresenterModule = Preconditions.checkNotNull(editCirclePresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
