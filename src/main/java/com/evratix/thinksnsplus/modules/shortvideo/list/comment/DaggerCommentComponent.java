/*
 * Builds the object graph that injects a CommentFragment. initialize chains the providers: the
 * AppComponent's service manager feeds both repositories, the repositories and the application
 * feed the presenter's field injector, the module supplies the view, and the presenter provider
 * feeds the fragment's injector. A component can only be made through Builder, which refuses to
 * build unless the module and the AppComponent are both set. CommentPresenter_Factory makes a new
 * presenter on every get, so each inject call gets a fresh presenter.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.comment;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the comment sheet's presenter: its view comes from the module, the rest from AppComponent.
 */
public final class DaggerCommentComponent implements CommentComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public Provider<CommentRepository> commentRepositoryProvider;

  public MembersInjector<CommentPresenter> commentPresenterMembersInjector;

  public Provider<CommentContract.View> commentContractViewProvider;

  public Provider<CommentPresenter> commentPresenterProvider;

  public MembersInjector<CommentFragment> commentFragmentMembersInjector;

  private DaggerCommentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each AppComponent method is wrapped lazily: it is called only when get() runs, and a null
    // return fails in checkNotNull instead of reaching the presenter.
    this.applicationProvider =
        new Factory<Application>() {
          // The component is copied into the anonymous factory when it is created, so later
          // changes to the builder's field do not reach it.
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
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

    // Both repositories share serviceManagerProvider, so they rest on whatever ServiceManager the
    // AppComponent returns.
    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.commentRepositoryProvider = CommentRepository_Factory.create(serviceManagerProvider);

    this.commentPresenterMembersInjector =
        CommentPresenter_MembersInjector.create(
            applicationProvider, baseDynamicRepositoryProvider, commentRepositoryProvider);

    // The view comes from the module given to the builder, which is why build insists on that
    // module.
    this.commentContractViewProvider =
        CommentPresenterModule_ProvideCommentContractViewFactory.create(builder.commentPresenterModule);

    // Each provider is assigned before the next line reads it; a field read before its assignment
    // would be passed on as null.
    this.commentPresenterProvider =
        CommentPresenter_Factory.create(commentPresenterMembersInjector, commentContractViewProvider);

    this.commentFragmentMembersInjector = CommentFragment_MembersInjector.create(commentPresenterProvider);
  }

  @Override
  public void inject(CommentFragment fragment) {
    // Delegates everything to the injector that was built from commentPresenterProvider.
    commentFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    public CommentPresenterModule commentPresenterModule;

    public AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both checks run before the constructor, so a half-set builder fails with an
     * IllegalStateException that names the missing type, instead of failing later inside
     * initialize.
     */
    public CommentComponent build() {
      if (commentPresenterModule == null) {
        throw new IllegalStateException(CommentPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommentComponent(this);
    }

    public Builder setCommentPresenterModule(CommentPresenterModule commentPresenterModule) {
      // A null argument fails here, not at build time.
      this.commentPresenterModule = Preconditions.checkNotNull(commentPresenterModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
