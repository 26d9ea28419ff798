/*
 * Dagger component for the comment sheet: AppComponent's bindings plus the module's view fill the
 * fragment's fields.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.comment;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = CommentPresenterModule.class)
public interface CommentComponent {
    void inject(CommentFragment fragment);
}
