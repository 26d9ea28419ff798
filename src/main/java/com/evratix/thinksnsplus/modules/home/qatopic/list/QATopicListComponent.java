/*
 * Dagger component for the Q&A topic list: it takes AppComponent's objects and the presenter
 * module's view, and injects a QATopicListFragment.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.list;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = QATopicListPresenterModule.class)
public interface QATopicListComponent {
    void inject(QATopicListFragment fragment);
}
