/*
 * A fragment-scoped Dagger graph on top of the app graph that injects GoodsOrderMsgListFragment
 * with what GoodsOrderMsgListPresenterModule supplies.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.msg;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = GoodsOrderMsgListPresenterModule.class)
public interface GoodsOrderMsgListPresenterComponent {
    void inject(GoodsOrderMsgListFragment fragment);
}
