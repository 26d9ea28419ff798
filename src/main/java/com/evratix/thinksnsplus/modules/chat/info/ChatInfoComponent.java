/*
 * Dagger component for the group-info screen: AppComponent gives app-wide bindings,
 * ChatInfoPresenterModule gives the presenter, and inject fills the activity's fields.
 */
package com.evratix.thinksnsplus.modules.chat.info;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Wires the chat-info screen: app-wide objects come from AppComponent.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = ChatInfoPresenterModule.class)
public interface ChatInfoComponent {
    void inject(ChatInfoActivity chatInfoActivity);
}
