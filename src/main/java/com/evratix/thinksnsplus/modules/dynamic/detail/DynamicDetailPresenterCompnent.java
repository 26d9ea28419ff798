/*
 * Dagger component, scoped per fragment, that takes the app component's bindings plus the detail
 * presenter and share modules and injects them into the feed detail page.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = {DynamicDetailPresenterModule.class, ShareModule.class})
public interface DynamicDetailPresenterCompnent {
    void inject(DynamicDetailActivity activity);
}
