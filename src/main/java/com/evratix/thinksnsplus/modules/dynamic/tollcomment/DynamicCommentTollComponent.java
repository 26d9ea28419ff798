/*
 * Dagger component built from AppComponent and DynamicCommentTollPresenterModule that injects
 * DynamicCommentTollActivity.
 */
package com.evratix.thinksnsplus.modules.dynamic.tollcomment;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = DynamicCommentTollPresenterModule.class)
public interface DynamicCommentTollComponent {
    void inject(DynamicCommentTollActivity activity);
}
