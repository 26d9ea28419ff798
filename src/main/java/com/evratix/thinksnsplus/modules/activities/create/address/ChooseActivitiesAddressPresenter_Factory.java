/*
 * Builds a new ChooseActivitiesAddressPresenter on every get call. The view is fetched from the
 * view provider and passed to the constructor, then the members injector fills the remaining
 * fields before the presenter is returned.
 */
package com.evratix.thinksnsplus.modules.activities.create.address;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChooseActivitiesAddressPresenter_Factory implements Factory<ChooseActivitiesAddressPresenter> {
    public final MembersInjector<ChooseActivitiesAddressPresenter> membersInjector;
    public final Provider<ChooseActivitiesAddressContract.View> viewProvider;

    public ChooseActivitiesAddressPresenter_Factory(MembersInjector<ChooseActivitiesAddressPresenter> membersInjector, Provider<ChooseActivitiesAddressContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    public static Factory<ChooseActivitiesAddressPresenter> create(MembersInjector<ChooseActivitiesAddressPresenter> injector, Provider<ChooseActivitiesAddressContract.View> provider) {
        return new ChooseActivitiesAddressPresenter_Factory(injector, provider);
    }

    @Override
    public ChooseActivitiesAddressPresenter get() {
        // Construction has to come first because the injector needs an instance to write into; the
        // address component does not wrap this factory in a caching provider, so each call yields
        // a fresh presenter.
        return MembersInjectors.injectMembers(this.membersInjector, new ChooseActivitiesAddressPresenter(this.viewProvider.get()));
    }
}
