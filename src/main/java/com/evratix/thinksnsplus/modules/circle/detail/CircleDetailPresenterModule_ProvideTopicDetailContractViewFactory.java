/*
 * Adapts CircleDetailPresenterModule.provideView to a Dagger Factory, so the contract view can be
 * handed out wherever a Provider of it is needed.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CircleDetailPresenterModule_ProvideTopicDetailContractViewFactory
        implements Factory<CircleDetailContract.View> {
    public final CircleDetailPresenterModule module;

    public CircleDetailPresenterModule_ProvideTopicDetailContractViewFactory(
            CircleDetailPresenterModule module) {
        this.module = module;
    }

    @Override
    public CircleDetailContract.View get() {
        // A module built with a null view fails here with NullPointerException, at the first get
        // rather than at construction.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CircleDetailContract.View> create(
            CircleDetailPresenterModule module) {
        return new CircleDetailPresenterModule_ProvideTopicDetailContractViewFactory(module);
    }

    /**
     * Proxies {@link CircleDetailPresenterModule#provideView()}.
     */
    public static CircleDetailContract.View proxyProvideView(CircleDetailPresenterModule instance) {
        // Unlike get, this returns provideView's result without the null check.
        return instance.provideView();
    }
}
