/*
 * Builds the scan screen's graph once per fragment scope from AppComponent's bindings and
 * ScanCodePresenterModule's view, then fills a ScanCodeActivity's injected members.
 */
package com.evratix.thinksnsplus.modules.home.mine.scan;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Wires the scan screen: app-wide objects come from AppComponent.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = ScanCodePresenterModule.class)
public interface ScanCodeComponent {
    void inject(ScanCodeActivity scanCodeActivity);
}
