/*
 * Dagger members injector for the create-knowledge activity, built from a presenter provider
 * through create or the constructor.
 */
package com.evratix.thinksnsplus.modules.kownledge.create;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's presenter through the BaseActivity injector, which owns that field.
 */
public final class CreateKownledgeActivity_MembersInjector
        implements MembersInjector<CreateKownledgeActivity> {
    /**
     * Kept public and final, so the same provider serves every injection made by this injector.
     */
    public final Provider<CreateKownledgePresenter> presenterProvider;

    public CreateKownledgeActivity_MembersInjector(
            Provider<CreateKownledgePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CreateKownledgeActivity> create(
            Provider<CreateKownledgePresenter> presenterProvider) {
        return new CreateKownledgeActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CreateKownledgeActivity instance) {
        // A null instance is rejected with a NullPointerException before the presenter is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Unscoped provider: each injection gets a new presenter.
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
