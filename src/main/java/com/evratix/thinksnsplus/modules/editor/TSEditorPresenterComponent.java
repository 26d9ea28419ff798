/*
 * Dagger component that injects TSEditorActivity in FragmentScoped scope, with the editor's
 * contract view bound by TSEditorPresenterModule.
 */
package com.evratix.thinksnsplus.modules.editor;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Wires the rich editor: app-wide objects come from AppComponent.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = TSEditorPresenterModule.class)
public interface TSEditorPresenterComponent {
    void inject(TSEditorActivity activity);
}
