/*
 * Injects a UserRuleActivity by passing the presenter provider to the base-activity helper; in
 * this module's component that provider returns one cached presenter.
 */
package com.evratix.thinksnsplus.modules.register.rule;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserRuleActivity_MembersInjector
        implements MembersInjector<UserRuleActivity> {
    public final Provider<UserRulePresenter> presenterProvider;

    public UserRuleActivity_MembersInjector(
            Provider<UserRulePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<UserRuleActivity> create(
            Provider<UserRulePresenter> presenterProvider) {
        return new UserRuleActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(UserRuleActivity instance) {
        // A null activity fails with a NullPointerException before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }

}
