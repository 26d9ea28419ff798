/*
 * Makes a send goods presenter by constructing it with the view from the view provider, then
 * running the members injector on it. Every call to get makes a new presenter; the component wraps
 * this factory in DoubleCheck so it runs only once.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SendGoodsPresenter_Factory implements Factory<SendGoodsPresenter> {
    public final MembersInjector<SendGoodsPresenter> membersInjector;

    public final Provider<SendGoodsContract.View> contractViewProvider;

    public SendGoodsPresenter_Factory(MembersInjector<SendGoodsPresenter> membersInjector
            , Provider<SendGoodsContract.View> contractViewProvider) {
        this.membersInjector = membersInjector;
        this.contractViewProvider = contractViewProvider;
    }

    @Override
    public SendGoodsPresenter get() {
        // The view is fetched and passed to the constructor before field injection. The
        // presenter's constructor therefore runs before the application, repositories and DAO are
        // set by the injector. injectMembers then returns the same instance.
        return MembersInjectors.injectMembers(membersInjector, new SendGoodsPresenter(contractViewProvider.get()));
    }

    public static Factory<SendGoodsPresenter> create(MembersInjector<SendGoodsPresenter> membersInjector
            , Provider<SendGoodsContract.View> contractViewProvider) {
        return new SendGoodsPresenter_Factory(membersInjector, contractViewProvider);
    }
}
