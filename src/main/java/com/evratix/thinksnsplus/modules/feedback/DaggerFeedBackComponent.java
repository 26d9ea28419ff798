/*
 * Builds the object graph for the feedback screen. A Builder takes a FeedBackPresenterModule and
 * an AppComponent, and build() checks that both are set. The constructor then wires a chain of
 * providers in initialize: the application and ServiceManager come from the AppComponent, and the
 * repository is built from the ServiceManager. The presenter is made from the module's view and
 * then member-injected with the application and repository. inject(FeedBackActivity) is the only
 * entry point; it gives the activity a presenter provider, and no provider here is wrapped to
 * cache, so each presenter request builds a new presenter.
 */
package com.evratix.thinksnsplus.modules.feedback;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 意见反馈 dagger2 实现类
 */
public final class DaggerFeedBackComponent implements FeedBackComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public MembersInjector<FeedBackPresenter> feedBackPresenterMembersInjector;

  public Provider<FeedBackContract.View> feedBackContractViewProvider;

  public Provider<FeedBackPresenter> feedBackPresenterProvider;

  public MembersInjector<FeedBackActivity> feedBackActivityMembersInjector;

  public static Builder builder() {
    return new Builder();
  }

  private DaggerFeedBackComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each provider is assigned before any create call that takes it, because create stores the
   * field's current reference; reordering would pass null into a later factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.applicationProvider =
        new Factory<Application>() {
          // Copies the builder's AppComponent once, when initialize runs; get then asks that
          // component on every call and throws NullPointerException with the message below if it
          // returns null.
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          // Same pattern for the ServiceManager, which is the only input of the repository factory
          // below.
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);

    // The presenter's members injector needs the application and repository providers; it is
    // handed to the presenter factory rather than run here.
    this.feedBackPresenterMembersInjector =
        FeedBackPresenter_MembersInjector.create(applicationProvider, baseDynamicRepositoryProvider);

    // Reads builder.feedBackPresenterModule, which build() has already checked is non-null.
    this.feedBackContractViewProvider =
        FeedBackPresenterModule_ProvideFeedBackContractViewFactory.create(builder.feedBackPresenterModule);

    this.feedBackPresenterProvider =
        FeedBackPresenter_Factory.create(feedBackPresenterMembersInjector, feedBackContractViewProvider);

    this.feedBackActivityMembersInjector =
        FeedBackActivity_MembersInjector.create(feedBackPresenterProvider);
  }

  /**
   * Runs the activity members injector, which throws NullPointerException for a null activity.
   */
  @Override
  public void inject(FeedBackActivity feedBackActivity) {
    feedBackActivityMembersInjector.injectMembers(feedBackActivity);
  }

  public static final class Builder {
    public FeedBackPresenterModule feedBackPresenterModule;

    public AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fails fast with IllegalStateException naming the missing class when either dependency is
     * unset, so initialize never reads a null module or component.
     */
    public FeedBackComponent build() {
      if (feedBackPresenterModule == null) {
        throw new IllegalStateException(FeedBackPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedBackComponent(this);
    }

    /**
     * Rejects null at once and returns the builder, so setters can be chained before build().
     */
    public Builder setFeedBackPresenterModule(FeedBackPresenterModule feedBackPresenterModule) {
      this.feedBackPresenterModule = Preconditions.checkNotNull(feedBackPresenterModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
