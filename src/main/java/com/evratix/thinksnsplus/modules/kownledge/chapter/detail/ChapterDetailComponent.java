/*
 * Fragment-scoped Dagger component that builds the chapter-detail presenter from the app component
 * and the view module and injects it into the activity.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.detail;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = ChapterDetailPresenterModule.class)
public interface ChapterDetailComponent {
    void inject(ChapterDetailActivity activity);
}
