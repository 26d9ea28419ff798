/*
 * Injects the presenter provider into a CircleDetailActivity by handing it to
 * BaseActivity_MembersInjector.injectPresenter; create only wraps the constructor.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircleDetailActivity_MembersInjector
        implements MembersInjector<CircleDetailActivity> {
    public final Provider<CircleDetailPresenter> presenter;

    public CircleDetailActivity_MembersInjector(Provider<CircleDetailPresenter> presenter) {
        this.presenter = presenter;
    }

    public static MembersInjector<CircleDetailActivity> create(
            Provider<CircleDetailPresenter> presenter) {
        return new CircleDetailActivity_MembersInjector(presenter);
    }

    @Override
    public void injectMembers(CircleDetailActivity instance) {
        // A null activity fails here with NullPointerException before anything is injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectPresenter(instance, presenter);
    }
}
