/*
 * Exposes the module's provideContractView$app_release method as a Factory for the view. Every
 * call to get calls the module method again and turns a null result into NullPointerException.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendGoodsPresenterModule_ProvideContractView$app_releaseFactory implements Factory<SendGoodsContract.View> {
    public final SendGoodsPresenterModule module;

    public SendGoodsPresenterModule_ProvideContractView$app_releaseFactory(SendGoodsPresenterModule module) {
        this.module = module;
    }

    @Override
    public SendGoodsContract.View get() {
        // The component builder has already rejected a null module. Because the presenter is
        // cached, this call happens at most once per component.
        return Preconditions.checkNotNull(
                module.provideContractView$app_release(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SendGoodsContract.View> create(SendGoodsPresenterModule module) {
        return new SendGoodsPresenterModule_ProvideContractView$app_releaseFactory(module);
    }
}
