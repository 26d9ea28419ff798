/*
 * Creates an edit-circle presenter from a view provider and then fills its injected fields through
 * the members injector.
 */
package com.evratix.thinksnsplus.modules.circle.edit;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditCirclePresenter_Factory implements Factory<EditCirclePresenter> {
    private final MembersInjector<EditCirclePresenter> editCirclePresenterMembersInjector;
    private final Provider<EditCircleContract.View> rootViewProvider;

    public EditCirclePresenter_Factory(MembersInjector<EditCirclePresenter> editCirclePresenterMembersInjector,
                                       Provider<EditCircleContract.View> rootViewProvider) {
        this.editCirclePresenterMembersInjector = editCirclePresenterMembersInjector;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public EditCirclePresenter get() {
        // Construction comes first and field injection second, so the repositories and store are
        // null inside the presenter's constructor. Every get asks rootViewProvider again and makes
        // a fresh presenter, since nothing here keeps an instance.
        return MembersInjectors.injectMembers(editCirclePresenterMembersInjector, new EditCirclePresenter(rootViewProvider.get()));
    }

    public static Factory<EditCirclePresenter> create(MembersInjector<EditCirclePresenter> editCirclePresenterMembersInjector,
                                                      Provider<EditCircleContract.View> rootViewProvider) {
        return new EditCirclePresenter_Factory(editCirclePresenterMembersInjector, rootViewProvider);
    }
}
