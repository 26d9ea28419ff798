/*
 * Makes a presenter in two steps. First it constructs the presenter with the view taken from the
 * view provider. Then it passes the new object to the members injector, which fills the remaining
 * fields. Every call to get makes a new presenter; the component wraps this factory in DoubleCheck
 * so only one is made per component.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.msg;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GoodsOrderMsgListPresenter_Factory implements Factory<GoodsOrderMsgListPresenter> {
    public final MembersInjector<GoodsOrderMsgListPresenter> membersInjector;

    public final Provider<GoodsOrderMsgListContract.View> contractViewProvider;

    public GoodsOrderMsgListPresenter_Factory(MembersInjector<GoodsOrderMsgListPresenter> membersInjector
            , Provider<GoodsOrderMsgListContract.View> contractViewProvider) {
        this.membersInjector = membersInjector;
        this.contractViewProvider = contractViewProvider;
    }

    @Override
    public GoodsOrderMsgListPresenter get() {
        // The constructor runs before field injection. Code inside the presenter's constructor
        // therefore cannot rely on the application, repositories or DAO that the injector sets
        // afterwards. MembersInjectors.injectMembers returns the same instance once injection is
        // done.
        return MembersInjectors.injectMembers(membersInjector, new GoodsOrderMsgListPresenter(contractViewProvider.get()));
    }

    public static Factory<GoodsOrderMsgListPresenter> create(MembersInjector<GoodsOrderMsgListPresenter> membersInjector
            , Provider<GoodsOrderMsgListContract.View> contractViewProvider) {
        return new GoodsOrderMsgListPresenter_Factory(membersInjector, contractViewProvider);
    }
}
