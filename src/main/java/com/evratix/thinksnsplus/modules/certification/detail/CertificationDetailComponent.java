/*
 * Dagger component building the certification detail presenter from its module and app-wide
 * dependencies.
 */
package com.evratix.thinksnsplus.modules.certification.detail;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Wires the certification detail screen: app-wide objects come from AppComponent.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = CertificationDetailPresenterModule.class)
public interface CertificationDetailComponent {
    /**
     * Fills the activity's injected fields, the presenter among them.
     */
    void inject(CertificationDetailActivity certificationDetailActivity);
}
