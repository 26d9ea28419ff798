/*
 * Injects a DynamicDetailActivity by handing its presenter provider to the base activity's
 * generated injector. The component creates one of these with its DoubleCheck-wrapped presenter
 * provider.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicDetailActivity_MembersInjector implements MembersInjector<DynamicDetailActivity> {

    public final Provider<DynamicDetailPresenter> presenterProvider;

    public DynamicDetailActivity_MembersInjector(Provider<DynamicDetailPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DynamicDetailActivity> create(Provider<DynamicDetailPresenter> presenterProvider) {
        return new DynamicDetailActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DynamicDetailActivity instance) {
        // A null activity fails fast with a NullPointerException, before the base injector or the
        // provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
