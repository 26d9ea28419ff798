/*
 * Dagger component for the avatar screen: joins app-wide objects from AppComponent with the
 * presenter module and injects them into the activity.
 */
package com.evratix.thinksnsplus.modules.personal_center.portrait;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = HeadPortraitViewPresenterModule.class)
public interface HeadPortraitViewComponent {
    void inject(HeadPortraitViewActivity activity);
}
