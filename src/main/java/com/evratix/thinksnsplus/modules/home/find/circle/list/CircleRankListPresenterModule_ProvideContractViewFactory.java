/*
 * Provides the contract view by calling the module's provideView. get throws a
 * NullPointerException if that result is null. proxyProvideContractView calls the same method
 * without the check, and create wraps a module in a new factory.
 */
package com.evratix.thinksnsplus.modules.home.find.circle.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CircleRankListPresenterModule_ProvideContractViewFactory implements Factory<CircleRankListContract.View> {
    public final CircleRankListPresenterModule module;

    public CircleRankListPresenterModule_ProvideContractViewFactory(CircleRankListPresenterModule module) {
        this.module = module;
    }

    @Override
    public CircleRankListContract.View get() {
        return Preconditions.checkNotNull(module.provideView(),"Cannot return null from a non-@Nullable @Provides method");
    }
    public static Factory<CircleRankListContract.View> create(CircleRankListPresenterModule module) {
        return new CircleRankListPresenterModule_ProvideContractViewFactory(module);
    }

    public static CircleRankListContract.View proxyProvideContractView(CircleRankListPresenterModule instance) {
        return instance.provideView();
    }
}
