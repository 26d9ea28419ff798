/*
 * Adapts DynamicDetailPresenterModule.provideView to a Dagger Factory; the component creates it
 * once from the builder's module.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicDetailPresenterModule_ProvideDynamicDetailContractViewFactory implements Factory<DynamicDetailContract.View> {
    public final DynamicDetailPresenterModule module;

    public DynamicDetailPresenterModule_ProvideDynamicDetailContractViewFactory(DynamicDetailPresenterModule module) {
        this.module = module;
    }

    public static Factory<DynamicDetailContract.View> create(DynamicDetailPresenterModule module) {
        return new DynamicDetailPresenterModule_ProvideDynamicDetailContractViewFactory(module);
    }

    @Override
    public DynamicDetailContract.View get() {
        // Calls provideView on each get and throws a NullPointerException with this message if the
        // module holds a null view.
        return Preconditions.checkNotNull(
                module.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
