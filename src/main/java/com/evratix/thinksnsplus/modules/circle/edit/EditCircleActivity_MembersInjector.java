/*
 * Injects the edit-circle activity by asking the presenter provider for a presenter and storing it
 * through the base activity's presenter injection.
 */
package com.evratix.thinksnsplus.modules.circle.edit;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditCircleActivity_MembersInjector implements MembersInjector<EditCircleActivity> {
    private final Provider<EditCirclePresenter> mPresenterProvider;

    public EditCircleActivity_MembersInjector(Provider<EditCirclePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<EditCircleActivity> create(Provider<EditCirclePresenter> mPresenterProvider) {
        return new EditCircleActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(EditCircleActivity instance) {
        // A null activity is refused with a NullPointerException before any presenter is created.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectPresenter(instance, mPresenterProvider);
    }
}
