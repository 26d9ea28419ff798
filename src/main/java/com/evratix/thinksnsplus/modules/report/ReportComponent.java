/*
 * Supplies ReportActivity's injected members, the presenter among them, from ReportPresenterModule
 * plus what AppComponent exposes; componentInject builds it once per activity.
 */
package com.evratix.thinksnsplus.modules.report;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Wires the report screen: app-wide objects come from AppComponent.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = ReportPresenterModule.class)
public interface ReportComponent {
    void inject(ReportActivity reportActivity);
}
