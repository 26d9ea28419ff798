/*
 * Produces CreateCirclePresenter objects. Each get() takes the view from rootViewProvider,
 * constructs a new presenter, and passes it to the members injector, which sets its injected
 * fields.
 */
package com.evratix.thinksnsplus.modules.circle.create;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreateCirclePresenter_Factory implements Factory<CreateCirclePresenter> {
    private final MembersInjector<CreateCirclePresenter> createCirclePresenterMembersInjector;
    private final Provider<CreateCircleContract.View> rootViewProvider;

    public CreateCirclePresenter_Factory(MembersInjector<CreateCirclePresenter> createCirclePresenterMembersInjector,
                                         Provider<CreateCircleContract.View> rootViewProvider) {
        this.createCirclePresenterMembersInjector = createCirclePresenterMembersInjector;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public CreateCirclePresenter get() {
        // Injected fields such as mUpLoadRepository are still null while the constructor runs; the
        // presenter is complete only after injectMembers returns.
        return MembersInjectors.injectMembers(createCirclePresenterMembersInjector, new CreateCirclePresenter(rootViewProvider.get()));
    }

    public static Factory<CreateCirclePresenter> create(MembersInjector<CreateCirclePresenter> createCirclePresenterMembersInjector,
                                                        Provider<CreateCircleContract.View> rootViewProvider) {
        // Stores the injector and the provider; no presenter is built until get() is called.
        return new CreateCirclePresenter_Factory(createCirclePresenterMembersInjector, rootViewProvider);
    }
}
