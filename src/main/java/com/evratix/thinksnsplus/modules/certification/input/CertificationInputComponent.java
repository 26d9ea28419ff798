/*
 * Dagger component building the certification input presenter from its module and app-wide
 * dependencies.
 */
package com.evratix.thinksnsplus.modules.certification.input;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Wires the certification input screen: app-wide objects come from AppComponent.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = CertificationInputPresenterModule.class)
public interface CertificationInputComponent {
    /**
     * Fills the activity's injected fields, the presenter among them.
     */
    void inject(CertificationInputActivity certificationInputActivity);
}
