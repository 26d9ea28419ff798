/*
 * Dagger component built from AppComponent alone, which injects PictureTollFragment.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.picture_toll;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class)
public interface PictureTollComponent {
    void inject(PictureTollFragment fragment);
}
