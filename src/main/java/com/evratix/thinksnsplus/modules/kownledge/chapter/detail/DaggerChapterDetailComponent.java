/*
 * Wires the chapter detail screen together. A Builder takes a ChapterDetailPresenterModule and an
 * AppComponent, initialize links providers from them, and inject passes the result into a
 * ChapterDetailActivity. The Application and ServiceManager are read from the AppComponent on each
 * request, and both repositories are created from the ServiceManager provider. A presenter is
 * built from the module's view and then field-injected, and DoubleCheck keeps it, so one component
 * gives the same presenter to every activity it injects.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.detail;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChapterDetailComponent implements ChapterDetailComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  public Provider<KownledgeRepository> kownledgeRepositoryProvider;

  public MembersInjector<ChapterDetailPresenter> chapterDetailPresenterMembersInjector;

  public Provider<ChapterDetailContract.View> viewProvider;

  public Provider<ChapterDetailPresenter> chapterDetailPresenterProvider;

  public MembersInjector<ChapterDetailActivity> activityMembersInjector;

  /**
   * Reached only through Builder.build, which has already rejected a missing module or
   * AppComponent.
   */
  private DaggerChapterDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order because each create call takes a provider's current
   * value. serviceManagerProvider must exist before the repository factories, and the presenter
   * injector and viewProvider before the presenter factory.
   */
  private void initialize(final Builder builder) {
    this.applicationProvider =
        new Factory<Application>() {
          // Captured from the builder once; later changes to the builder's public fields do not
          // reach this component.
          public final AppComponent appComponent = Builder.getAppComponent(builder);

          @Override
          public Application get() {
            // Each get calls the AppComponent again, with no caching, and throws
            // NullPointerException if it returns null.
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          public final AppComponent appComponent = Builder.getAppComponent(builder);

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.dynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.kownledgeRepositoryProvider =
        KownledgeRepository_Factory.create(serviceManagerProvider);

    this.chapterDetailPresenterMembersInjector =
        ChapterDetailPresenter_MembersInjector.create(
            applicationProvider, dynamicRepositoryProvider, kownledgeRepositoryProvider);

    // Uses the module that build has already checked for null.
    this.viewProvider =
        ChapterDetailPresenterModule_ProvideContractView$app_releaseFactory.create(
            Builder.getChapterDetailPresenterModule(builder));

    // One presenter instance per component
    this.chapterDetailPresenterProvider =
        DoubleCheck.provider(
            ChapterDetailPresenter_Factory.create(
                chapterDetailPresenterMembersInjector, viewProvider));

    // Built from the DoubleCheck provider, so every inject on this component sets the same
    // presenter.
    this.activityMembersInjector =
        ChapterDetailActivity_MembersInjector.create(chapterDetailPresenterProvider);
  }

  /**
   * A null activity makes the injector throw NullPointerException. The first non-null call creates
   * the presenter.
   */
  @Override
  public void inject(ChapterDetailActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    public ChapterDetailPresenterModule chapterDetailPresenterModule;

    public AppComponent appComponent;

    public static AppComponent getAppComponent(Builder builder) {
      return builder.appComponent;
    }

    public static ChapterDetailPresenterModule getChapterDetailPresenterModule(Builder builder) {
      return builder.chapterDetailPresenterModule;
    }

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so when neither is set the
     * IllegalStateException names ChapterDetailPresenterModule.
     */
    public ChapterDetailComponent build() {
      if (chapterDetailPresenterModule == null) {
        throw new IllegalStateException(
            ChapterDetailPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChapterDetailComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException, and repeated calls overwrite the earlier
     * module.
     */
    public Builder chapterDetailPresenterModule(
        ChapterDetailPresenterModule chapterDetailPresenterModule) {
      this.chapterDetailPresenterModule =
          Preconditions.checkNotNull(chapterDetailPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
