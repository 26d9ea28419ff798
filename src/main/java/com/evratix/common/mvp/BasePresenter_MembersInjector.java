/*
 * Completes a BasePresenter after construction: injectMembers stores the Application from the
 * provider and then calls setupListeners. The order matters, because setupListeners gives the
 * presenter to the view, which may use it at once. The static helpers do each of the two steps
 * alone.
 */
package com.evratix.common.mvp;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects BasePresenter's Application field and runs its injected method.
 */
public final class BasePresenter_MembersInjector<V extends com.evratix.common.mvp.i.IBaseView>
        implements MembersInjector<BasePresenter<V>> {
    private final Provider<Application> mContextProvider;

    public BasePresenter_MembersInjector(Provider<Application> mContextProvider) {
        this.mContextProvider = mContextProvider;
    }

    public static <V extends com.evratix.common.mvp.i.IBaseView> MembersInjector<BasePresenter<V>> create(
            Provider<Application> mContextProvider) {
        return new BasePresenter_MembersInjector<V>(mContextProvider);
    }

    @Override
    public void injectMembers(BasePresenter<V> instance) {
        // Fails fast with a clear message rather than at the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The context is set before setupListeners, so the presenter is complete when the view
        // receives it.
        instance.mContext = mContextProvider.get();
        instance.setupListeners();
    }

    /**
     * Sets only the Application and does not run setupListeners, so a caller using it must also
     * call injectMethods.
     */
    public static <V extends com.evratix.common.mvp.i.IBaseView> void injectApplication(
            BasePresenter<V> instance, Provider<Application> mContextProvider) {
        instance.mContext = mContextProvider.get();
    }

    public static <V extends com.evratix.common.mvp.i.IBaseView> void injectMethods(BasePresenter<V> instance) {
        instance.setupListeners();
    }
}
