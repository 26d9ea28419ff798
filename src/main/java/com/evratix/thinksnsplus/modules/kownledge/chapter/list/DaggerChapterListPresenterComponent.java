/*
 * Wires the chapter-list screen. Given an AppComponent and a ChapterListPresenterModule,
 * initialize builds a graph of providers once, and the component then uses it to inject a
 * ChapterListFragment. The AppComponent supplies the Application and ServiceManager. The
 * ServiceManager backs both repositories, and these, together with the Application, feed the
 * presenter's members injector, while the module supplies the view. The presenter provider is
 * memoized, so one component yields one presenter, which is finally written into the fragment.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.list;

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

public final class DaggerChapterListPresenterComponent implements ChapterListPresenterComponent {
    public Provider<Application> applicationProvider;

    public Provider<ServiceManager> serviceManagerProvider;

    public Provider<KownledgeRepository> kownledgeRepositoryProvider;

    public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    public MembersInjector<ChapterListPresenter> presenterMembersInjector;

    public Provider<ChapterListContract.View> viewProvider;

    public Provider<ChapterListPresenter> presenterProvider;

    public MembersInjector<ChapterListFragment> fragmentMembersInjector;

    /**
     * Private, so instances come only from Builder.build, which has already checked that both
     * inputs are set.
     */
    private DaggerChapterListPresenterComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.applicationProvider = new Factory<Application>() {
            // Captured when initialize runs. get() then asks the AppComponent on each call instead
            // of holding an Application itself.
            public final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                // A null from Application() throws a NullPointerException here, not later inside
                // the presenter.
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

        // Both repository factories share this serviceManagerProvider, so they draw their
        // ServiceManager from the same AppComponent method.
        Factory<BaseDynamicRepository> baseDynamicRepositoryProviderFactory = BaseDynamicRepository_Factory.create(serviceManagerProvider);
        baseDynamicRepositoryProvider = baseDynamicRepositoryProviderFactory;

        kownledgeRepositoryProvider = KownledgeRepository_Factory.create(serviceManagerProvider);

        // Must come after both repository providers are assigned, because create captures their
        // current values; moving it earlier would hand the injector null providers.
        presenterMembersInjector = ChapterListPresenter_MembersInjector.create(applicationProvider, baseDynamicRepositoryProvider, kownledgeRepositoryProvider);

        viewProvider = ChapterListPresenterModule_ProvideContractView$app_releaseFactory.create(builder.module);

        // DoubleCheck memoizes the first presenter built, so every later get() on this component,
        // including each fragment injection, returns that same instance.
        presenterProvider = DoubleCheck.provider(ChapterListPresenter_Factory.create(presenterMembersInjector, viewProvider));

        // Built last because it needs presenterProvider to exist.
        fragmentMembersInjector = ChapterListFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(ChapterListFragment fragment) {
        fragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        public ChapterListPresenterModule module;

        public AppComponent appComponent;

        private Builder() {
        }

        public ChapterListPresenterComponent build() {
            // Both inputs are required: the module feeds viewProvider, and appComponent feeds the
            // Application and ServiceManager providers.
            if (module == null) {
                throw new IllegalStateException(ChapterListPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerChapterListPresenterComponent(this);
        }

        public Builder setModule(ChapterListPresenterModule module) {
            // A null argument is rejected here with a NullPointerException; build separately
            // catches an input that was never set.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
