/*
 * Dagger component for the send-certification screen: it takes app-wide bindings from
 * AppComponent, adds those of SendCertificationPresenterModule, and fills the activity's injected
 * fields through inject.
 */
package com.evratix.thinksnsplus.modules.certification.send;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Wires the send-certification screen: app-wide objects come from AppComponent.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = SendCertificationPresenterModule.class)
public interface SendCertificationComponent {
    void inject(SendCertificationActivity sendCertificationActivity);
}
