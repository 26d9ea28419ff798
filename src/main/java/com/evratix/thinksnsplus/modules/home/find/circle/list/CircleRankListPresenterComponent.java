package com.evratix.thinksnsplus.modules.home.find.circle.list;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = CircleRankListPresenterModule.class)
public interface CircleRankListPresenterComponent {
    void inject(CircleRankListFragment fragment);
}
