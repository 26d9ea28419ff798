/*
 * Wraps the module's provider method as a Factory for the circle-creation view; create builds one
 * such factory for each module.
 */
package com.evratix.thinksnsplus.modules.circle.create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateCirclePresenterModule_ProvideCreateTopicCtractViewFactory implements Factory<CreateCircleContract.View> {
    private final CreateCirclePresenterModule module;

    public CreateCirclePresenterModule_ProvideCreateTopicCtractViewFactory(CreateCirclePresenterModule module) {
        this.module = module;
    }

    @Override
    public CreateCircleContract.View get() {
        // A null view from the module throws NullPointerException with this message, so it never
        // reaches the presenter.
        return Preconditions.checkNotNull(module.provideCreateTopicCtractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CreateCircleContract.View> create(CreateCirclePresenterModule module) {
        return new CreateCirclePresenterModule_ProvideCreateTopicCtractViewFactory(module);
    }
}
