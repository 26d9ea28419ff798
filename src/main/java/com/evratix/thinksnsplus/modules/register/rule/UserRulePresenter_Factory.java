/*
 * Builds UserRulePresenter instances: get constructs one around the view from viewProvider and
 * then runs the members injector on it, creating a fresh presenter on every call.
 */
package com.evratix.thinksnsplus.modules.register.rule;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserRulePresenter_Factory implements Factory<UserRulePresenter> {
    public final MembersInjector<UserRulePresenter> membersInjector;
    public final Provider<UserRuleContract.View> viewProvider;

    public UserRulePresenter_Factory(
            MembersInjector<UserRulePresenter> membersInjector,
            Provider<UserRuleContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public UserRulePresenter get() {
        // Construction comes first because the view is a constructor argument; application and
        // repository are injected afterwards, so those members are still unset inside the
        // constructor.
        return MembersInjectors.injectMembers(
                membersInjector, new UserRulePresenter(viewProvider.get()));
    }

    public static Factory<UserRulePresenter> create(
            MembersInjector<UserRulePresenter> membersInjector,
            Provider<UserRuleContract.View> viewProvider) {
        return new UserRulePresenter_Factory(membersInjector, viewProvider);
    }
}
