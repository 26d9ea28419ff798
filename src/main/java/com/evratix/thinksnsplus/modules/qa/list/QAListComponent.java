package com.evratix.thinksnsplus.modules.qa.list;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Dagger component for the question list: joins AppComponent with the list's presenter module and
 * injects the list fragment.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = QAListPresenterModule.class)
public interface QAListComponent {
    void inject(QAListFragment fragment);
}
