/*
 * Fragment-scoped Dagger component that injects the publish-chapter activity, drawing on the app
 * component and the view module.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.publish;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = PublishChapterPresenterModule.class)
public interface PublishChapterComponent {
    void inject(PublishChapterActivity activity);
}
