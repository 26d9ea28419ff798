/*
 * Adapts the module's provideContractView method into a Factory so the rest of the graph can
 * request the view. Each call to get calls the module again, and a null result throws
 * NullPointerException with the message below.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.msg;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsOrderMsgListPresenterModule_ProvideContractView$app_releaseFactory implements Factory<GoodsOrderMsgListContract.View> {
    public final GoodsOrderMsgListPresenterModule module;

    public GoodsOrderMsgListPresenterModule_ProvideContractView$app_releaseFactory(GoodsOrderMsgListPresenterModule module) {
        this.module = module;
    }

    @Override
    public GoodsOrderMsgListContract.View get() {
        // The module is stored as given, but the component builder has already rejected a null
        // module. Because this factory sits behind the DoubleCheck-wrapped presenter, the module
        // is asked only once per component.
        return Preconditions.checkNotNull(
                module.provideContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GoodsOrderMsgListContract.View> create(GoodsOrderMsgListPresenterModule module) {
        return new GoodsOrderMsgListPresenterModule_ProvideContractView$app_releaseFactory(module);
    }
}
