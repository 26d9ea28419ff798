/*
 * Builds the member-permission presenter by hand and injects it into the list activity. Both the
 * module and AppComponent must be set on the builder. The constructor then stores a single
 * memoised provider. On first use, that provider constructs the presenter with the module's view
 * and a circle repository, then fills in its application, its methods and its dynamic repository.
 */
package com.evratix.thinksnsplus.modules.circle.edit.allow_members;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerAllowMembersComponent implements AllowMembersComponent {
    private Provider<AllowMembersPresenter> allowMembersPresenterProvider;

    private DaggerAllowMembersComponent(final Builder builder) {
        final AppComponent app = builder.appComponent;
        // DoubleCheck.provider runs the lambda once and returns the same presenter on every later
        // get, so repeated inject calls on one component share a presenter.
        this.allowMembersPresenterProvider = DoubleCheck.provider(() -> {
            // A null ServiceManager from AppComponent throws NullPointerException here, when the
            // presenter is first needed, not at build time.
            AllowMembersPresenter presenter = new AllowMembersPresenter(builder.allowMembersPresenterModule.provideAllowMembersContractView(),
                    new BaseCircleRepository(Preconditions.checkNotNull(app.serviceManager(), "Cannot return null from a non-@Nullable component method")));
            // The Application and the dynamic repository are handed over as providers, so
            // AppComponent is queried each time one of them is called.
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
    public void inject(AllowMembersListActivity activity) {
        AllowMembersListActivity_MembersInjector.create(allowMembersPresenterProvider).injectMembers(activity);
    }

    public static final class Builder {
        private AllowMembersPresenterModule allowMembersPresenterModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException for a missing module first, then for a missing
         * AppComponent.
         */
        public AllowMembersComponent build() {
            if (allowMembersPresenterModule == null) {
                throw new IllegalStateException(AllowMembersPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAllowMembersComponent(this);
        }

        public Builder allowMembersPresenterModule(AllowMembersPresenterModule allowMembersPresenterModule) {
            this.allowMembersPresenterModule = Preconditions.checkNotNull(allowMembersPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
