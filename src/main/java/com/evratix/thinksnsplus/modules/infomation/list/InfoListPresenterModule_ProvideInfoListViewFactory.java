/*
 * Adapts InfoListPresenterModule.provideInfoListView to a Factory. The module is called on every
 * get, and a null result becomes a NullPointerException with a fixed message; nothing is cached.
 */
package com.evratix.thinksnsplus.modules.infomation.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfoListPresenterModule_ProvideInfoListViewFactory implements Factory<InfoListContract.View> {
  public final InfoListPresenterModule module;

  public InfoListPresenterModule_ProvideInfoListViewFactory(InfoListPresenterModule module) {
    this.module = module;
  }

  @Override
  public InfoListContract.View get() {
    return Preconditions.checkNotNull(
        module.provideInfoListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InfoListContract.View> create(InfoListPresenterModule module) {
    return new InfoListPresenterModule_ProvideInfoListViewFactory(module);
  }
}
