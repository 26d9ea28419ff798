/*
 * Fragment-scoped Dagger component that builds the chapter-list presenter from the app component
 * and the view module and injects it into the fragment.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.list;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = ChapterListPresenterModule.class)
public interface ChapterListPresenterComponent {
    void inject(ChapterListFragment fragment);
}
