/*
 * Dagger component that injects FeedBackActivity in FragmentScoped scope, taking the contract view
 * from FeedBackPresenterModule.
 */
package com.evratix.thinksnsplus.modules.feedback;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Wires the feedback screen: app-wide objects come from AppComponent.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = FeedBackPresenterModule.class)
public interface FeedBackComponent {
    void inject(FeedBackActivity feedBackActivity);
}
