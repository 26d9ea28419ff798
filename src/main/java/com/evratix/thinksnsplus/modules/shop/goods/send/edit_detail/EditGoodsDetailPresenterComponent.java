/*
 * Dagger component for the goods-detail editing activity: app-wide bindings come from
 * AppComponent, the rest from EditGoodsDetailPresenterModule, and inject fills the activity's
 * fields.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = EditGoodsDetailPresenterModule.class)
public interface EditGoodsDetailPresenterComponent {
    void inject(EditGoodsDetailActivity activity);
}
