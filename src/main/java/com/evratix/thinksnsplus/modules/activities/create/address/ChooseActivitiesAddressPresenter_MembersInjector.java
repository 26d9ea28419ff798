/*
 * Fills the inherited fields of a ChooseActivitiesAddressPresenter. The application is set from
 * one provider, then the base presenter's injected method hook runs, then the dynamic repository
 * used by the app-level presenter base is set. The address component supplies both providers when
 * it is built.
 */
package com.evratix.thinksnsplus.modules.activities.create.address;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseActivitiesAddressPresenter_MembersInjector
        implements MembersInjector<ChooseActivitiesAddressPresenter> {
    public final Provider<Application> application;
    public final Provider<BaseDynamicRepository> repository;

    public ChooseActivitiesAddressPresenter_MembersInjector(
            Provider<Application> application,
            Provider<BaseDynamicRepository> repository) {
        this.application = application;
        this.repository = repository;
    }

    public static MembersInjector<ChooseActivitiesAddressPresenter> create(Provider<Application> provider, Provider<BaseDynamicRepository> provider1) {
        return new ChooseActivitiesAddressPresenter_MembersInjector(provider, provider1);
    }

    @Override
    public void injectMembers(ChooseActivitiesAddressPresenter presenter) {
        // Null presenters are refused before any provider is read or any field written.
        if (presenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BasePresenter_MembersInjector.injectApplication(presenter, this.application);
            // Runs between the two field injections, so whatever it does sees the application
            // already set but not yet the repository.
            BasePresenter_MembersInjector.injectMethods(presenter);
            AppBasePresenter_MembersInjector.injectBaseDynamicRepository(presenter, this.repository);
        }
    }
}
