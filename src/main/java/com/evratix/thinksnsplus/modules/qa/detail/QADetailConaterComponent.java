package com.evratix.thinksnsplus.modules.qa.detail;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Dagger component for the question page: joins AppComponent with the view module and injects the
 * presenter into the activity.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = QADetailContaerPresenterModule.class)
public interface QADetailConaterComponent {
    void inject(QADetailActivity activity);
}
