/*
 * Builds a DynamicDetailPresenter in two steps: the view is passed to the constructor, then the
 * members injector fills the remaining fields.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DynamicDetailPresenter_Factory implements Factory<DynamicDetailPresenter> {

    public final MembersInjector<DynamicDetailPresenter> membersInjector;

    public final Provider<DynamicDetailContract.View> viewProvider;

    public DynamicDetailPresenter_Factory(MembersInjector<DynamicDetailPresenter> membersInjector, Provider<DynamicDetailContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    public static Factory<DynamicDetailPresenter> create(MembersInjector<DynamicDetailPresenter> membersInjector, Provider<DynamicDetailContract.View> viewProvider) {
        return new DynamicDetailPresenter_Factory(membersInjector, viewProvider);
    }

    @Override
    public DynamicDetailPresenter get() {
        // Each call makes a new presenter. The view is fetched first, the constructor runs, then
        // the injector fills the fields and the same object is returned. Reuse comes only from the
        // DoubleCheck wrapper in the component.
        return MembersInjectors.injectMembers(membersInjector
                , new DynamicDetailPresenter(viewProvider.get()));
    }
}
