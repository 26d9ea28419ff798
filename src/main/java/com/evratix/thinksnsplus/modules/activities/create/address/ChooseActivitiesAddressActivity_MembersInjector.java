/*
 * Fills the dependency fields of a ChooseActivitiesAddressActivity by handing its presenter
 * provider to the shared BaseActivity injection helper. The address component builds one instance
 * around its presenter provider and calls injectMembers from its inject method.
 */
package com.evratix.thinksnsplus.modules.activities.create.address;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseActivitiesAddressActivity_MembersInjector
        implements MembersInjector<ChooseActivitiesAddressActivity> {
    public final Provider<ChooseActivitiesAddressPresenter> presenterProvider;

    public ChooseActivitiesAddressActivity_MembersInjector(Provider<ChooseActivitiesAddressPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ChooseActivitiesAddressActivity> create(Provider<ChooseActivitiesAddressPresenter> provider) {
        return new ChooseActivitiesAddressActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(ChooseActivitiesAddressActivity activity) {
        // A null target is rejected up front, so the presenter provider is never touched for it.
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivity_MembersInjector.injectPresenter(activity, this.presenterProvider);
        }
    }
}
