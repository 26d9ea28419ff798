/*
 * Dagger component for the reward screen: it takes app-wide objects from AppComponent and the view
 * from MessageRewardPresenterModule, then injects the activity.
 */
package com.evratix.thinksnsplus.modules.home.message.messagereward;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = MessageRewardPresenterModule.class)
public interface MessageRewardComponent {
    void inject(MessageRewardActivity messageRewardActivity);
}
