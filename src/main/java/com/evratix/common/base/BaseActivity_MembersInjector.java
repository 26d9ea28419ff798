/*
 * Fills BaseActivity's presenter field from a Provider, either through a MembersInjector instance
 * or through a static one-field helper. The provider is fixed at construction, and injection
 * writes the protected field directly, which is why the class sits in the same package.
 */
package com.evratix.common.base;

import com.evratix.common.mvp.i.IBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects BaseActivity's presenter field; each injection takes a new presenter from the provider.
 */
public final class BaseActivity_MembersInjector<P extends IBasePresenter>
        implements MembersInjector<BaseActivity<P>> {
    private final Provider<P> mPresenterProvider;

    public BaseActivity_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends IBasePresenter> MembersInjector<BaseActivity<P>> create(
            Provider<P> mPresenterProvider) {
        return new BaseActivity_MembersInjector<P>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseActivity<P> instance) {
        // A null activity fails at once with a clear message instead of later at the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter comes from provider.get() on every call, so how many presenters exist
        // depends on the provider's scope.
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Sets the same field for callers that inject field by field, without an instance of this
     * class.
     */
    public static <P extends IBasePresenter> void injectPresenter(
            BaseActivity<P> instance, Provider<P> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
