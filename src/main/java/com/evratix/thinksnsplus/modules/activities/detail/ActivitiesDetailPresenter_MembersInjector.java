/*
 * Fills an ActivitiesDetailPresenter in four steps. The common presenter base gets the application
 * and then its method hook, the app-level base gets the dynamic repository, and finally the
 * activities repository is written straight to the presenter's own field. The detail component
 * supplies all three providers and builds both repositories on the same service manager provider.
 */
package com.evratix.thinksnsplus.modules.activities.detail;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitiesDetailPresenter_MembersInjector
        implements MembersInjector<ActivitiesDetailPresenter> {
    public final Provider<Application> application;
    public final Provider<BaseDynamicRepository> repository;
    public final Provider<ActivitiesRepository> activitiesRepository;

    public ActivitiesDetailPresenter_MembersInjector(Provider<Application> application, Provider<BaseDynamicRepository> repository, Provider<ActivitiesRepository> activitiesRepository) {
        this.application = application;
        this.repository = repository;
        this.activitiesRepository = activitiesRepository;
    }

    public static MembersInjector<ActivitiesDetailPresenter> create(Provider<Application> provider, Provider<BaseDynamicRepository> provider1, Provider<ActivitiesRepository> provider2) {
        return new ActivitiesDetailPresenter_MembersInjector(provider, provider1, provider2);
    }

    @Override
    public void injectMembers(ActivitiesDetailPresenter presenter) {
        // Null presenters are refused before any field is written.
        if (presenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BasePresenter_MembersInjector.injectApplication(presenter, this.application);
            BasePresenter_MembersInjector.injectMethods(presenter);
            AppBasePresenter_MembersInjector.injectBaseDynamicRepository(presenter, this.repository);
            // Unlike the inherited fields, this one is assigned directly from get, and it is set
            // last, after the injected method hook has already run.
            presenter.activitiesRepository = this.activitiesRepository.get();
        }
    }
}
