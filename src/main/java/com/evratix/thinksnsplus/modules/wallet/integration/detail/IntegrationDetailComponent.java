/*
 * Dagger component for the bill list fragment: the module supplies the fragment as the presenter's
 * view, and AppComponent supplies the rest.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.detail;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Wires a points bills list: app-wide objects come from AppComponent.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = IntegrationDetailPresenterModule.class)
public interface IntegrationDetailComponent {
    void inject(IntegrationDetailListFragment fragment);
}
