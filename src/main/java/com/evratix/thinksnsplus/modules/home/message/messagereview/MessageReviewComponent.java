package com.evratix.thinksnsplus.modules.home.message.messagereview;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = MessageReviewPresenterModule.class)
public interface MessageReviewComponent {
    void inject(MessageReviewActivity messageReviewActivity);
}
