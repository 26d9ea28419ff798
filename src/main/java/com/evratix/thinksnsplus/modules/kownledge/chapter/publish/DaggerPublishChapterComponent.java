/*
 * Wires the publish-chapter screen. From an AppComponent and a PublishChapterPresenterModule,
 * initialize builds a provider graph once, and the component then injects a
 * PublishChapterActivity. The AppComponent supplies the Application and ServiceManager, and the
 * ServiceManager backs both repositories. The repositories and the Application feed the
 * presenter's members injector, while the module supplies the view. Unlike
 * DaggerChapterListPresenterComponent, the presenter provider here is not wrapped in DoubleCheck.
 * build throws unless both inputs were set.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.publish;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPublishChapterComponent implements PublishChapterComponent {
    public Provider<Application> applicationProvider;

    public Provider<ServiceManager> serviceManagerProvider;

    public Provider<KownledgeRepository> kownledgeRepositoryProvider;

    public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    public MembersInjector<PublishChapterPresenter> presenterMembersInjector;

    public Provider<PublishChapterContract.View> viewProvider;

    public Provider<PublishChapterPresenter> presenterProvider;

    public MembersInjector<PublishChapterActivity> activityMembersInjector;

    private DaggerPublishChapterComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.applicationProvider = new Factory<Application>() {
            // The AppComponent is captured once, and each get() asks it again, failing with a
            // NullPointerException if Application() returns null.
            public final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(appComponent.Application(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.serviceManagerProvider = new Factory<ServiceManager>() {
            public final AppComponent appComponent = builder.appComponent;

            @Override
            public ServiceManager get() {
                return Preconditions.checkNotNull(appComponent.serviceManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        Factory<BaseDynamicRepository> baseDynamicRepositoryProviderFactory = BaseDynamicRepository_Factory.create(serviceManagerProvider);
        baseDynamicRepositoryProvider = baseDynamicRepositoryProviderFactory;

        // Shares serviceManagerProvider with the BaseDynamicRepository factory above.
        kownledgeRepositoryProvider = KownledgeRepository_Factory.create(serviceManagerProvider);

        // Must follow the repository assignments, since it captures the provider fields as they
        // are now; earlier, it would receive null providers.
        presenterMembersInjector = PublishChapterPresenter_MembersInjector.create(applicationProvider, baseDynamicRepositoryProvider, kownledgeRepositoryProvider);

        viewProvider = PublishChapterPresenterModule_ProvideFeedBackContractViewFactory.create(builder.module);

        // Not memoized, so each get() goes back to PublishChapterPresenter_Factory instead of
        // returning a stored presenter.
        presenterProvider = PublishChapterPresenter_Factory.create(presenterMembersInjector, viewProvider);

        // Created last because it depends on presenterProvider.
        activityMembersInjector = PublishChapterActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(PublishChapterActivity activity) {
        activityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        public PublishChapterPresenterModule module;

        public AppComponent appComponent;

        private Builder() {
        }

        public PublishChapterComponent build() {
            // Both inputs are required: the module supplies the view, and appComponent supplies
            // the Application and ServiceManager.
            if (module == null) {
                throw new IllegalStateException(PublishChapterPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPublishChapterComponent(this);
        }

        /**
         * These setter names differ from setModule and setAppComponent in the chapter-list
         * Builder; PublishChapterActivity.componentInject calls these.
         */
        public Builder publishChapterPresenterModule(PublishChapterPresenterModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
