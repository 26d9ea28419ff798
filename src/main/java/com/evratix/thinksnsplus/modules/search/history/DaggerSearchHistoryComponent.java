/*
 * Builds the search history screen's object graph and injects its fragment. The builder requires a
 * SearchHistoryPresenterModule and an AppComponent before build. initialize then chains the
 * providers: AppComponent's Application and ServiceManager feed the repository, the DAO and the
 * presenter. inject writes the one cached presenter into the fragment. Order matters: each create
 * call receives provider fields set above it, so moving a line would pass a null provider.
 */
package com.evratix.thinksnsplus.modules.search.history;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerSearchHistoryComponent implements SearchHistoryComponent {
    /**
     * These are set once in initialize and never reassigned.
     */
    private Provider<Application> applicationProvider;
    private Provider<ServiceManager> serviceManagerProvider;
    private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    private MembersInjector<SearchHistoryPresenter> searchHistoryPresenterMembersInjector;
    private Provider<SearchHistoryContract.View> provideSearchHistoryContractViewProvider;
    private Provider<SearchHistoryBeanGreenDaoImpl> searchHistoryBeanGreenDaoImplProvider;
    private Provider<SearchHistoryPresenter> searchHistoryPresenterProvider;
    private MembersInjector<SearchHistoryFragment> searchHistoryFragmentMembersInjector;

    private DaggerSearchHistoryComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Asks AppComponent again on every get instead of keeping the first answer; a null answer
        // throws a NullPointerException with this message.
        this.applicationProvider = new Factory<Application>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(appComponent.Application(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.serviceManagerProvider = new Factory<ServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ServiceManager get() {
                return Preconditions.checkNotNull(appComponent.serviceManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);
        // The presenter's injected members come from the Application and repository providers,
        // separately from its constructor arguments below.
        this.searchHistoryPresenterMembersInjector = SearchHistoryPresenter_MembersInjector.create(applicationProvider, baseDynamicRepositoryProvider);
        // The view is whatever the module was built with; SearchHistoryFragment passes itself.
        this.provideSearchHistoryContractViewProvider = SearchHistoryPresenterModule_ProvideSearchHistoryContractViewFactory.create(builder.searchHistoryPresenterModule);
        // The DAO gets a no-op members injector, so only its Application argument is supplied.
        this.searchHistoryBeanGreenDaoImplProvider = SearchHistoryBeanGreenDaoImpl_Factory.create(MembersInjectors.<SearchHistoryBeanGreenDaoImpl>noOp(), applicationProvider);
        // DoubleCheck makes the first get create the presenter, and every later get on this
        // component returns that same instance.
        this.searchHistoryPresenterProvider = DoubleCheck.provider(SearchHistoryPresenter_Factory.create(searchHistoryPresenterMembersInjector,
                provideSearchHistoryContractViewProvider, searchHistoryBeanGreenDaoImplProvider));
        this.searchHistoryFragmentMembersInjector = SearchHistoryFragment_MembersInjector.create(searchHistoryPresenterProvider);
    }

    @Override
    public void inject(SearchHistoryFragment fragment) {
        // Fills mSearchHistoryPresenter of the given fragment.
        searchHistoryFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private SearchHistoryPresenterModule searchHistoryPresenterModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both setters must have been called; a missing one fails here with an
         * IllegalStateException naming the class, not later at first use.
         */
        public SearchHistoryComponent build() {
            if (searchHistoryPresenterModule == null) {
                throw new IllegalStateException(SearchHistoryPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSearchHistoryComponent(this);
        }

        public Builder searchHistoryPresenterModule(SearchHistoryPresenterModule searchHistoryPresenterModule) {
            // Passing null fails right away with a NullPointerException.
            this.searchHistoryPresenterModule = Preconditions.checkNotNull(searchHistoryPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
