/*
 * Dagger component for the personal center: takes app-wide objects from AppComponent, adds the
 * presenter and share modules at fragment scope, and injects the fragment.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = {PersonalCenterPresenterModule.class, ShareModule.class})
public interface PersonalCenterPresenterComponent {
    void inject(PersonalCenterFragment fragment);
}
