/*
 * Fills the fragment's mCircleRankPresenter from a presenter provider. injectMembers throws
 * NullPointerException for a null fragment. The static injectPresenter does the same assignment
 * without that check. create wraps a provider in a new injector.
 */
package com.evratix.thinksnsplus.modules.home.find.circle.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircleRankListFragment_MembersInjector implements MembersInjector<CircleRankListFragment> {
    public final Provider<CircleRankListPresenter> presenterProvider;

    public CircleRankListFragment_MembersInjector(Provider<CircleRankListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CircleRankListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The presenter comes from provider.get, so the instance the fragment receives depends
            // on how the provider is scoped.
            instance.mCircleRankPresenter = presenterProvider.get();
        }
    }
    public static MembersInjector<CircleRankListFragment> create(Provider<CircleRankListPresenter> presenterProvider) {
        return new CircleRankListFragment_MembersInjector(presenterProvider);
    }
    public static void injectPresenter(CircleRankListFragment instance, Provider<CircleRankListPresenter> presenterProvider) {
        instance.mCircleRankPresenter = presenterProvider.get();
    }

}
