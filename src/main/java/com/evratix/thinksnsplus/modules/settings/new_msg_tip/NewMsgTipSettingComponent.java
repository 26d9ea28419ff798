/*
 * Declares the component for the notification-settings screen, with AppComponent as its
 * dependency. It can inject only NewMsgTipSettingActivity.
 */
package com.evratix.thinksnsplus.modules.settings.new_msg_tip;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Wires the new-message settings screen: app-wide objects come from AppComponent.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = NewMsgTipSettingPresenterModule.class)
public interface NewMsgTipSettingComponent {
    void inject(NewMsgTipSettingActivity newMsgTipSettingActivity);
}
