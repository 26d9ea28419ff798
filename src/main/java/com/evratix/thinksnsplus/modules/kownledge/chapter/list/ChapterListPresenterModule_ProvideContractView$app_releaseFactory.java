/*
 * Supplies the ChapterListContract.View by delegating to the module's provideView(), so the view
 * the module was built with reaches the ChapterListPresenter constructor.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChapterListPresenterModule_ProvideContractView$app_releaseFactory
        implements Factory<ChapterListContract.View> {
    public final ChapterListPresenterModule module;

    public ChapterListPresenterModule_ProvideContractView$app_releaseFactory(
            ChapterListPresenterModule module) {
        this.module = module;
    }

    @Override
    public ChapterListContract.View get() {
        // A null from provideView() throws a NullPointerException here, so the presenter is never
        // constructed with a null view.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChapterListContract.View> create(ChapterListPresenterModule module) {
        return new ChapterListPresenterModule_ProvideContractView$app_releaseFactory(module);
    }
}
