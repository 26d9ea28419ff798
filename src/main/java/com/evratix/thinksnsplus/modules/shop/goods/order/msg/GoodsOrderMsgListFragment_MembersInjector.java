/*
 * Sets a fragment's presenter field from a provider each time injectMembers is called. A null
 * fragment throws NullPointerException before the provider is touched. Which presenter instance
 * arrives depends on the provider; the component passes one wrapped in DoubleCheck.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.msg;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsOrderMsgListFragment_MembersInjector implements MembersInjector<GoodsOrderMsgListFragment> {
    public final Provider<GoodsOrderMsgListPresenter> presenterProvider;

    public GoodsOrderMsgListFragment_MembersInjector(Provider<GoodsOrderMsgListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(GoodsOrderMsgListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // This is a direct field write, so the fragment's presenter field has to be visible from
        // this package.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<GoodsOrderMsgListFragment> create(Provider<GoodsOrderMsgListPresenter> presenterProvider) {
        return new GoodsOrderMsgListFragment_MembersInjector(presenterProvider);
    }
}
