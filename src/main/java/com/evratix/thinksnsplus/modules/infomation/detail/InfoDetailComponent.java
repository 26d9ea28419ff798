/*
 * Dagger component for a news item's page, giving InfoDetailActivity a presenter built on the view
 * from InfoDetailPresenterModule.
 */
package com.evratix.thinksnsplus.modules.infomation.detail;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = InfoDetailPresenterModule.class)
public interface InfoDetailComponent {
    void inject(InfoDetailActivity activity);
}
