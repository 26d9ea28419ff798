/*
 * Gives a send goods activity its presenter by passing the provider to the base activity's
 * presenter injector, instead of reading a value from it here. A null activity throws
 * NullPointerException before any injection happens.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendGoodsActivity_MembersInjector implements MembersInjector<SendGoodsActivity> {
    public final Provider<SendGoodsPresenter> presenterProvider;

    public SendGoodsActivity_MembersInjector(Provider<SendGoodsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SendGoodsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The helper receives the provider itself. The component supplies one wrapped in
        // DoubleCheck, so each activity it injects gets the same cached presenter.
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }

    public static MembersInjector<SendGoodsActivity> create(Provider<SendGoodsPresenter> presenterProvider) {
        return new SendGoodsActivity_MembersInjector(presenterProvider);
    }
}
