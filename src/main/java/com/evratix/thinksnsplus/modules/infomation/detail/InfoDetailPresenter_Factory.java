/*
 * Creates an InfoDetailPresenter in two steps. The view from viewProvider goes to the constructor,
 * then membersInjector sets the injected fields on that same instance, which is returned.
 */
package com.evratix.thinksnsplus.modules.infomation.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InfoDetailPresenter_Factory implements Factory<InfoDetailPresenter> {
    public final MembersInjector<InfoDetailPresenter> membersInjector;

    public final Provider<InfoDetailContract.View> viewProvider;

    public InfoDetailPresenter_Factory(
            MembersInjector<InfoDetailPresenter> membersInjector,
            Provider<InfoDetailContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public InfoDetailPresenter get() {
        // Because the constructor runs before injection, it cannot use infoRepository or the other
        // injected members. They are set only once MembersInjectors.injectMembers has run.
        return MembersInjectors.injectMembers(
                membersInjector, new InfoDetailPresenter(viewProvider.get()));
    }

    public static Factory<InfoDetailPresenter> create(
            MembersInjector<InfoDetailPresenter> membersInjector,
            Provider<InfoDetailContract.View> viewProvider) {
        return new InfoDetailPresenter_Factory(membersInjector, viewProvider);
    }
}
