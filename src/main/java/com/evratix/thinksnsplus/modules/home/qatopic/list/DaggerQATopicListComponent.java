/*
 * Wires the Q&A topic list: the builder takes the list's presenter module and the app-wide
 * AppComponent, the constructor builds a chain of providers once, and inject fills a
 * QATopicListFragment's fields from that chain. The Application and ServiceManager come from
 * AppComponent, the repository and the topic cache are built from them, and the presenter is built
 * with the module's view and then given those three. The presenter provider is wrapped in
 * DoubleCheck, so one component hands out one presenter however often inject runs.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.list;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.QATopicListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.QATopicListBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerQATopicListComponent implements QATopicListComponent {
  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<QATopicListBeanGreenDaoImpl> qATopicListBeanGreenDaoImplProvider;

  private MembersInjector<QATopicListPresenter> qATopicListPresenterMembersInjector;

  private Provider<QATopicListContract.View> provideContractViewProvider;

  private Provider<QATopicListPresenter> qATopicListPresenterProvider;

  private MembersInjector<QATopicListFragment> qATopicListFragmentMembersInjector;

  private DaggerQATopicListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call captures the providers already assigned, so a provider
   * must be set before any line that passes it on, or a null would be captured.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Asks AppComponent again on every get; a null from it becomes a NullPointerException carrying
    // the message below.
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

    // The repository needs only the ServiceManager, and since this provider is not wrapped, a new
    // repository is made on each get.
    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);

    // noOp means the cache has no fields to inject, only the Application its constructor takes.
    this.qATopicListBeanGreenDaoImplProvider =
        QATopicListBeanGreenDaoImpl_Factory.create(MembersInjectors.<QATopicListBeanGreenDaoImpl>noOp(), applicationProvider);

    // Fills the presenter's injected fields (application, repository, topic cache) after it has
    // been constructed with its view.
    this.qATopicListPresenterMembersInjector =
        QATopicListPresenter_MembersInjector.create(
            applicationProvider, baseDynamicRepositoryProvider, qATopicListBeanGreenDaoImplProvider);

    this.provideContractViewProvider =
        QATopicListPresenterModule_ProvideContractViewFactory.create(builder.qATopicListPresenterModule);

    // DoubleCheck keeps the first presenter built and returns it on every later get, matching the
    // component's FragmentScoped scope.
    this.qATopicListPresenterProvider =
        DoubleCheck.provider(
            QATopicListPresenter_Factory.create(
                qATopicListPresenterMembersInjector, provideContractViewProvider));

    this.qATopicListFragmentMembersInjector =
        QATopicListFragment_MembersInjector.create(qATopicListPresenterProvider);
  }

  @Override
  public void inject(QATopicListFragment fragment) {
    qATopicListFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private QATopicListPresenterModule qATopicListPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required, so a missing one fails here with IllegalStateException instead of
     * later inside a provider.
     */
    public QATopicListComponent build() {
      if (qATopicListPresenterModule == null) {
        throw new IllegalStateException(
            QATopicListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQATopicListComponent(this);
    }

    /**
     * A null module throws NullPointerException at once, before build is reached.
     */
    public Builder qATopicListPresenterModule(QATopicListPresenterModule qATopicListPresenterModule) {
      this.qATopicListPresenterModule = Preconditions.checkNotNull(qATopicListPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
