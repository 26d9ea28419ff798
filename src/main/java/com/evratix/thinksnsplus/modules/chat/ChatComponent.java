/*
 * Dagger component for the chat screen: app-wide bindings come from AppComponent, the presenter
 * from ChatPresenterModule, and inject fills the activity's fields.
 */
package com.evratix.thinksnsplus.modules.chat;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Wires the chat screen: app-wide objects come from AppComponent.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = ChatPresenterModule.class)
public interface ChatComponent {
    void inject(ChatActivity chatActivity);
}
