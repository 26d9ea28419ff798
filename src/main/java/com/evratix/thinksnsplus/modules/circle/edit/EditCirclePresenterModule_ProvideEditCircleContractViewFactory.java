/*
 * Provides the edit-circle view by calling the module's provide method on each get.
 */
package com.evratix.thinksnsplus.modules.circle.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditCirclePresenterModule_ProvideEditCircleContractViewFactory implements Factory<EditCircleContract.View> {
    private final EditCirclePresenterModule module;

    public EditCirclePresenterModule_ProvideEditCircleContractViewFactory(EditCirclePresenterModule module) {
        this.module = module;
    }

    @Override
    public EditCircleContract.View get() {
        // If the module holds a null view, get throws NullPointerException with this message
        // rather than passing null to the presenter.
        return Preconditions.checkNotNull(module.provideEditCircleContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EditCircleContract.View> create(EditCirclePresenterModule module) {
        return new EditCirclePresenterModule_ProvideEditCircleContractViewFactory(module);
    }
}
