/*
 * Adapts UserRulePresenterModule.provideView to a Factory so the component can feed the view into
 * the presenter factory. get asks the module on each call, while the static proxy returns the
 * module's view without a null check.
 */
package com.evratix.thinksnsplus.modules.register.rule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserRulePresenterModule_ProvideContractViewFactory implements
        Factory<UserRuleContract.View> {
    public final UserRulePresenterModule module;

    public UserRulePresenterModule_ProvideContractViewFactory(
            UserRulePresenterModule module) {
        this.module = module;
    }

    public static Factory<UserRuleContract.View> create(
            UserRulePresenterModule module) {
        return new UserRulePresenterModule_ProvideContractViewFactory(module);
    }

    /** Proxies call to {@link UserRulePresenterModule#provideView()} */
    public static UserRuleContract.View proxyProvideContractView(
            UserRulePresenterModule instance) {
        return instance.provideView();
    }

    @Override
    public UserRuleContract.View get() {
        // A null view held by the module fails here with a NullPointerException, so the presenter
        // factory cannot receive a null view through this provider.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
