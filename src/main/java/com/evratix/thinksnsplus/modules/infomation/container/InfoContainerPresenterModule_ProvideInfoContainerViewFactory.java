/*
 * Adapts InfoContainerPresenterModule.provideInfoContainerView() into a Factory so the component
 * can hand the view to the presenter factory.
 */
package com.evratix.thinksnsplus.modules.infomation.container;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfoContainerPresenterModule_ProvideInfoContainerViewFactory
    implements Factory<InfoMainContract.InfoContainerView> {
  public final InfoContainerPresenterModule module;

  public InfoContainerPresenterModule_ProvideInfoContainerViewFactory(
          InfoContainerPresenterModule module) {
    this.module = module;
  }

  @Override
  public InfoMainContract.InfoContainerView get() {
    // The module is called anew on each get(). A null result throws NullPointerException with this
    // message before it can reach the presenter constructor.
    return Preconditions.checkNotNull(
        module.provideInfoContainerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InfoMainContract.InfoContainerView> create(InfoContainerPresenterModule module) {
    return new InfoContainerPresenterModule_ProvideInfoContainerViewFactory(module);
  }
}
