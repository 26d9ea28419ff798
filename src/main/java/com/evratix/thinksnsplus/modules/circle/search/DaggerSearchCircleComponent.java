/*
 * Builds the circle search presenter by hand and injects it into SearchFeedCircleListFragment. The
 * builder needs both the search presenter module and AppComponent. The constructor keeps one
 * memoised provider. On first get, that provider creates the presenter from the module's view and
 * a circle repository built on the app's ServiceManager, then fills in its application, its
 * methods and its dynamic repository.
 */
package com.evratix.thinksnsplus.modules.circle.search;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.modules.search.typelist.SearchFeedCircleListFragment;
import com.evratix.thinksnsplus.modules.search.typelist.SearchFeedCircleListFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerSearchCircleComponent implements SearchCircleComponent {
    private Provider<SearchCirclePresenter> searchCirclePresenterProvider;

    private DaggerSearchCircleComponent(final Builder builder) {
        final AppComponent app = builder.appComponent;
        // The presenter is made once per component, and every later inject from the same component
        // gets that same instance.
        this.searchCirclePresenterProvider = DoubleCheck.provider(() -> {
            // The circle repository's ServiceManager is checked for null; a null throws
            // NullPointerException when the presenter is first requested.
            SearchCirclePresenter presenter = new SearchCirclePresenter(builder.searchCirclePresenterModule.provideSearchCircleContractView(),
                    new BaseCircleRepository(Preconditions.checkNotNull(app.serviceManager(), "Cannot return null from a non-@Nullable component method")));
            // The Application and the dynamic repository go in as providers, so AppComponent is
            // queried whenever the presenter calls them.
            BasePresenter_MembersInjector.injectApplication(presenter, () -> app.Application());
            BasePresenter_MembersInjector.injectMethods(presenter);
            AppBasePresenter_MembersInjector.injectBaseDynamicRepository(presenter, () -> new BaseDynamicRepository(app.serviceManager()));
            return presenter;
        });
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(SearchFeedCircleListFragment fragment) {
        // A new members injector is made on each call, but it always draws from the shared
        // presenter provider.
        SearchFeedCircleListFragment_MembersInjector.create(searchCirclePresenterProvider).injectMembers(fragment);
    }

    public static final class Builder {
        private SearchCirclePresenterModule searchCirclePresenterModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever input is missing, checking the module
         * first.
         */
        public SearchCircleComponent build() {
            if (searchCirclePresenterModule == null) {
                throw new IllegalStateException(SearchCirclePresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSearchCircleComponent(this);
        }

        public Builder searchCirclePresenterModule(SearchCirclePresenterModule searchCirclePresenterModule) {
            this.searchCirclePresenterModule = Preconditions.checkNotNull(searchCirclePresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
