/*
 * Fragment-scoped Dagger component for the circle detail screen, built on top of the app
 * component, which fills a CircleDetailActivity from the presenter and share modules.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = {CircleDetailPresenterModule.class, ShareModule.class})
public interface CircleDetailComponent {
    void inject(CircleDetailActivity activity);
}
