/*
 * Dagger component that injects the order message list fragment, taking app-wide objects from
 * AppComponent and the view from its module.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = KownOrderMsgListPresenterModule.class)
public interface KownOrderMsgListPresenterComponent {
    void inject(KownOrderMsgListFragment fragment);
}
