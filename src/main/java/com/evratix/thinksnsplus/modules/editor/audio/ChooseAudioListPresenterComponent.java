/*
 * Dagger component that injects ChooseAudioListActivity in FragmentScoped scope, building its
 * presenter from the view bound in ChooseAudioListPresenterModule.
 */
package com.evratix.thinksnsplus.modules.editor.audio;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Wires the audio list: app-wide objects come from AppComponent.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = ChooseAudioListPresenterModule.class)
public interface ChooseAudioListPresenterComponent {
    void inject(ChooseAudioListActivity activity);
}
